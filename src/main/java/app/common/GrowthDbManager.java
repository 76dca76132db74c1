package app.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.ActiveCacheEntity;
import com.albevik.base.entity.AddressBookEntity;
import com.albevik.base.entity.AwardCacheEntity;
import com.albevik.base.entity.AwardCategory;
import com.albevik.base.entity.AwardLevel;
import com.albevik.base.entity.BannerEntity;
import com.albevik.base.entity.BreakFile;
import com.albevik.base.entity.CacheSeriesEntity;
import com.albevik.base.entity.ClassTreeScoreEntity;
import com.albevik.base.entity.CourseTableEntity;
import com.albevik.base.entity.DimensionEntity;
import com.albevik.base.entity.ElectiveBean;
import com.albevik.base.entity.ExamEntity;
import com.albevik.base.entity.ExamResultEntity;
import com.albevik.base.entity.GroupEntity;
import com.albevik.base.entity.GrowthCommentSetEntity;
import com.albevik.base.entity.GrowthSystemEntity;
import com.albevik.base.entity.InteractiveEntity;
import com.albevik.base.entity.LinkedClassEntity;
import com.albevik.base.entity.MenuEntity;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.SchoolEntity;
import com.albevik.base.entity.StudentEntity;
import com.albevik.base.entity.SystemNoticeBean;
import com.albevik.base.entity.TeacherEntity;
import com.albevik.base.entity.TeacherGroupEntity;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.TermYearEntity;
import com.albevik.base.entity.TodoActiveInfo;
import com.albevik.base.entity.TodoFootprintInfo;
import com.albevik.base.entity.TodoHomeworkInfo;
import com.albevik.base.entity.TodoNoticeInfo;
import com.albevik.base.entity.TodoPlanInfo;
import com.albevik.base.entity.TodoRoot;
import com.albevik.base.entity.TreeCoinRoot;
import com.albevik.base.entity.TreeLevelEntity;
import com.albevik.base.entity.UsedMenuEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.WeekEntity;
import com.albevik.base.entity.evaluate.ActiveEntity;
import com.albevik.base.entity.evaluate.EvaluateIndexEntity;
import com.albevik.base.entity.evaluate.EvalutionIndexInfo;
import com.albevik.base.entity.evaluate.MutualEntity;
import com.albevik.base.entity.evaluate.QuestionEntity;
import com.albevik.base.entity.evaluate.TemplateEntity;
import com.albevik.base.entity.evaluate.TemplateInfo;
import com.albevik.base.entity.evaluate.UserEObjectEntity;
import com.albevik.base.entity.quarerix.ReportTemplateEntity;
import com.albevik.base.entity.request.GroupMember;
import com.albevik.base.greendao.ActiveCacheEntityDao;
import com.albevik.base.greendao.ActiveEntityDao;
import com.albevik.base.greendao.AddressBookEntityDao;
import com.albevik.base.greendao.AwardCacheEntityDao;
import com.albevik.base.greendao.AwardCategoryDao;
import com.albevik.base.greendao.AwardLevelDao;
import com.albevik.base.greendao.BannerEntityDao;
import com.albevik.base.greendao.BreakFileDao;
import com.albevik.base.greendao.CacheSeriesEntityDao;
import com.albevik.base.greendao.ClassTreeScoreEntityDao;
import com.albevik.base.greendao.CourseTableEntityDao;
import com.albevik.base.greendao.DaoMaster;
import com.albevik.base.greendao.DaoSession;
import com.albevik.base.greendao.DimensionEntityDao;
import com.albevik.base.greendao.ElectiveBeanDao;
import com.albevik.base.greendao.EvaluateIndexEntityDao;
import com.albevik.base.greendao.EvalutionIndexInfoDao;
import com.albevik.base.greendao.ExamEntityDao;
import com.albevik.base.greendao.ExamResultEntityDao;
import com.albevik.base.greendao.GroupEntityDao;
import com.albevik.base.greendao.GrowthCommentSetEntityDao;
import com.albevik.base.greendao.InteractiveEntityDao;
import com.albevik.base.greendao.GrowthSystemEntityDao;
import com.albevik.base.greendao.LinkedClassEntityDao;
import com.albevik.base.greendao.MenuEntityDao;
import com.albevik.base.greendao.MutualEntityDao;
import com.albevik.base.greendao.OrgEntityDao;
import com.albevik.base.greendao.QuestionEntityDao;
import com.albevik.base.greendao.ReportTemplateEntityDao;
import com.albevik.base.greendao.SchoolEntityDao;
import com.albevik.base.greendao.StudentEntityDao;
import com.albevik.base.greendao.SystemNoticeBeanDao;
import com.albevik.base.greendao.TeacherEntityDao;
import com.albevik.base.greendao.TeacherGroupEntityDao;
import com.albevik.base.greendao.TemplateEntityDao;
import com.albevik.base.greendao.TermEntityDao;
import com.albevik.base.greendao.TermYearEntityDao;
import com.albevik.base.greendao.TodoActiveInfoDao;
import com.albevik.base.greendao.TodoFootprintInfoDao;
import com.albevik.base.greendao.TodoHomeworkInfoDao;
import com.albevik.base.greendao.TodoNoticeInfoDao;
import com.albevik.base.greendao.TodoPlanInfoDao;
import com.albevik.base.greendao.TreeCoinRootDao;
import com.albevik.base.greendao.TreeLevelEntityDao;
import com.albevik.base.greendao.UsedMenuEntityDao;
import com.albevik.base.greendao.WeekEntityDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.jetbrains.annotations.Nullable;

public class GrowthDbManager {
    /**
     * Held weakly, so the collector may clear it at any time. Readers must be ready to fall back
     * to the database.
     */
    public WeakReference<List<ActiveCacheEntity>> cachedActives;
    /** The school whose list cachedActives holds. */
    private String cachedActivesSchoolId;

    private GrowthDbManager() {

    }


    /**
     * The holder class creates the instance on first access, and class initialization makes that
     * creation thread-safe.
     */
    public static GrowthDbManager getInstance() {
        return SingletonHolder.instance;
    }

    public static DaoMaster.DevOpenHelper openHelper;
    public static DaoSession session;


    public static class SingletonHolder {
        public static GrowthDbManager instance = new GrowthDbManager();
    }

    /**
     * Must run before any other method, since session and openHelper stay null until then. Opens
     * the "growthcompass4" database and keeps a single session over its writable connection.
     */
    public static void init(Context ctx) {
        openHelper = new GrowthDbOpenHelper(ctx, "growthcompass4");
        Database db = openHelper.getWritableDb();
        session = new DaoMaster(db).newSession();
    }

    public final SQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }


    /**
     * Group type 1 stores targetId as the class id, and any other type stores it as EIdOrCId. An
     * empty targetId leaves both unset, and orgId goes into the user id column.
     */
    public void saveGroups(List<GroupEntity> list, String schoolId, String targetId, String orgId, int groupType, String courseId) {
        for (GroupEntity groupEntity : list) {
            groupEntity.setSchoolId(schoolId);
            if (!TextUtils.isEmpty(targetId)) {
                if (groupType == 1)
                    groupEntity.setClassId(targetId);
                else
                    groupEntity.setEIdOrCId(targetId);
            }
            groupEntity.setGroupType(groupType);
            groupEntity.setUserId(orgId);
            groupEntity.setCourseId(courseId);
        }
        session.getGroupEntityDao().insertOrReplaceInTx(list);
    }

    public void saveSchool(SchoolEntity entity, String schoolId) {
        entity.setSchoolId(schoolId);
        getSession().getSchoolEntityDao().insertOrReplace(entity);
    }

    public SchoolEntity getSchoolById(String schoolId) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        return getSession().getSchoolEntityDao().queryBuilder().where(SchoolEntityDao.Properties.SchoolId.eq(schoolId)).unique();
    }

    /**
     * This is a soft delete: isDelete is set to 1 and the row is rewritten, not removed.
     */
    public void deleteGroup(String groupId, String schoolId) {
        GroupEntity unique = getSession().getGroupEntityDao().queryBuilder()
                .where(GroupEntityDao.Properties.SchoolId.eq(schoolId))
                .where(GroupEntityDao.Properties.Id.eq(groupId))
                .unique();
        unique.setIsDelete(1);
        session.getGroupEntityDao().insertOrReplace(unique);
    }

    /**
     * This is a soft delete: the row stays and only deleteStatus is set to 1. The Commons list is
     * updated only when it is already loaded; otherwise getSchoolIndexes reads the database later.
     */
    public void markIndexDeleted(String userId, String schoolId, String indexId, String evaId) {
        EvalutionIndexInfo info = findIndex(schoolId, userId, evaId, indexId);
        if (info == null) {
            return;
        }
        info.deleteStatus = 1;
        getSession().getEvalutionIndexInfoDao().insertOrReplace(info);
        List<EvalutionIndexInfo> indexInfos = Commons.Companion.getInstance().getSchoolIndexs();
        if (indexInfos != null && indexInfos.size() > 0) {
            Commons.Companion.getInstance().updateschoolIndex(userId, schoolId, indexId, evaId);
        }
    }

    public final EvalutionIndexInfo findIndex(String schoolId, String cjr, String evaId, String id) {
        QueryBuilder<EvalutionIndexInfo> builder = getSession().getEvalutionIndexInfoDao().queryBuilder();
        if (!TextUtils.isEmpty(schoolId)) {
            builder.where(EvalutionIndexInfoDao.Properties.SchoolId.eq(schoolId));
        }
        if (!TextUtils.isEmpty(cjr)) {
            builder.where(EvalutionIndexInfoDao.Properties.CJR.eq(cjr));
        }
        if (!TextUtils.isEmpty(evaId)) {
            builder.where(EvalutionIndexInfoDao.Properties.EvaId.eq(evaId));
        }
        if (!TextUtils.isEmpty(id)) {
            builder.where(EvalutionIndexInfoDao.Properties.Id.eq(id));
        }
        // unique() returns null when no row matches and fails when more than one does.
        return builder.unique();
    }

    /**
     * executeDeleteWithoutDetachingEntities removes the rows but leaves objects already loaded in
     * the session's identity scope in place.
     */
    public void deleteHomework(TodoHomeworkInfo homeworkInfo) {
        getSession().getTodoHomeworkInfoDao().queryBuilder()
                .where(TodoHomeworkInfoDao.Properties.StudentId.eq(homeworkInfo.getStudentId()))
                .where(TodoHomeworkInfoDao.Properties.ZYId.eq(homeworkInfo.getZYId()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public void deleteNotice(TodoNoticeInfo noticeInfo) {
        getSession().getTodoNoticeInfoDao().queryBuilder()
                .where(TodoNoticeInfoDao.Properties.StudentId.eq(noticeInfo.getStudentId()))
                .where(TodoNoticeInfoDao.Properties.Id.eq(noticeInfo.getId()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public void deletePlan(TodoPlanInfo info) {
        getSession().getTodoPlanInfoDao().queryBuilder()
                .where(TodoPlanInfoDao.Properties.StudentId.eq(info.getStudentId()))
                .where(TodoPlanInfoDao.Properties.Id.eq(info.getId()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Deletes every footprint row of the student; the passed object only supplies the student id.
     */
    public void deleteFootprints(TodoFootprintInfo info) {
        getSession().getTodoFootprintInfoDao().queryBuilder()
                .where(TodoFootprintInfoDao.Properties.StudentId.eq(info.getStudentId()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Writes the whole bean back by its key. A null bean is ignored.
     */
    public void updateSystemNotice(SystemNoticeBean bean) {
        if (bean == null) return;
        getSession().getSystemNoticeBeanDao().update(bean);
    }

    public List<EvalutionIndexInfo> queryIndexes(String term, String filters) {
        QueryBuilder<EvalutionIndexInfo> builder = getSession().getEvalutionIndexInfoDao().queryBuilder();
        if (!TextUtils.isEmpty(term)) {
            builder.where(EvalutionIndexInfoDao.Properties.SchoolId.eq(term));
        }
        if (!TextUtils.isEmpty(filters)) {
            builder.where(EvalutionIndexInfoDao.Properties.EvaId.eq(filters));
        }
        List<EvalutionIndexInfo> infos = builder.list();
        return infos;
    }

    /**
     * A null list is stored as an empty one. The stored custom list is replaced as a whole, and
     * the record is created the first time it is saved.
     */
    public void saveCustomList(List<EvalutionIndexInfo> customList, String userId, String evaluteId, String schoolId, List<UserEObjectEntity> eobjects) {
        if (customList == null) {
            customList = new ArrayList<>();
        }
        EvaluateIndexEntity entity = findEvaluateIndex(userId, evaluteId, schoolId, eobjects);
        if (entity == null) {
            entity = new EvaluateIndexEntity();
            entity.setSchoolId(schoolId);
            entity.setUserId(userId);
            entity.setEvaluateId(evaluteId);
            entity.setEObjects(new Gson().toJson(eobjects));
        }
        entity.setCustomList(customList);
        getSession().getEvaluateIndexEntityDao().insertOrReplace(entity);
    }

    /**
     * Appends without checking for duplicates, so adding the same index twice stores it twice.
     */
    public void addCustomIndex(EvalutionIndexInfo evalutionIndexInfo, String userId, String evaluteId, String schoolId, List<UserEObjectEntity> eobjects) {
        EvaluateIndexEntity entity = findEvaluateIndex(userId, evaluteId, schoolId, eobjects);
        if (entity == null) {
            entity = new EvaluateIndexEntity();
            entity.setSchoolId(schoolId);
            entity.setUserId(userId);
            entity.setEvaluateId(evaluteId);
            entity.setEObjects(new Gson().toJson(eobjects));
        }

        List<EvalutionIndexInfo> customList = entity.getCustomList();
        if (customList == null)
            customList = new ArrayList<>();
        customList.add(evalutionIndexInfo);
        entity.setCustomList(customList);
        getSession().getEvaluateIndexEntityDao().insertOrReplace(entity);
    }

    /**
     * Removes every entry with the given id, then saves through saveCustomList, which looks the
     * record up again.
     */
    public void removeCustomIndex(String userId, String evaluteId, String schoolId, String indexId, List<UserEObjectEntity> eobjects) {
        EvaluateIndexEntity entity = findEvaluateIndex(userId, evaluteId, schoolId, eobjects);
        if (entity != null) {
            List<EvalutionIndexInfo> customList = entity.getCustomList();
            Iterator<EvalutionIndexInfo> iterator = customList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId().equals(indexId)) {
                    iterator.remove();
                }
            }
            saveCustomList(customList, userId, evaluteId, schoolId, eobjects);
        }
    }

    /**
     * The eobjects are matched by their Gson JSON text, so the list must serialize exactly as it
     * did when stored, with the same order and field values. A null or empty list adds no eobjects
     * filter, and an empty userId matches any user.
     */
    public final EvaluateIndexEntity findEvaluateIndex(String userId, String evaluteId, String schoolId, List<UserEObjectEntity> eobjects) {
        QueryBuilder<EvaluateIndexEntity> builder = getSession().getEvaluateIndexEntityDao().queryBuilder();
        if (eobjects != null && !eobjects.isEmpty()) {
            String json = new Gson().toJson(eobjects);
            builder.where(EvaluateIndexEntityDao.Properties.EObjects.eq(json));
        }
        builder.where(EvaluateIndexEntityDao.Properties.EvaluateId.eq(evaluteId))
                .where(EvaluateIndexEntityDao.Properties.SchoolId.eq(schoolId))
        ;
        if (!TextUtils.isEmpty(userId)) {
            builder.where(EvaluateIndexEntityDao.Properties.UserId.eq(userId));
        }
        return builder.unique();
    }


    /**
     * An empty school id adds no filter and returns the indexes of every school.
     */
    public final List<EvalutionIndexInfo> querySchoolIndexes(String recordschoolId) {
        QueryBuilder<EvalutionIndexInfo> queryBuilder = getSession().getEvalutionIndexInfoDao().queryBuilder();
        if (!TextUtils.isEmpty(recordschoolId)) {
            queryBuilder.where(EvalutionIndexInfoDao.Properties.SchoolId.eq(recordschoolId));
        }

        List<EvalutionIndexInfo> list = queryBuilder.list();
        return list;
    }

    /**
     * A null list is ignored. Commons is updated before the database write.
     */
    public void saveSchoolIndexes(List<EvalutionIndexInfo> list, String schoolId) {
        if (list == null) {
            return;
        }
        for (EvalutionIndexInfo info : list) {
            info.setSchoolId(schoolId);
            stampIndex(info);
        }

        Commons.Companion.getInstance().addSchoolIndexs(list);
        getSession().getEvalutionIndexInfoDao().insertOrReplaceInTx(list);
    }

    /**
     * The unique id joins the index id and its classify, for example id "a1" with classify 2 gives
     * "a1-2". The Commons list is then reloaded from the database, so it holds every stored index
     * of the school, not only this list.
     */
    public void saveIndexesWithIds(List<EvalutionIndexInfo> list, String schoolId) {
        for (EvalutionIndexInfo info : list) {
            info.setSchoolId(schoolId);
            info.setUniqueId(info.getId() + "-" + info.getIndexClassify());
        }
        getSession().getEvalutionIndexInfoDao().insertOrReplaceInTx(list);
        Commons.Companion.getInstance().setSchoolIndexs(querySchoolIndexes(schoolId));
    }

    /**
     * The in-memory list is appended to only when it is already non-empty. Otherwise the index is
     * picked up from the database on the next getSchoolIndexes.
     */
    public void saveSchoolIndex(EvalutionIndexInfo evalutionIndexInfo, String schoolId) {
        evalutionIndexInfo.setSchoolId(schoolId);
        stampIndex(evalutionIndexInfo);
        getSession().getEvalutionIndexInfoDao().insertOrReplace(evalutionIndexInfo);
        List<EvalutionIndexInfo> indexInfos = Commons.Companion.getInstance().getSchoolIndexs();
        if (indexInfos != null && indexInfos.size() > 0) {
            Commons.Companion.getInstance().addSchoolIndex(evalutionIndexInfo);
        }
    }

    /**
     * Children are written before their parents, and each level is written in its own transaction.
     * The lock is reentrant, so the recursive calls do not block. This method never deletes old
     * rows; replaceMenus does that.
     */
    public final synchronized void saveMenusRecursive(List<MenuEntity> menuEntityList, String userId, int userType, int sctionType) {
        if (menuEntityList == null) {
            return;
        }

        for (MenuEntity e : menuEntityList) {
            e.setUserId(userId);
            e.setUserType(userType);
            e.setSection(sctionType);
            // The unique id joins the user id and the menu id, for example "u1-m5" for user u1 and
            // menu m5.
            e.setUniqueId(userId + "-" + e.getMenuId());
            // Attaches the entity to the session so its generated relation getters can resolve
            // through it.
            e.__setDaoSession(session);

            if (e.getChildMenusList() != null) {
                saveMenusRecursive(e.getChildMenusList(), userId, userType, sctionType);
            }
        }

        session.getMenuEntityDao().insertOrReplaceInTx(menuEntityList);
    }

    /**
     * Removes every menu of this user, user type and section before writing the new tree. A null
     * list therefore leaves the user with no menus in that section.
     */
    public synchronized void replaceMenus(List<MenuEntity> menuEntityList, String userId, int userType, int sctionType) {
        getSession().getMenuEntityDao().queryBuilder()
                .where(MenuEntityDao.Properties.UserId.eq(userId))
                .where(MenuEntityDao.Properties.UserType.eq(userType))
                .where(MenuEntityDao.Properties.Section.eq(sctionType))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        saveMenusRecursive(menuEntityList, userId, userType, sctionType);
    }


    /**
     * Replaces all orgs of the school, and child orgs are flattened into the same table. A null
     * list clears the school's orgs.
     */
    public synchronized void saveOrgs(String schoolId, List<OrgEntity> orgs) {
        QueryBuilder<OrgEntity> builder = getSession().getOrgEntityDao().queryBuilder();
        builder.where(OrgEntityDao.Properties.SchoolId.eq(schoolId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        saveOrgsRecursive(schoolId, orgs);
    }

    /**
     * The orgs are iterated over a snapshot copy, so changes the caller makes to its list during
     * the walk are not seen. Each child level is written before its parent level.
     */
    public final synchronized void saveOrgsRecursive(String schoolId, List<OrgEntity> orgs) {
        if (orgs == null) {
            return;
        }
        CopyOnWriteArrayList<OrgEntity> copyOnWriteArrayList = new CopyOnWriteArrayList<>(orgs);

        synchronized (copyOnWriteArrayList) {
            for (OrgEntity org : copyOnWriteArrayList) {
                org.setSchoolId(schoolId);

                List<OrgEntity> childListNoDb = org.getChildListNoDb();
                if (childListNoDb != null) {
                    saveOrgsRecursive(schoolId, childListNoDb);
                }
            }

            session.getOrgEntityDao().insertOrReplaceInTx(copyOnWriteArrayList);
        }
    }

    public void saveStudents(List<StudentEntity> students) {
        for (StudentEntity student : students) {
            stampStudent(student);
        }
        getSession().getStudentEntityDao().insertOrReplaceInTx(students);
    }

    public void saveStudent(StudentEntity student) {
        stampStudent(student);
        getSession().getStudentEntityDao().insertOrReplaceInTx(student);
    }

    /**
     * Rows are unique by uniqueId, so a student saved again replaces its row: one row per student,
     * term year, source and class (or elective for source type 2).
     */
    private static void stampStudent(StudentEntity s) {
        if (s.getUniqueId() == null) {
            String org = s.getSourceType() == 2 ? s.getCurriculaId() : s.getClassId();
            s.setUniqueId(s.getId() + "-" + s.getTermYear() + "-" + s.getSourceType() + "-" + org);
        }
    }

    /** Same unique id as saveIndexesWithIds: the index id joined with its classify. */
    private static void stampIndex(EvalutionIndexInfo info) {
        if (info.getUniqueId() == null) {
            info.setUniqueId(info.getId() + "-" + info.getIndexClassify());
        }
    }

    public List<StudentEntity> queryStudents(String targetId, int orgAreaType,
                                             int sourType, String termYear, String schoolId) {
        return queryStudentsWithFilter(targetId, orgAreaType, sourType, termYear, schoolId, null);
    }

    public void deleteStudents(String targetId, int orgAreaType,
                               int sourType, String termYear, String schoolId, List<String> studentIds) {
        QueryBuilder<StudentEntity> entityQueryBuilder = buildStudentQuery(targetId, orgAreaType, sourType, termYear, schoolId, studentIds);
        if (entityQueryBuilder == null) return;
        entityQueryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Returns the first matching row, or null when nothing matches or targetId is empty.
     */
    public StudentEntity findStudent(String targetId, int orgAreaType, int sourType,
                                     String termYear, String schoolId, String studentId) {
        List<StudentEntity> studentEntities = queryStudentsWithFilter(targetId, orgAreaType, sourType, termYear, schoolId, Arrays.asList(studentId));
        if (studentEntities != null && !studentEntities.isEmpty()) {
            return studentEntities.get(0);
        }
        return null;
    }

    /**
     * Only the group link is cleared; the student rows themselves are kept.
     */
    public void clearGroupOfStudents(String groupId) {
        List<StudentEntity> students = getSession().getStudentEntityDao().queryBuilder()
                .where(StudentEntityDao.Properties.GroupId.eq(groupId))
                .list();
        for (StudentEntity student : students) {
            student.setGroupId(null);
        }
        getSession().getStudentEntityDao().insertOrReplaceInTx(students);

    }

    /**
     * An empty school id returns null rather than an empty list.
     */
    public List<AwardLevel> queryAwardLevels(String schoolId, int levelType) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        return getSession().getAwardLevelDao().queryBuilder()
                .where(AwardLevelDao.Properties.SchoolId.eq(schoolId))
                .where(AwardLevelDao.Properties.MemberType.eq(levelType))
                .list();
    }

    /***
     * Null if targetId is empty.
     ***/
    public List<StudentEntity> queryStudentsWithFilter(String targetId, int orgAreaType,
                                                int sourceType, String termYear,
                                                String schoolId, List<String> studentIds) {
        QueryBuilder<StudentEntity> builder = buildStudentQuery(targetId, orgAreaType, sourceType, termYear, schoolId, studentIds);
        if (builder == null) return null;
        return builder.list();
    }

    /**
     * Builds the shared student filter used by the query, find and delete helpers. An empty
     * targetId returns null instead of a builder, so every caller has to check for null.
     */
    public QueryBuilder<StudentEntity> buildStudentQuery(String targetId, int orgAreaType,
                                                  int sourceType, String termYear, String schoolId, List<String> studentIds) {
        if (TextUtils.isEmpty(targetId)) {
            return null;
        }
        QueryBuilder<StudentEntity> builder = getSession().getStudentEntityDao().queryBuilder();
        // With no term year given, the current term from Commons is used. It stays empty when no
        // current term is set.
        if(TextUtils.isEmpty(termYear)) {
            TermEntity termEntity = Commons.Companion.getInstance().getTermEntity();
            if(termEntity != null) termYear = termEntity.getTermYear();
        }
        builder
                .where(StudentEntityDao.Properties.TermYear.eq(termYear))
                .where(StudentEntityDao.Properties.SourceType.eq(sourceType))
                .where(StudentEntityDao.Properties.SchoolId.eq(schoolId))
        ;


        // Source type 2 treats targetId as a curricula id. Any other source type keeps only rows
        // without a curricula id and reads targetId according to orgAreaType.
        if (sourceType == 2) {
            builder.where(StudentEntityDao.Properties.CurriculaId.eq(targetId));
        } else {
            builder.where(StudentEntityDao.Properties.CurriculaId.isNull());

            // orgAreaType 0 matches the school, 1 the grade, 2 the class, and 3 and 4 both match
            // the group. Any other value adds no area filter, leaving only the term, source and
            // school filters.
            if (orgAreaType == 0) {
                builder.where(StudentEntityDao.Properties.SchoolId.eq(targetId));
            } else if (orgAreaType == 1) {
                builder.where(StudentEntityDao.Properties.GradeId.eq(targetId));
            } else if (orgAreaType == 2) {
                // A grade's id here stands for its classes (a report's "年级全部" entry).
                builder.whereOr(StudentEntityDao.Properties.ClassId.eq(targetId), StudentEntityDao.Properties.GradeId.eq(targetId));
            } else if (orgAreaType == 3) {
                builder.where(StudentEntityDao.Properties.GroupId.eq(targetId));
            } else if (orgAreaType == 4) {
                builder.where(StudentEntityDao.Properties.GroupId.eq(targetId));
            }
        }

        if (studentIds != null) {
            builder.where(StudentEntityDao.Properties.Id.in(studentIds));
        }


        return builder;
    }


    public void saveExamResults(List<ExamResultEntity> list) {
        getSession().getExamResultEntityDao().insertOrReplaceInTx(list);
    }

    public void saveTeachers(List<TeacherEntity> teachers) {
        getSession().getTeacherEntityDao().insertOrReplaceInTx(teachers);

    }

    public void saveTeacher(TeacherEntity teacher) {
        getSession().getTeacherEntityDao().insertOrReplaceInTx(teacher);

    }

    public void saveQuestions(List<QuestionEntity> list) {
        getSession().getQuestionEntityDao().insertOrReplaceInTx(list);
    }

    public void saveTemplate(List<TemplateInfo> list, String questionId, String schoolId) {
        TemplateEntity templateEntity = new TemplateEntity();
        templateEntity.setInfoList(list);
        templateEntity.setTeacherId(schoolId);
        templateEntity.setEvaluateId(questionId);
        getSession().getTemplateEntityDao().insertOrReplace(templateEntity);
    }

    public void saveCourseTable(CourseTableEntity entity) {
        getSession().getCourseTableEntityDao().insertOrReplace(entity);
    }

    public void saveAwardCategories(@Nullable String schoolId, int memberType, @Nullable List<AwardCategory> list) {
        if (list == null) return;
        for (AwardCategory category : list) {
            category.setSchoolId(schoolId);
            category.setMemberType(memberType);
        }
        getSession().getAwardCategoryDao().insertOrReplaceInTx(list);

    }

    public void saveAwardLevels(@Nullable String schoolId, int memberType, @Nullable List<AwardLevel> list) {
        if (list == null) return;
        for (AwardLevel awardLevel : list) {
            awardLevel.setSchoolId(schoolId);
            awardLevel.setMemberType(memberType);
        }
        getSession().getAwardLevelDao().insertOrReplaceInTx(list);
    }

    /**
     * A null list keeps the existing rows, while an empty list clears them. An empty schoolId
     * deletes the rows of every school. The entities are not stamped with schoolId, so they must
     * already carry it to be found by queryGrowthSystems.
     */
    public synchronized void saveGrowthSystems(@Nullable List<GrowthSystemEntity> list, String schoolId) {
        if (list == null) {
            return;
        }

        QueryBuilder<GrowthSystemEntity> builder = getSession().getGrowthSystemEntityDao().queryBuilder();
        if (!TextUtils.isEmpty(schoolId)) {
            builder.where(GrowthSystemEntityDao.Properties.SchoolId.eq(schoolId));
        }
        builder.buildDelete().executeDeleteWithoutDetachingEntities();

        getSession().getGrowthSystemEntityDao().insertOrReplaceInTx(list);
    }

    /**
     * Keeps one comment set per school by deleting the school's rows before the insert.
     */
    public void saveGrowthCommentSet(@Nullable GrowthCommentSetEntity entity) {
        if (entity == null) {
            return;
        }
        getSession().getGrowthCommentSetEntityDao().queryBuilder()
                .where(GrowthCommentSetEntityDao.Properties.SchoolId.eq(entity.getSchoolId()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        getSession().getGrowthCommentSetEntityDao().insertOrReplace(entity);
    }

    public void savePushData(@Nullable List<InteractiveEntity> list, String schoolId) {
        if (list == null) {
            return;
        }
        for (InteractiveEntity entity : list) {
            entity.setSchoolId(schoolId);
        }
        getSession().getInteractiveEntityDao().insertOrReplaceInTx(list);
    }

    public void saveElectivesByGrade(List<ElectiveBean> list, String schoolId, String gradeId, String termYear) {
        for (ElectiveBean bean : list) {
            bean.setSchoolId(schoolId);
            bean.setGradeId(gradeId);
            bean.setTermYear(termYear);
        }
        getSession().getElectiveBeanDao().insertOrReplaceInTx(list);
    }

    public void clearElectives() {
        getSession().getElectiveBeanDao().deleteAll();
    }

    /**
     * A null list keeps the stored exams, while an empty list clears the school's exams for that
     * term.
     */
    public void saveExams(String schoolId, String termId, List<ExamEntity> list) {
        if (list == null) {
            return;
        }
        for (ExamEntity bean : list) {
            bean.setSchoolId(schoolId);
            bean.setTermId(termId);
        }
        getSession().getExamEntityDao().queryBuilder()
                .where(ExamEntityDao.Properties.SchoolId.eq(schoolId))
                .where(ExamEntityDao.Properties.TermId.eq(termId))
                .buildDelete().executeDeleteWithoutDetachingEntities();

        getSession().getExamEntityDao().insertOrReplaceInTx(list);
    }


    public void saveGrowthFootPrint(TodoFootprintInfo e) {
        getSession().getTodoFootprintInfoDao().insertOrReplace(e);
    }

    /**
     * The student's notices are deleted first, so a null or empty list clears them. The same rule
     * holds for saveHomework and savePlans.
     */
    public final void saveNotices(List<TodoNoticeInfo> list, String studentId) {
        getSession().getTodoNoticeInfoDao().queryBuilder().where(TodoNoticeInfoDao.Properties.StudentId.eq(studentId)).buildDelete().executeDeleteWithoutDetachingEntities();

        if (list == null || list.isEmpty()) {
            return;
        }

        for (TodoNoticeInfo e : list) {
            e.setStudentId(studentId);
            getSession().getTodoNoticeInfoDao().insertOrReplace(e);
        }
    }

    public final void saveHomework(List<TodoHomeworkInfo> e, String studentId) {
        getSession().getTodoHomeworkInfoDao().queryBuilder().where(TodoHomeworkInfoDao.Properties.StudentId.eq(studentId)).buildDelete().executeDeleteWithoutDetachingEntities();
        if (e == null || e.isEmpty()) {
            return;
        }

        for (TodoHomeworkInfo homeworkInfo : e) {
            homeworkInfo.setStudentId(studentId);
            getSession().getTodoHomeworkInfoDao().insertOrReplace(homeworkInfo);
        }
    }

    public final void savePlans(List<TodoPlanInfo> e, String studentId) {
        getSession().getTodoPlanInfoDao().queryBuilder().where(TodoPlanInfoDao.Properties.StudentId.eq(studentId)).buildDelete().executeDeleteWithoutDetachingEntities();

        if (e == null || e.isEmpty()) {
            return;
        }

        for (TodoPlanInfo todoPlanInfo : e) {
            todoPlanInfo.setStudentId(studentId);
            getSession().getTodoPlanInfoDao().insertOrReplace(todoPlanInfo);
        }
    }

    /**
     * A null or empty list returns before the delete, so the stored actives of the student stay
     * untouched. This differs from saveNotices, saveHomework and savePlans, which clear their rows
     * first.
     */
    public final void saveActives(List<TodoActiveInfo> e, String studentId) {
        if (e == null || e.isEmpty()) {
            return;
        }

        getSession().getTodoActiveInfoDao().queryBuilder().where(
                TodoActiveInfoDao.Properties.StudentId.eq(studentId))
                .buildDelete().executeDeleteWithoutDetachingEntities();

        for (TodoActiveInfo todoActiveInfo : e) {
            todoActiveInfo.setStudentId(studentId);
            // The unique id joins the activity id and the student id, for example "7-s1". The same
            // activity shared by two students is therefore stored as two rows.
            todoActiveInfo.setUniqueId(todoActiveInfo.getId() + "-" + studentId);
            getSession().getTodoActiveInfoDao().insertOrReplace(todoActiveInfo);
        }
    }


    public TodoRoot getTodoRoot(int category, String studentId) {

        final TodoRoot data = new TodoRoot();

        switch (category) {
            case 1:
                data.setActivityList(queryTodoActives(studentId));
                break;
            case 2:
                data.setNoticeList(queryTodoNotices(studentId));
                break;
            case 3:
                data.setGrowthFootPrintStatus(getTodoFootprint(studentId));
                break;
            case 4:
                data.setPlanList(queryTodoPlans(studentId));
                break;
            case 5:
                data.setHomeWorList(queryTodoHomeworks(studentId));
                break;
            default:
                data.setActivityList(queryTodoActives(studentId));
                data.setGrowthFootPrintStatus(getTodoFootprint(studentId));
                data.setNoticeList(queryTodoNotices(studentId));
                data.setHomeWorList(queryTodoHomeworks(studentId));
                data.setPlanList(queryTodoPlans(studentId));

                break;
        }
        return data;
    }

    /**
     * Uses the same category mapping as getTodoRoot. Each saver replaces the student's rows of its
     * kind, except saveActives, which skips an empty list.
     */
    public void saveTodoRootByType(TodoRoot entity, String studentId, int category) {

        switch (category) {
            case 1:
                saveActives(entity.getActivityList(), studentId);
                break;
            case 2:
                saveNotices(entity.getNoticeList(), studentId);
                break;
            case 3:
                saveTodoFootprintForStudent(entity.getGrowthFootPrintStatus(), studentId);
                break;
            case 4:

                savePlans(entity.getPlanList(), studentId);
                break;
            case 5:
                saveHomework(entity.getHomeWorList(), studentId);
                break;
            default:
                saveActives(entity.getActivityList(), studentId);
                savePlans(entity.getPlanList(), studentId);
                saveTodoFootprintForStudent(entity.getGrowthFootPrintStatus(), studentId);
                saveNotices(entity.getNoticeList(), studentId);
                saveHomework(entity.getHomeWorList(), studentId);
                break;
        }
    }


    public DaoSession getSession() {
        return session;
    }

    /**
     * Delete-then-insert keeps at most one footprint per student on this path. A null entity
     * clears the student's footprint.
     */
    public final void saveTodoFootprintForStudent(TodoFootprintInfo entity, String studentId) {
        getSession().getTodoFootprintInfoDao().queryBuilder().where(TodoFootprintInfoDao.Properties.StudentId.eq(studentId)).buildDelete().executeDeleteWithoutDetachingEntities();
        if (entity == null) {
            return;
        }
        entity.setStudentId(studentId);
        getSession().getTodoFootprintInfoDao().insertOrReplace(entity);
    }

    /**
     * Keeps one term year row per school. An empty schoolId deletes the rows of every school
     * first.
     */
    public void saveTermYear(TermYearEntity e, String schoolId) {
        QueryBuilder<TermYearEntity> builder = getSession().getTermYearEntityDao().queryBuilder();
        if (!TextUtils.isEmpty(schoolId)) {
            builder.where(TermYearEntityDao.Properties.SchoolId.eq(schoolId));
        }
        builder.buildDelete().executeDeleteWithoutDetachingEntities();

        e.setSchoolId(schoolId);
        getSession().getTermYearEntityDao().insertOrReplaceInTx(e);
    }

    /**
     * Replaces all terms of the school and updates the current term in Commons.
     */
    public void saveTerms(String schoolId, List<TermEntity> list) {
        getSession().getTermEntityDao().queryBuilder().where(TermEntityDao.Properties.SchoolId.eq(schoolId)).buildDelete().executeDeleteWithoutDetachingEntities();
        saveTermsAndCurrent(schoolId, list);
    }

    /**
     * Appends without deleting older rows; saveTerms is the variant that replaces them.
     */
    public final void saveTermsAndCurrent(String schoolId, List<TermEntity> list) {
        if (list == null) {
            return;
        }

        for (TermEntity e : list) {
            e.setSchoolId(schoolId);
            // Every term flagged IsCurrent 1 becomes the current term in Commons, so if several
            // are flagged the last one wins. When none is flagged, the previous current term is
            // kept.
            if (e.getIsCurrent() == 1) {
                Commons.Companion.getInstance().setTermEntity(e);
            }
        }

        getSession().getTermEntityDao().insertOrReplaceInTx(list);

    }

    public TermYearEntity getTermYear(String schoolId) {
        return getSession().getTermYearEntityDao().queryBuilder().where(TermYearEntityDao.Properties.SchoolId.eq(schoolId)).unique();
    }

    /**
     * Deletes the active entities of every school.
     */
    public void clearActiveEntities() {
        getSession().getActiveEntityDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveActiveEntities(List<ActiveEntity> list) {
        getSession().getActiveEntityDao().insertOrReplaceInTx(list);

    }

    /**
     * A null or empty list is ignored.
     */
    public void saveSystemNotices(List<SystemNoticeBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        getSession().getSystemNoticeBeanDao().insertOrReplaceInTx(list);
    }

    public void saveAdressBooks(List<AddressBookEntity> list, String classId) {
        for (AddressBookEntity addressBook : list) {
            addressBook.setClassId(classId);
        }
        getSession().getAddressBookEntityDao().insertOrReplaceInTx(list);
    }

    public void saveBreakFile(BreakFile e) {
        getSession().getBreakFileDao().insertOrReplace(e);
    }

    /**
     * Keeps one linked class per user and term. The termYear value is stored in the TermId column.
     */
    public void saveLinkedClass(String orgId, String termYear, LinkedClassEntity entity) {
        if (entity == null) {
            return;
        }

        entity.setUserId(orgId);
        entity.setTermId(termYear);
        getSession().getLinkedClassEntityDao().queryBuilder()
                .where(LinkedClassEntityDao.Properties.UserId.eq(orgId))
                .where(LinkedClassEntityDao.Properties.TermId.eq(termYear))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        session.getLinkedClassEntityDao().insertOrReplace(entity);
    }

    /**
     * The key joins the org id and the term year, for example "o1-t1". Any row with that key is
     * replaced.
     */
    public void replaceCourseTable(String orgId, String termYear, CourseTableEntity entity) {
        if (entity == null) {
            return;
        }
        entity.setKey(orgId + "-" + termYear);
        getSession().getCourseTableEntityDao().queryBuilder()
                .where(CourseTableEntityDao.Properties.Key.eq(orgId + "-" + termYear))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        saveCourseTable(entity);
    }

    public BreakFile getBreakFile(String path) {
        return getSession().getBreakFileDao().queryBuilder().where(BreakFileDao.Properties.Path.eq(path)).unique();
    }

    /**
     * Rows are first deleted by path and file key. A failure in the later delete by entity is only
     * printed, because the matching rows are already gone by then.
     */
    public void deleteBreakFile(BreakFile e) {
        if (e == null) {
            return;
        }
        getSession().getBreakFileDao().queryBuilder().where(BreakFileDao.Properties.Path.eq(e.getPath()))
                .where(BreakFileDao.Properties.FileKey.eq(e.getFileKey())).buildDelete().executeDeleteWithoutDetachingEntities();
        try {
            getSession().getBreakFileDao().delete(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void saveTodoActive(TodoActiveInfo e) {
        getSession().getTodoActiveInfoDao().insertOrReplace(e);
    }

    /**
     * Only rows of source type 1 are regrouped. A student id can match several rows, and all of
     * them get the group. Members without a stored row are skipped.
     */
    public void assignGroupMembers(List<GroupMember> groupMembers, String groupId) {
        List<StudentEntity> students = new ArrayList<>();
        for (GroupMember groupMember : groupMembers) {
            List<StudentEntity> studentEntities = getSession().getStudentEntityDao().queryBuilder()
                    .where(StudentEntityDao.Properties.Id.eq(groupMember.getStudentId()))
                    .where(StudentEntityDao.Properties.SourceType.eq(1))
                    .list();
            if (studentEntities == null) {
                continue;
            }
            students.addAll(studentEntities);
        }
        for (StudentEntity student : students) {
            student.setGroupId(groupId);
        }

        getSession().getStudentEntityDao().insertOrReplaceInTx(students);
    }


    public void saveMutuals(List<MutualEntity> list) {
        getSession().getMutualEntityDao().insertOrReplaceInTx(list);
    }

    /**
     * The class filter applies only when eobjType is 1. A null string argument skips its filter,
     * while eobjType and termType are always matched.
     */
    public List<MutualEntity> queryMutuals(int eobjType, String classId, String orgId, String evaId, String stage, String pjr, String termYear, int termType) {
        QueryBuilder<MutualEntity> builder = getSession().getMutualEntityDao().queryBuilder();
        if (eobjType == 1) {
            if (classId != null)
                builder.where(MutualEntityDao.Properties.ClassId.eq(classId));
        }
        builder.where(MutualEntityDao.Properties.EobjType.eq(eobjType));
        if (orgId != null)
            builder.where(MutualEntityDao.Properties.SchoolId.eq(orgId));
        if (evaId != null)
            builder.where(MutualEntityDao.Properties.EvaluateId.eq(evaId));
        if (stage != null)
            builder.where(MutualEntityDao.Properties.StageId.eq(stage));
        if (pjr != null)
            builder.where(MutualEntityDao.Properties.PjrId.eq(pjr));
        if (termYear != null)
            builder.where(MutualEntityDao.Properties.TermYear.eq(termYear));
        builder.where(MutualEntityDao.Properties.TermType.eq(termType));
        return builder.list();
    }

    public List<QuestionEntity> queryQuestionsByIds(List<String> questionIds) {
        QueryBuilder<QuestionEntity> builder = getSession().getQuestionEntityDao().queryBuilder();
        builder.where(QuestionEntityDao.Properties.Id.in(questionIds));
        List<QuestionEntity> list = builder.list();
        return list;
    }

    public final List<TodoActiveInfo> queryTodoActives(String studentId) {
        return getSession().getTodoActiveInfoDao().queryBuilder().where(TodoActiveInfoDao.Properties.StudentId.eq(studentId)).list();
    }

    public final List<TodoNoticeInfo> queryTodoNotices(String studentId) {
        return getSession().getTodoNoticeInfoDao().queryBuilder().where(TodoNoticeInfoDao.Properties.StudentId.eq(studentId)).list();
    }

    public final List<TodoHomeworkInfo> queryTodoHomeworks(String studentId) {

        return getSession().getTodoHomeworkInfoDao().queryBuilder().where(TodoHomeworkInfoDao.Properties.StudentId.eq(studentId)).list();
    }

    public final List<TodoPlanInfo> queryTodoPlans(String studentId) {

        return getSession().getTodoPlanInfoDao().queryBuilder().where(TodoPlanInfoDao.Properties.StudentId.eq(studentId)).list();
    }

    /**
     * unique() fails when more than one row matches, for instance after several
     * saveGrowthFootPrint calls for one student. In that case the first row of the full list is
     * returned instead.
     */
    public final TodoFootprintInfo getTodoFootprint(String studentId) {
        try {
            return getSession().getTodoFootprintInfoDao().queryBuilder().where(TodoFootprintInfoDao.Properties.StudentId.eq(studentId)).unique();
        } catch (Exception e) {
            e.printStackTrace();
            List<TodoFootprintInfo> list = getSession().getTodoFootprintInfoDao().queryBuilder().where(TodoFootprintInfoDao.Properties.StudentId.eq(studentId)).list();
            return list != null && list.size() > 0 ? list.get(0) : null;
        }
    }

    /**
     * Replaces the school's rows with the modules and all their nested children, stored flat.
     */
    public void saveActiveCaches(List<ActiveCacheEntity> list, String schoolId) {

        getSession().getActiveCacheEntityDao().queryBuilder().where(ActiveCacheEntityDao.Properties.SchoolId.eq(schoolId)).buildDelete().executeDeleteWithoutDetachingEntities();
        // Children are appended to rows as the walk reaches them, so every level is stored once,
        // after the single delete above.
        List<ActiveCacheEntity> rows = new ArrayList<>(list);
        for (int i = 0; i < rows.size(); i++) {
            ActiveCacheEntity e = rows.get(i);
            e.setSchoolId(schoolId);
            List<ActiveCacheEntity> childModuleNoDB = e.getChildModuleNoDB();
            if (childModuleNoDB != null && !childModuleNoDB.isEmpty()) {
                rows.addAll(childModuleNoDB);
            }
        }
        // The cache holds the flat rows, as the database path returns them.
        cachedActives = new WeakReference<>(rows);
        cachedActivesSchoolId = schoolId;
        getSession().getActiveCacheEntityDao().insertOrReplaceInTx(rows);
    }

    /**
     * An empty fid returns null. While the weakly held list of the same school is still alive it
     * is returned without a query; otherwise the rows are read again and re-cached.
     */
    public List<ActiveCacheEntity> getActiveCaches(String fid) {
        if (TextUtils.isEmpty(fid)) {
            return null;
        }
        if(cachedActives!=null && fid.equals(cachedActivesSchoolId)) {
            List<ActiveCacheEntity> cached = cachedActives.get();
            if(cached != null) {
                return cached;
            }
        }
        List list = getSession().getActiveCacheEntityDao().queryBuilder().where(ActiveCacheEntityDao.Properties.SchoolId.eq(fid)).list();
        cachedActives = new WeakReference<>(list);
        cachedActivesSchoolId = fid;
        return list;
    }

    public final void resetActiveCache() {
        cachedActives = null;
    }

    /**
     * Forgets the rows held in memory (the session's identity scope and the active list), so the
     * next reads come from the tables, for example after a term switch.
     */
    public void reload() {
        resetActiveCache();
        session.clear();
    }

    /**
     * Every stored module of the school, children included, as saveActiveCaches keys them.
     */
    public List<ActiveCacheEntity> queryActiveCaches(String schoolId) {
        return getSession().getActiveCacheEntityDao().queryBuilder().where(ActiveCacheEntityDao.Properties.SchoolId.eq(schoolId)).list();
    }

    /**
     * emptyIds is an out parameter that the caller supplies as a mutable list. It receives every
     * requested id that has no stored row. For example, asking for a, b and c with only a and c
     * stored adds b to emptyIds.
     */
    public List<ActiveEntity> queryActiveEntities(List<String> moduleIds, List<String> emptyIds) {
        List<ActiveEntity> entityList = getInstance().getSession().getActiveEntityDao().queryBuilder()
                .where(ActiveEntityDao.Properties.Id.in(moduleIds))
                .list();


        List<String> totalList = new ArrayList<>();

        for (ActiveEntity e : entityList) {
            totalList.add(e.getId());
        }

        for (String id : moduleIds) {
            if (!totalList.contains(id)) {
                emptyIds.add(id);
            }
        }

        return entityList;
    }

    public ActiveEntity getActiveEntityByBm(String bm) {
        return getInstance().getSession().getActiveEntityDao().queryBuilder()
                .where(ActiveEntityDao.Properties.Bm.eq(bm)).unique();
    }

    public void saveActiveEntity(ActiveEntity e) {
        getSession().getActiveEntityDao().insertOrReplace(e);
    }

    public ActiveEntity getActiveEntityById(String id) {
        return getInstance().getSession().getActiveEntityDao().queryBuilder()
                .where(ActiveEntityDao.Properties.Id.eq(id)).unique();
    }

    /**
     * An empty school id matches all schools, and categoryType 0 matches all types.
     */
    public List<GrowthSystemEntity> queryGrowthSystems(String schoolId, int categoryType) {
        QueryBuilder<GrowthSystemEntity> builder = getSession().getGrowthSystemEntityDao().queryBuilder();
        if (!TextUtils.isEmpty(schoolId)) {
            builder.where(GrowthSystemEntityDao.Properties.SchoolId.eq(schoolId));
        }
        if (categoryType != 0) {
            builder.where(GrowthSystemEntityDao.Properties.GrowthSystemType.eq(categoryType));
        }
        return builder.list();
    }


    /**
     * A null or empty list keeps the existing rows. An empty userId deletes the used menus of
     * every user before the insert.
     */
    public void saveUsedMenus(List<UsedMenuEntity> usedMenus, String userId) {
        if (usedMenus == null || usedMenus.isEmpty()) {
            return;
        }
        QueryBuilder<UsedMenuEntity> builder = getSession().getUsedMenuEntityDao().queryBuilder();
        if (!TextUtils.isEmpty(userId)) {
            builder.where(UsedMenuEntityDao.Properties.UserId.eq(userId));
        }
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
        getSession().getUsedMenuEntityDao().insertOrReplaceInTx(usedMenus);
    }

    /**
     * Results are ordered ascending by OrderNum.
     */
    public List<UsedMenuEntity> queryUsedMenus(String userId, String schoolId) {
        return getSession().getUsedMenuEntityDao().queryBuilder()
                .where(UsedMenuEntityDao.Properties.UserId.eq(userId))
                .where(UsedMenuEntityDao.Properties.SchoolId.eq(schoolId))
                .orderAsc(UsedMenuEntityDao.Properties.OrderNum)
                .list();
    }

    /**
     * Replaces all weeks of the term.
     */
    public void saveWeeks(String termId, List<WeekEntity> weekEntityList) {
        getSession().getWeekEntityDao().queryBuilder().where(WeekEntityDao.Properties.TermId.eq(termId)).buildDelete().executeDeleteWithoutDetachingEntities();

        saveWeeksInternal(termId, weekEntityList);
    }

    public final void saveWeeksInternal(String termId, List<WeekEntity> weekEntityList) {
        if (weekEntityList == null) {
            return;
        }
        for (WeekEntity e : weekEntityList) {
            e.setTermId(termId);
        }
        getSession().getWeekEntityDao().insertOrReplaceInTx(weekEntityList);
    }

    /**
     * rightParam is stored as the school id, and rows are added without deleting older ones.
     */
    public void saveDimensions(List<DimensionEntity> dimensionEntity, String rightParam) {
        for (DimensionEntity e : dimensionEntity) {
            e.setSchoolId(rightParam);
        }
        getSession().getDimensionEntityDao().insertOrReplaceInTx(dimensionEntity);
    }

    public List<DimensionEntity> queryDimensions(String rightParam) {
        if (TextUtils.isEmpty(rightParam)) {
            return null;
        }
        return getSession().getDimensionEntityDao().queryBuilder()
                .where(DimensionEntityDao.Properties.SchoolId.eq(rightParam))
                .list();
    }

    public void saveGroup(GroupEntity groupEntity) {
        session.getGroupEntityDao().insertOrReplace(groupEntity);
    }

    /**
     * The id joins the student id and the term id, for example "s1-t2". This keeps one report per
     * student and term, and saving again replaces it.
     */
    public void saveReportTemplate(ReportTemplateEntity e, String studentId, String termId) {
        String key = studentId + "-" + termId;
        e.setId(key);
        getSession().getReportTemplateEntityDao().insertOrReplace(e);
    }

    public ReportTemplateEntity queryReportTemplate(String studentId, String termId) {
        QueryBuilder<ReportTemplateEntity> builder = getSession().getReportTemplateEntityDao().queryBuilder();
        String key = studentId + "-" + termId;
        ReportTemplateEntity key1 = builder.where(ReportTemplateEntityDao.Properties.Id.eq(key)).unique();
        return key1;
    }

    /**
     * An empty school id matches all schools, and a tree type of 0 matches all types.
     */
    public List<TreeLevelEntity> queryTreeLevels(String ssxx, int growthTreeCoin) {
        QueryBuilder<TreeLevelEntity> builder = getSession().getTreeLevelEntityDao().queryBuilder();
        if (!TextUtils.isEmpty(ssxx)) {
            builder.where(TreeLevelEntityDao.Properties.SchoolId.eq(ssxx));
        }
        if (growthTreeCoin != 0) {
            builder.where(TreeLevelEntityDao.Properties.TreeType.eq(growthTreeCoin));
        }
        return builder.list();
    }

    /**
     * A null list keeps the stored levels. The entities are not stamped with schoolId, so they
     * must already carry it.
     */
    public synchronized void saveTreeLevels(@Nullable List<TreeLevelEntity> list, String schoolId) {
        if (list == null) {
            return;
        }
        getSession().getTreeLevelEntityDao().queryBuilder()
                .where(TreeLevelEntityDao.Properties.SchoolId.eq(schoolId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        getSession().getTreeLevelEntityDao().insertOrReplaceInTx(list);
    }

    /**
     * Replaces all banners of the school. A null list keeps the stored ones.
     */
    public void saveBanners(String schoolId, List<BannerEntity> list) {
        if (list == null) {
            return;
        }
        for (BannerEntity entity : list) {
            entity.setSchoolId(schoolId);
        }
        getSession().getBannerEntityDao().queryBuilder()
                .where(BannerEntityDao.Properties.SchoolId.eq(schoolId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        getSession().getBannerEntityDao().insertOrReplaceInTx(list);

    }

    public List<BannerEntity> queryBanners(String schoolId) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        return getSession().getBannerEntityDao().queryBuilder()
                .where(BannerEntityDao.Properties.SchoolId.eq(schoolId)).list();

    }

    public void saveAwardCache(String schoolId, AwardCacheEntity entity) {
        entity.setSchoolId(schoolId);
        getSession().getAwardCacheEntityDao().insertOrReplaceInTx(entity);
    }

    public AwardCacheEntity getAwardCache(String schoolId) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        return getSession().getAwardCacheEntityDao().queryBuilder().where(AwardCacheEntityDao.Properties.SchoolId.eq(schoolId)).unique();
    }

    public List<AwardCategory> queryAwardCategories(String schoolId, int layer) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        return getSession().getAwardCategoryDao().queryBuilder()
                .where(AwardCategoryDao.Properties.SchoolId.eq(schoolId))
                .where(AwardCategoryDao.Properties.MemberType.eq(layer))
                .list();
    }

    public List<ExamEntity> queryExams(String schoolId, String termId) {
        return getSession().getExamEntityDao().queryBuilder()
                .where(ExamEntityDao.Properties.SchoolId.eq(schoolId))
                .where(ExamEntityDao.Properties.TermId.eq(termId))
                .list();
    }

    public List<ExamResultEntity> queryExamResults(String schoolId, String termId, String studentId, String examId) {
        return getSession().getExamResultEntityDao().queryBuilder()
                .where(ExamResultEntityDao.Properties.SchoolId.eq(schoolId))
                .where(ExamResultEntityDao.Properties.TermId.eq(termId))
                .where(ExamResultEntityDao.Properties.StudentId.eq(studentId))
                .where(ExamResultEntityDao.Properties.ExamId.eq(examId))
                .list();
    }

    /**
     * A non-empty Commons list is returned without touching the database. A database result is
     * cached only when it is non-empty, so an empty school is queried again on every call.
     */
    public final List<EvalutionIndexInfo> getSchoolIndexes(String schoolId) {
        List<EvalutionIndexInfo> schoolIndexs = Commons.Companion.getInstance().getSchoolIndexs();

        if (schoolIndexs != null && schoolIndexs.size() > 0) {
            return schoolIndexs;
        }

        List<EvalutionIndexInfo> indexInfos = querySchoolIndexes(schoolId);
        if (indexInfos != null && indexInfos.size() > 0) {
            Commons.Companion.getInstance().setSchoolIndexs(indexInfos);
        }

        return indexInfos;
    }

    // indexClassify 0 returns every index of the school
    public List<EvalutionIndexInfo> getSchoolIndexesByClassify(String schoolId, int indexClassify) {
        List<EvalutionIndexInfo> list = new ArrayList<>();
        for (EvalutionIndexInfo info : getSchoolIndexes(schoolId)) {
            if (indexClassify != 0 && info.getIndexClassify() != indexClassify) {
                continue;
            }
            list.add(info);
        }
        return list;
    }


    /**
     * Keeps one score row per school, term and class.
     */
    public void saveClassTreeScore(ClassTreeScoreEntity scoreEntity) {
        getSession().getClassTreeScoreEntityDao().queryBuilder()
                .where(ClassTreeScoreEntityDao.Properties.Ssxx.eq(scoreEntity.getSsxx()))
                .where(ClassTreeScoreEntityDao.Properties.Ssxq.eq(scoreEntity.getSsxq()))
                .where(ClassTreeScoreEntityDao.Properties.BJId.eq(scoreEntity.getBJId()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        getSession().getClassTreeScoreEntityDao().insertOrReplaceInTx(scoreEntity);
    }

    /**
     * Keeps one coin root per student.
     */
    public void saveTreeCoinRoot(TreeCoinRoot treeCoinRoot) {
        getSession().getTreeCoinRootDao().queryBuilder()
                .where(TreeCoinRootDao.Properties.StudentId.eq(treeCoinRoot.getStudentId()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        getSession().getTreeCoinRootDao().insertOrReplaceInTx(treeCoinRoot);
    }

    /**
     * Same fallback as getTodoFootprint: when several rows exist for the student, the first one is
     * returned. An empty id returns null.
     */
    public TreeCoinRoot getTreeCoinRoot(String studentId) {
        if (TextUtils.isEmpty(studentId)) {
            return null;
        }
        try {
            return getSession().getTreeCoinRootDao().queryBuilder()
                    .where(TreeCoinRootDao.Properties.StudentId.eq(studentId))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
            List<TreeCoinRoot> list = getSession().getTreeCoinRootDao().queryBuilder()
                    .where(TreeCoinRootDao.Properties.StudentId.eq(studentId))
                    .list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        }
        return null;
    }

    public GrowthCommentSetEntity getGrowthCommentSet(String schoolId) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        return getSession().getGrowthCommentSetEntityDao().queryBuilder()
                .where(GrowthCommentSetEntityDao.Properties.SchoolId.eq(schoolId))
                .unique();
    }

    public void saveTeacherGroups(String schoolId, List<TeacherGroupEntity> list) {
        for (TeacherGroupEntity entity : list) {
            entity.setSchoolId(schoolId);
        }
        getSession().getTeacherGroupEntityDao().insertOrReplaceInTx(list);

    }

    public List<TeacherGroupEntity> queryTeacherGroups(String schoolId) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        return getSession().getTeacherGroupEntityDao().queryBuilder()
                .where(TeacherGroupEntityDao.Properties.SchoolId.eq(schoolId)).list();

    }

    /**
     * A query failure is printed and yields null, the same result as an empty school id.
     */
    public List<TeacherEntity> queryTeachers(String schoolId) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        try {
            return getSession().getTeacherEntityDao().queryBuilder()
                    .where(TeacherEntityDao.Properties.SchoolId.eq(schoolId)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public TeacherEntity findTeacher(String jgid, String userId) {
        List<TeacherEntity> list = queryTeachers(jgid);
        if (list == null) {
            return null;
        }

        for (TeacherEntity e : list) {
            if (e.getId().equals(userId)) {
                return e;
            }
        }

        return null;
    }

    public List<AddressBookEntity> queryAddressBooks(String orgId) {
        if (TextUtils.isEmpty(orgId)) {
            return null;
        }
        List<AddressBookEntity> list = getSession().getAddressBookEntityDao().queryBuilder()
                .where(AddressBookEntityDao.Properties.ClassId.eq(orgId)).list();
        return list;
    }

    /**
     * Results are ordered descending by FSSJ.
     */
    public List<SystemNoticeBean> querySystemNotices(String schoolId) {
        return getSession().getSystemNoticeBeanDao().queryBuilder()
                .where(SystemNoticeBeanDao.Properties.SchoolId.eq(schoolId))
                .orderDesc(SystemNoticeBeanDao.Properties.FSSJ)
                .list();
    }

    public List<InteractiveEntity> queryInteractives(String schoolId) {
        QueryBuilder<InteractiveEntity> builder = getSession().getInteractiveEntityDao().queryBuilder();
        if (!TextUtils.isEmpty(schoolId)) {
            builder.where(InteractiveEntityDao.Properties.SchoolId.eq(schoolId));
        }
        return builder.list();
    }

    /**
     * Any empty key returns null. The ssxq value is matched against the TermYear column.
     */
    public List<ElectiveBean> queryElectivesByGrade(String schoolId, String gradeId, String ssxq) {
        QueryBuilder<ElectiveBean> builder = getSession().getElectiveBeanDao().queryBuilder();
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        if (TextUtils.isEmpty(gradeId)) {
            return null;
        }
        if (TextUtils.isEmpty(ssxq)) {
            return null;
        }
        builder.where(ElectiveBeanDao.Properties.SchoolId.eq(schoolId))
                .where(ElectiveBeanDao.Properties.GradeId.eq(gradeId))
                .where(ElectiveBeanDao.Properties.TermYear.eq(ssxq));

        return builder.list();
    }

    public void saveCacheSeries(CacheSeriesEntity entity) {
        getSession().getCacheSeriesEntityDao().insertOrReplaceInTx(entity);
    }

    // Modes 290 and 289 share the version entry of mode 12
    public final CacheSeriesEntity findMatchingSeries(int cacheMode, String version, List<CacheSeriesEntity> list) {
        if(cacheMode == 290 || cacheMode == 289) {
            cacheMode = 12;
        }
        for (CacheSeriesEntity entity : list) {
            if(entity.cacheMode == cacheMode && !entity.version.equals(version)) {
                return entity;
            }
        }

        return null;
    }

    public List<CacheSeriesEntity> queryCacheSeries(String schoolId) {
        QueryBuilder<CacheSeriesEntity> queryBuilder = getSession().getCacheSeriesEntityDao().queryBuilder();
        queryBuilder.where(CacheSeriesEntityDao.Properties.SchoolId.eq(schoolId));

        return queryBuilder.list();

    }

    /**
     * Merges the server versions into the stored cache series of the school.
     * A new mode 12 entry is also stored as modes 290 and 289.
     */
    public List<CacheSeriesEntity> mergeCacheSeries(List<CacheSeriesEntity> list, String schoolId) {
        List<CacheSeriesEntity> cachedList = queryCacheSeries(schoolId);
        List<Integer> cachedModes = new ArrayList<>();
        if (cachedList != null) {
            for (CacheSeriesEntity entity : cachedList) {
                cachedModes.add(Integer.valueOf(entity.cacheMode));
                // When the server lists a different version for this mode, the stored version
                // moves to oldVersion and isUpdate goes back to false. For example, a stored mode
                // 5 at version "2" with the server at "3" becomes version "3" and oldVersion "2".
                CacheSeriesEntity newer = findMatchingSeries(entity.cacheMode, entity.version, list);
                if (newer != null) {
                    entity.oldVersion = entity.version;
                    entity.version = newer.version;
                    entity.isUpdate = false;
                }
            }
        }
        // Server entries whose mode is not stored yet are appended. cachedModes grows inside this
        // loop, so a mode listed twice by the server is added only once.
        for (CacheSeriesEntity entity : list) {
            if (!cachedModes.contains(entity.cacheMode)) {
                entity.isUpdate = false;
                // A new mode 12 entry is stored three times: as itself and as copies with modes
                // 290 and 289. findMatchingSeries later maps those two modes back to 12 when it
                // compares versions.
                if (entity.cacheMode == 12) {
                    cachedList.add(entity);
                    CacheSeriesEntity copy290 = CacheSeriesCopier.copy(entity);
                    copy290.cacheMode = 290;
                    cachedList.add(copy290);
                    CacheSeriesEntity copy289 = CacheSeriesCopier.copy(entity);
                    copy289.cacheMode = 289;
                    cachedList.add(copy289);
                } else {
                    cachedList.add(entity);
                }
                cachedModes.add(Integer.valueOf(entity.cacheMode));
            }
        }
        Log.e("cacheVersions", ">>>>>>>>>>>" + new Gson().toJson(cachedList));
        // The whole merged list is written back, including entries whose version did not change.
        getSession().getCacheSeriesEntityDao().insertOrReplaceInTx(cachedList);
        return cachedList;
    }

    /**
     * The logged-in user's org id is used as the school id. Returns null when no user is set.
     */
    public List<CacheSeriesEntity> getCurrentCacheSeries() {
        UserBean userBean = Commons.Companion.getInstance().getUserBean();
        if (userBean == null) {
            return null;
        }
        return queryCacheSeries(userBean.getOrgId());
    }

    /**
     * Returns null when an argument is null or no template exists. userId is matched against the
     * TeacherId column.
     */
    public List<TemplateInfo> queryTemplateInfos(String evaId, String userId) {
        if (evaId == null || userId == null) {
            return null;
        }
        TemplateEntity entity = (TemplateEntity) getSession().getTemplateEntityDao().queryBuilder()
                .where(TemplateEntityDao.Properties.EvaluateId.eq(evaId))
                .where(TemplateEntityDao.Properties.TeacherId.eq(userId))
                .unique();

        if (entity == null) {
            return null;
        }
        return entity.getInfoList();
    }

    /**
     * The in-memory active list is cleared first so that no stale list outlives the tables. All
     * tables are then dropped and recreated; lists held by Commons are not touched here.
     */
    public void resetDatabase() {
        resetActiveCache();
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster master = new DaoMaster(db);
        DaoMaster.dropAllTables(master.getDatabase(), true);
        DaoMaster.createAllTables(master.getDatabase(), true);
    }
}
