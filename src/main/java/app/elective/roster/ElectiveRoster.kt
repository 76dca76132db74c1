/*
 * Matches elective members to students by comparing each member's xsId with a student's id.
 */
package app.elective.roster

import com.albevik.base.entity.ElectiveMember
import com.albevik.base.entity.StudentEntity

class ElectiveRoster {

    companion object {
        /** 按 members 中的学生 Id 匹配学生 */
        fun matchStudents(students: List<StudentEntity>?, members: List<ElectiveMember>?): List<StudentEntity> {
            val result = arrayListOf<StudentEntity>()
            // The result follows member order, skips members with no match and repeats a student
            // for duplicate members; if either list is null, the result is empty.
            members?.forEach { member ->
                val matched = students?.find { member.xsId == it.id }
                if (matched != null) {
                    result.add(matched)
                }
            }
            return result
        }
    }
}
