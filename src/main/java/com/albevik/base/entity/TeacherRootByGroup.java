package com.albevik.base.entity;

import java.util.List;

/**
 * The teachers of a teaching evaluation by group: roleTeacher lists the subject groups (each teacher
 * with the course he teaches, KCId), JGTeacher the teaching-research groups (each teacher with his
 * group type, ZZLB).
 */
public class TeacherRootByGroup {
    public List<TeacherGroup> roleTeacher;
    public List<TeacherGroup> JGTeacher;

    public static class TeacherGroup {
        public List<GroupTeacher> teacherList;
    }

    public static class GroupTeacher {
        public String id;
        public String KCId;
        public int ZZLB;
        public boolean isGroupLeader;
    }
}
