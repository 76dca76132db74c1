/*
 * Loads and edits student groups for a class or an evaluation. Group lists go through
 * loadGroupsWithCache. It returns the database copy when its cache version matches the one
 * AppSessionManager holds for the group type; otherwise it fetches, sorts and saves, and filters
 * evaluation groups by course. Member lists are zipped with the class's students, so each member
 * gains name, gender and photo and only enabled students remain. The remaining write operations
 * each send a GroupRequest to apiServer and return the wrapped reply.
 */
package app.evaluation;

import android.text.TextUtils;
import android.util.Log;

import app.common.AppSessionManager;

import com.google.gson.Gson;
import com.albevik.base.base.BaseModel;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.GroupEntity;
import com.albevik.base.entity.StudentEntity;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.request.GroupMember;
import com.albevik.base.entity.request.GroupRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.rx.RxHelper;

/*************************

 * Des:学生分组的Model层   *

 *************************/
public class GroupModel extends BaseModel {


    /**
     * 从本地数据库加载分组数据
     *
     * @param groupRequest
     * @return
     */
    public List<GroupEntity> loadCachedGroups(GroupRequest groupRequest) {
        // Reads groups from the local store by user, type, class, evaluation, course and the
        // ignore-course flag. loadGroupsWithCache treats a null or empty result as a miss.
        return Commons.Companion.getInstance()
                .getGroupsFromDb(groupRequest.getUserId(), groupRequest.getGroupType(),
                        groupRequest.getClassId(),
                        groupRequest.getEvaId(), groupRequest.getCourseId(),
                        groupRequest.isIgoreCourse());
    }

    /**
     * Description：获取装班小组，评价小组信息
     *
     * @param groupRequest
     * @return
     */
    public Observable<BaseBean<List<GroupEntity>>> loadGroupsWithCache(final GroupRequest groupRequest) {
        List<GroupEntity> dbList = loadCachedGroups(groupRequest);
        // Group type 1 reads AppSessionManager version key 2, and every other type reads key 7.
        // The value must be non-null, because equals is called on it in the version check, and it
        // is saved with fetched groups.
        String versionType;
        if (groupRequest.getGroupType() == 1) {
            versionType = AppSessionManager.instance.getCacheVersion(2);
        } else {
            versionType = AppSessionManager.instance.getCacheVersion(7);
        }
        if (dbList != null && dbList.size() > 0) {
            // Stored groups are sorted by number ascending, so numbers 3, 1, 2 become 1, 2, 3. The
            // cached copy is served only when the first group's cache version equals the current
            // one.
            Collections.sort(dbList, (o1, o2) -> compareByNumber(o1, o2));
            final BaseBean<List<GroupEntity>> fromDb = new BaseBean<>();
            fromDb.setCode(0);
            fromDb.setTarget(dbList);
            Log.e("TAG>>>>>>>>>>>", new Gson().toJson(fromDb));
            if (versionType.equals(dbList.get(0).getCacheVersion())) {
                return Observable.just(fromDb).compose(RxHelper.RxSchedulers.transformer());
            }
        }
        // Sets the delete flag on the caller's request, then passes new GroupRequest(groupRequest)
        // to the server.
        groupRequest.setIsDelete(1);
        return apiServer.getGroups(new GroupRequest(groupRequest))
                .compose(RxHelper.RxSchedulers.transformer())
                .flatMap(new Function<BaseBean<List<GroupEntity>>, ObservableSource<BaseBean<List<GroupEntity>>>>() {
                    @Override
                    public ObservableSource<BaseBean<List<GroupEntity>>> apply(final BaseBean<List<GroupEntity>> listBaseBean) throws Exception {
                        if (listBaseBean.isSuccessful()) {
                            List<GroupEntity> groupEntities = listBaseBean.getTarget();
                            // The full sorted list is saved with the current version before any
                            // course filtering, so the database keeps every group while the reply
                            // to the caller may be narrowed.
                            Collections.sort(groupEntities, (o1, o2) -> compareByNumberAsc(o1, o2));
                            Commons.Companion.getInstance().saveGroups(groupEntities,
                                    groupRequest.getUserId(), groupRequest.getGroupType(),
                                    groupRequest.getClassId(), groupRequest.getEvaId(), versionType);
                            // For evaluation groups with a course id, only groups with that exact
                            // course id are returned, and groups with a null course id are
                            // dropped. Type 1 groups are never filtered.
                            if (!TextUtils.isEmpty(groupRequest.getCourseId()) && groupRequest.getGroupType() != 1) {
                                List<GroupEntity> tempList = new ArrayList<>();
                                for (GroupEntity groupEntity : groupEntities) {
                                    if (groupEntity.getCourseId() != null &&
                                            groupEntity.getCourseId().equals(groupRequest.getCourseId())) {
                                        tempList.add(groupEntity);
                                    }
                                }
                                listBaseBean.setTarget(tempList);
                            }
                        }
                        return Observable.just(listBaseBean);
                    }
                });

    }

    /**
     * 加载班级分组
     *
     * @param classId
     * @param objectId
     * @return
     */
    public Observable<BaseBean<List<GroupEntity>>> loadGroupsByClass(String classId, String objectId) {
        // Class groups need no evaluation or course id, so both are passed as null.
        return loadGroupsByType(null, classId, null, objectId, 1);
    }

    /**
     * 根据评价 ID 和分组类型加载小组数据
     *
     * @param evaId
     * @param classId
     * @param courseId
     * @param objectId
     * @param type
     * @return
     */
    public Observable<BaseBean<List<GroupEntity>>> loadGroupsByType(String evaId, String classId, String courseId, String objectId, int type) {
        return loadGroups(evaId, classId, courseId, objectId, type, false);
    }

    /**
     * 加载分组信息
     *
     * @param evaId
     * @param classId
     * @param courseId
     * @param objectId
     * @param groupType
     * @param ignoreCourse
     * @return
     */
    public Observable<BaseBean<List<GroupEntity>>> loadGroups(String evaId, String classId, String courseId, String objectId, int groupType, boolean ignoreCourse) {
        // Type 1 builds a class-group request without an evaluation id. Any other value is sent as
        // type 2 with evaId, so for example 5 becomes 2.
        GroupRequest groupRequest = new GroupRequest();
        groupRequest.setUserId(objectId);
        groupRequest.setClassId(classId);
        groupRequest.setCourseId(courseId);
        if (groupType == 1) {
            groupRequest.setGroupType(1);
        } else {
            groupRequest.setEvaId(evaId);
            groupRequest.setGroupType(2);
        }
        groupRequest.setIgoreCourse(ignoreCourse);
        return loadGroupsWithCache(groupRequest);
    }

    /**
     * 根据评价ID 加载小组信息
     *
     * @param evaId
     * @param objectId
     * @param classId
     * @param courseId
     * @return
     */
    public Observable<BaseBean<List<GroupEntity>>> loadGroupsForEvaluation(String evaId, String objectId, String classId, String courseId) {
        return loadGroupsByType(evaId, classId, courseId, objectId, 2);
    }


    /**
     * Description：获取小组成员列表
     *
     * @param groupRequest
     * @return
     */
    public Observable<BaseBean<List<GroupMember>>> fetchGroupMembers(GroupRequest groupRequest) {
        return apiServer.getGroupMembers(groupRequest)
                .compose(RxHelper.RxSchedulers.transformer());
    }


    /**
     * 加载小组成员并补充学生详情，过滤已禁用的学生
     *
     * @param request
     * @param classId
     * @param gradeType
     * @param classType
     * @return
     */
    public Observable<BaseBean<List<GroupMember>>> loadGroupMembersWithStudents(GroupRequest request,
                                                                               String classId,
                                                                               int gradeType,
                                                                               int classType) {
        // A term not stored locally sends no term year, and the current term's is used.
        TermEntity termEntity = Commons.Companion.getInstance().getTermEntity(request.getTermId());
        StudentModel studentModel = new StudentModel();
        // Class type 2 takes the class id from the parameter, and every other type takes it from
        // the request.
        String actualClassId =classType == 2 ? classId:request.getClassId();
        // Both calls must emit before the members are merged, and an error from either fails the
        // result.
        return Observable.zip(studentModel.loadStudents(actualClassId,
                gradeType, classType, termEntity == null ? null : termEntity.getTermYear(), request.getSchoolId()),
                fetchGroupMembers(request),
                (studentBean, memberBean) -> fillMemberDetails(studentBean, memberBean));
    }

    private BaseBean<List<GroupMember>> fillMemberDetails(BaseBean<List<StudentEntity>> studentBean,
                                                          BaseBean<List<GroupMember>> memberBean)
            throws Exception {
        // Runs only when both replies succeed; otherwise the member reply is returned unchanged.
        // Each member is matched to a student by id and receives name, gender and photo, but is
        // kept only if that student is enabled. Members without a matching student are dropped.
        // For example, members A, B and C, where B has no student and C is disabled, leave only A,
        // in member-list order.
        if (studentBean.isSuccessful() && memberBean.isSuccessful()) {
            List<StudentEntity> studentList = studentBean.getTarget();
            List<GroupMember> memberList = memberBean.getTarget();
            List<GroupMember> result = new ArrayList<>();
            for (GroupMember member : memberList) {
                StudentEntity studentEntity = findStudentById(studentList, member.getStudentId());
                if (studentEntity != null) {
                    member.setName(studentEntity.getName());
                    member.setGender(studentEntity.getGender());
                    member.setPhoto(studentEntity.getPhoto());
                    if (studentEntity.isEnable()) {
                        result.add(member);
                    }
                }
            }
            memberBean.setTarget(result);
        }
        return memberBean;
    }


    /**
     * Returns the first student whose id equals studentId, or null when none matches. Every
     * student id must be non-null, since equals is called on it.
     */
    public final StudentEntity findStudentById(List<StudentEntity> studentList, String studentId) {
        StudentEntity result = null;
        for(StudentEntity entity:studentList){
            if(entity.getId().equals(studentId)){
                result = entity;
                break;
            }
        }
        return result;
    }

    /**
     * Sends the request to apiServer.addGroup, and the reply carries a GroupEntity.
     */
    public Observable<BaseBean<GroupEntity>> fetchGroupEntity(GroupRequest groupRequest) {
        return apiServer.addGroup(groupRequest)
                .compose(RxHelper.RxSchedulers.transformer());
    }

    public Observable<BaseBean<String>> saveGroupResult(GroupRequest groupRequest){
        return apiServer.saveGroupResult(groupRequest)
                .compose(RxHelper.RxSchedulers.transformer());
    }


    public Observable<BaseBean<String>> updateGroupName(GroupRequest groupRequest) {
        return apiServer.updateGroupName(groupRequest)
                .compose(RxHelper.RxSchedulers.transformer());
    }

    public Observable<BaseBean<String>> removeGroupMember(GroupRequest groupRequest){
        return apiServer.removeGroupMember(groupRequest)
                .compose(RxHelper.RxSchedulers.transformer());
    }

    public Observable<BaseBean<String>> submitGroups(GroupRequest groupRequest) {
        return apiServer.submitGroups(groupRequest)
                .compose(RxHelper.RxSchedulers.transformer());
    }



    /**
     * Orders groups by number ascending through comparisons, returning -1, 0 or 1. For example, 2
     * against 5 gives -1. compareByNumberAsc below gives the same results.
     */
    public static int compareByNumber(GroupEntity o1, GroupEntity o2) {
        return o1.getNumber() == o2.getNumber() ? 0 : (o1.getNumber() < o2.getNumber() ? -1 : 1);  //升序
    }

    public static int compareByNumberAsc(GroupEntity o1, GroupEntity o2) {
        return o1.getNumber() == o2.getNumber() ? 0 : (o1.getNumber() < o2.getNumber() ? -1 : 1);  //升序
    }
}
