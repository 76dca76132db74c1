/*
 * Loads evaluation indexes, elective-course indexes and questionnaire questions for the evaluation
 * screens, combining replies from apiServer with a local database in GrowthDbManager. School-wide
 * index lists come through loadSchoolIndexes, which reads the database unless CacheSettings
 * reports that index type as valid, and otherwise fetches, stores and marks the type updated.
 * Several loaders zip its result with per-user or per-course requests. Static helpers do the
 * merging inside the zip and map steps, and several error paths become empty lists instead of
 * failed streams. Questionnaire entities are also stored locally, with AppSessionManager key 17
 * deciding when to refetch.
 */
package app.evaluation;

import android.text.TextUtils;
import android.util.Log;

import common.CacheSettings;
import app.common.AppSessionManager;
import app.common.GrowthDbManager;
import app.common.IndexLookup;
import common.QuestionHelper;
import com.albevik.base.common.Commons;

import com.zenlavex.lib.utils.LogUtils;
import com.google.gson.Gson;
import com.albevik.base.base.BaseModel;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.CourseTableEntity;
import com.albevik.base.entity.ElectiveChildIndexBean;
import com.albevik.base.entity.ElectiveIndexBean;
import com.albevik.growthcompass4.elective.bean.ElectiveRequest;
import com.albevik.base.entity.PenultIndexInfo;
import com.albevik.base.entity.evaluate.EvalutionIndexInfo;
import com.albevik.base.entity.evaluate.QuestionEntity;
import com.albevik.base.entity.evaluate.QuestionInfo;
import com.albevik.base.entity.evaluate.QuestionRequest;
import com.albevik.base.entity.evaluate.UserEObjectEntity;
import com.albevik.base.entity.request.EvaluateInfo;
import com.albevik.base.entity.request.EvalutionIndexRequest;
import com.albevik.base.entity.request.SchoolIndexRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.rx.RxHelper;

/*************************

 * Des:评价模式的指标Model层   *

 *************************/
public class EvaluationIndexModel extends BaseModel {

    /**
     * Description：获取评价指标
     *
     * @param userId
     * @param evaId
     * @return
     */
    public Observable<BaseBean<List<EvalutionIndexInfo>>> fetchEvaIndexes(String userId, String evaId) {
        // The request is built from the user id and evaluation id, and the reply stays wrapped, so
        // callers such as attachChildIndexes check isSuccessful themselves.
        EvalutionIndexRequest evalutionIndexRequest = new EvalutionIndexRequest();
        evalutionIndexRequest.setUserId(userId);
        evalutionIndexRequest.setEvaltionId(evaId);
        return apiServer.getEvaluationIndexes(evalutionIndexRequest)
                .compose(RxHelper.RxSchedulers.transformer())
                .compose(RxHelper.RxSchedulers.<BaseBean<List<EvalutionIndexInfo>>>transformer());
    }

    /**
     * Description：获取学校评价指标
     */
    public Observable<List<EvalutionIndexInfo>> fetchSchoolEvaIndexes(String evaId, String schoolId) {
        // Unlike fetchEvaIndexes, this reply is unwrapped by cacheEvaIndexes, so subscribers get a
        // plain list that is never null, and the server result is stored for the school while it
        // is being mapped.
        EvalutionIndexRequest evalutionIndexRequest = new EvalutionIndexRequest();
        evalutionIndexRequest.setEvaId(evaId);
        evalutionIndexRequest.setSchoolId(schoolId);
        return apiServer.getSchoolEvaIndexes(evalutionIndexRequest)
                .map(baseBean -> cacheEvaIndexes(schoolId, baseBean))
                .compose(RxHelper.RxSchedulers.transformer());
    }

    /**
     * Stores a successful reply under the school id and marks CacheSettings key 4 updated, then
     * unwraps the target. A null target comes back as an empty list, so downstream code can
     * iterate without null checks.
     */
    public static List<EvalutionIndexInfo> cacheEvaIndexes(String schoolId, BaseBean<List<EvalutionIndexInfo>> baseBean)
            throws Exception {
        List<EvalutionIndexInfo> evaIndexList = baseBean.getTarget();
        if (baseBean.isSuccessful()) {
            GrowthDbManager.getInstance().saveSchoolIndexes(evaIndexList, schoolId);
            CacheSettings.getInstance().markUpdated(4);
        }
        if (evaIndexList == null) {
            evaIndexList = new ArrayList<>();
        }
        return evaIndexList;
    }

    /**
     * 同步评价指标数据
     *
     * @param evaId
     * @param schoolId
     */
    public void syncEvaIndexes(String evaId, String schoolId) {
        // Fetches only when the database holds no indexes for this school and evaluation, so an
        // existing non-empty cache is not refreshed here. The subscription is not kept, so the
        // request cannot be cancelled. Its lasting effect is the database write inside
        // cacheEvaIndexes, and failures are only logged.
        List<EvalutionIndexInfo> dvaIndexList = GrowthDbManager.getInstance().queryIndexes(schoolId, evaId);
        if (dvaIndexList == null || dvaIndexList.size() <= 0) {
            fetchSchoolEvaIndexes(evaId, schoolId)
                    .subscribe(indexes -> onIndexesLoaded(indexes),
                            throwable -> LogUtils.e(throwable.getMessage()));
        }
    }

    /**
     * Description：选修课指标情况
     */
    public Observable<BaseBean<List<ElectiveIndexBean>>> loadElectiveIndexes(ElectiveRequest request) {
        // The school id is read first and then cleared on the caller's request object, so
        // fetchElectiveIndexes sends the request without it while loadSchoolIndexesByType still
        // uses it. Zip emits only after every source has emitted. An error from the elective or
        // evaluation fetch fails the whole stream, while loadSchoolIndexesByType turns its own
        // errors into an empty list. Teacher id and curricula id serve as the user id and
        // evaluation id of fetchEvaIndexes.
        String schoolId = request.getSchoolId();
        request.setSchoolId(null);
        return Observable.zip(loadSchoolIndexesByType(schoolId,1),fetchElectiveIndexes(request),
                fetchEvaIndexes(request.getTeacherId(),request.getCurriculaId()),
                (indexList,electiveBean,baseBean)-> fillElectiveIndexDetails(indexList,electiveBean,baseBean));
    }

    /**
     * The reply is left wrapped so that fillElectiveIndexDetails and toPenultIndexes can check
     * isSuccessful.
     */
    public Observable<BaseBean<List<ElectiveIndexBean>>> fetchElectiveIndexes(ElectiveRequest request) {
        return apiServer.getElectiveIndexes(request)
                .compose(RxHelper.RxSchedulers.transformer());
    }

    /**
     * Decorates the elective reply in place and returns the same object, and a failed elective
     * reply passes through untouched. Parent names come from the school list alone. Each child is
     * resolved through IndexLookup.findIndex with both the school list and the per-user evaluation
     * list, and copies name, picture, scoring manner, max score, score and index type. Entries
     * with no match keep whatever values the server sent.
     */
    public static BaseBean<List<ElectiveIndexBean>> fillElectiveIndexDetails(List<EvalutionIndexInfo> indexList,
                                                                              BaseBean<List<ElectiveIndexBean>> electiveBean,
                                                                              BaseBean<List<EvalutionIndexInfo>> baseBean)
            throws Exception {
        if (electiveBean.isSuccessful()) {
            List<ElectiveIndexBean> electiveIndexBeans = electiveBean.getTarget();
            List<EvalutionIndexInfo> evaIndexList = baseBean.getTarget();
            for (ElectiveIndexBean electiveIndexBean : electiveIndexBeans) {
                EvalutionIndexInfo indexInfo = IndexLookup.instance.findParentIndex(indexList, electiveIndexBean.getParentIndexId());
                if (indexInfo != null) {
                    electiveIndexBean.setParentIndexName(indexInfo.getName());
                }
                List<ElectiveChildIndexBean> indexBeans = electiveIndexBean.getChildIndexList();
                if (indexBeans != null) {
                    for (ElectiveChildIndexBean electiveChildIndexBean : indexBeans) {
                        EvalutionIndexInfo indexInfo1 = IndexLookup.instance.findIndex(indexList, evaIndexList, electiveChildIndexBean.getIndexId());
                        if (indexInfo1 != null) {
                            electiveChildIndexBean.setIndexName(indexInfo1.getName());
                            electiveChildIndexBean.setLogo(indexInfo1.getPicture());
                            electiveChildIndexBean.setEvaluationMethod(indexInfo1.getScoringManner());
                            electiveChildIndexBean.setFullScore(indexInfo1.getMaxScore());
                            electiveChildIndexBean.setScore(indexInfo1.getScore());
                            electiveChildIndexBean.setMarkType(indexInfo1.getIndexType());
                        }
                    }
                }
                electiveIndexBean.setChildIndexList(indexBeans);
            }
            electiveBean.setTarget(electiveIndexBeans);
        }
        return electiveBean;
    }

    /**
     * 获取上级指标 ID
     *
     * @param request
     * @return
     */
    public Observable<List<PenultIndexInfo>> loadPenultIndexes(ElectiveRequest request) {
        // Handles the school id as loadElectiveIndexes does: it is removed from the caller's
        // request before sending, and the school list is loaded with index type 1.
        String schoolId = request.getSchoolId();
        request.setSchoolId(null);
        return Observable.zip(loadSchoolIndexesByType(schoolId, 1),fetchElectiveIndexes(request),
                (evaIndexes, bean) -> toPenultIndexes(evaIndexes, bean))
                .compose(RxHelper.RxSchedulers.transformer());
    }

    /**
     * Produces one entry for each elective whose parent index is found in the school list,
     * carrying that parent's id and name, in elective order. Entries are not merged, so two
     * electives under one parent give two equal entries. A failed reply yields an empty list.
     */
    public static List<PenultIndexInfo> toPenultIndexes(List<EvalutionIndexInfo> evaIndexes,
                                                        BaseBean<List<ElectiveIndexBean>> bean)
            throws Exception {
        List<PenultIndexInfo> indexIds = new ArrayList<>();
        if (bean.isSuccessful()) {
            for (ElectiveIndexBean electiveIndexBean : bean.getTarget()) {
                EvalutionIndexInfo indexInfo = IndexLookup.instance.findParentIndex(evaIndexes, electiveIndexBean.getParentIndexId());
                if (indexInfo != null) {
                    PenultIndexInfo penultIndexInfo = new PenultIndexInfo();
                    penultIndexInfo.setId(indexInfo.getId());
                    penultIndexInfo.setName(indexInfo.getName());
                    indexIds.add(penultIndexInfo);
                }
            }
        }
        return indexIds;
    }

    public Observable<List<EvalutionIndexInfo>> loadScannedIndexes(String schoolId,
                                                                   final int indexType, final String userId,
                                                                   final List<String> ids, final String evaId) {
        // An empty id list returns at once, without touching the cache or the network.
        if (ids.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }
        Log.e("loadEvaIndexByScan", new Gson().toJson(ids));
        // indexType is mapped by toIndexTypeCode to pick the school list, then reused unchanged
        // for matching in filterScannedIndexes. Errors from the load or the filter become an empty
        // list through fallbackOnScanError.
        return loadIndexesOfType(indexType, schoolId)
                .map(indexes -> filterScannedIndexes(indexType, ids, evaId, userId, indexes))
                .compose(RxHelper.RxSchedulers.transformer())
                .onErrorReturn(throwable -> fallbackOnScanError(throwable));
    }

    /**
     * Keeps an index only when all of these hold: its isEnable value is not 2, its classify equals
     * indexType, its id is among the scanned ids, its index type is 1 and its parent id equals
     * evaId. Each kept index is tagged with userId as its object id. For example, with ids ["a"],
     * evaId "e" and indexType 1, an index {id "a", classify 1, type 1, parent "e"} is kept, and
     * the same index with parent "f" is dropped. evaId must not be null, since equals is called on
     * it.
     */
    public static List<EvalutionIndexInfo> filterScannedIndexes(int indexType,
                                                                 List<String> ids,
                                                                 String evaId,
                                                                 String userId,
                                                                 List<EvalutionIndexInfo> indexes)
            throws Exception {
        List<EvalutionIndexInfo> list = new ArrayList<>();
        if (indexes != null) {
            for (EvalutionIndexInfo bean : indexes) {
                if (bean.getIsEnable() == 2) {
                    continue;
                }
                if (bean.getIndexClassify() == indexType &&
                        ids.contains(bean.getId()) && bean.getIndexType() == 1 && evaId.equals(bean.getParentId())) {
                    bean.setObjectId(userId);
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * Logs the message and substitutes an empty list, so the subscriber sees a normal emission
     * with no indexes.
     */
    public static List<EvalutionIndexInfo> fallbackOnScanError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        return new ArrayList<>();
    }

    /**
     * Description：根据指标类型筛选指标信息
     */
    public Observable<List<EvalutionIndexInfo>> filterIndexesByType(String schoolId,
                                            final int indexType, final List<EvalutionIndexInfo> indexList) {
        // An empty selection returns an empty list without loading the school indexes.
        if (indexList.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }
        return loadIndexesOfType(indexType, schoolId)
                .map(evaIndexList -> filterIndexesByClassify(indexType, indexList, evaIndexList))
                .compose(RxHelper.RxSchedulers.transformer())
                .onErrorReturn(throwable -> fallbackOnError(throwable));
    }

    /**
     * Type 3 goes through QuestionHelper.filterNestedIndexes and every other type through
     * filterDirectIndexes. Both match the loaded school list against the caller's indexList. A
     * null school list yields an empty result rather than an error.
     */
    public static List<EvalutionIndexInfo> filterIndexesByClassify(int indexType,
                                                                   List<EvalutionIndexInfo> indexList,
                                                                   List<EvalutionIndexInfo> evaIndexList)
            throws Exception {
        List<EvalutionIndexInfo> evalutionIndexInfos = new ArrayList<>();
        if (evaIndexList != null) {  //获取评价指标
            if (indexType == 3) {
                List<EvalutionIndexInfo> questionIndexList = QuestionHelper.instance.filterNestedIndexes(evaIndexList, indexList);
                evalutionIndexInfos.addAll(questionIndexList);
            } else {
                List<EvalutionIndexInfo> indexInfos = QuestionHelper.instance.
                        filterDirectIndexes(evaIndexList, indexList);
                evalutionIndexInfos.addAll(indexInfos);
            }
        }
        return evalutionIndexInfos;
    }

    /**
     * Logs the message and substitutes an empty list, so filterIndexesByType never reports a
     * failure to its subscriber.
     */
    public static List<EvalutionIndexInfo> fallbackOnError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        return new ArrayList<>();
    }

    /**
     * Description：获取评价指标信息
     */
    public Observable<List<EvalutionIndexInfo>> loadEvaIndexesWithDetails(String schoolId, int indexType,
                                    List<EvalutionIndexInfo> indexList, String userId, String evaId) {
        // filterIndexesByType swallows its own errors, but a failure in fetchEvaIndexes fails the
        // combined stream.
        return Observable.zip(filterIndexesByType(schoolId, indexType, indexList), fetchEvaIndexes(userId, evaId),
                (evaIndexList, baseBean) -> attachChildIndexes(evaIndexList, baseBean))
                .compose(RxHelper.RxSchedulers.transformer());
    }

    /**
     * When the per-user reply succeeds, each filtered index gets the reply entries whose parent id
     * is its id, appended after its existing children. An index whose child list is null gets
     * nothing, because children are only added to an existing list. A failed reply returns the
     * filtered list unchanged.
     */
    private List<EvalutionIndexInfo> attachChildIndexes(List<EvalutionIndexInfo> evaIndexList,
                                                        BaseBean<List<EvalutionIndexInfo>> baseBean) throws Exception {
        if (baseBean.isSuccessful()) {
            List<EvalutionIndexInfo> list = baseBean.getTarget();

            for (EvalutionIndexInfo evalutionIndexInfo : evaIndexList) {
                List<EvalutionIndexInfo> tempList = collectChildIndexes(
                        evalutionIndexInfo.getId(),
                        evalutionIndexInfo.getObjectId(),
                        list);
                List<EvalutionIndexInfo> indexInfos = evalutionIndexInfo.getChildList();
                if (indexInfos != null) {
                    indexInfos.addAll(tempList);
                    evalutionIndexInfo.setChildList(indexInfos);
                }
            }
        }
        return evaIndexList;
    }

    /**
     * Scans the list and returns, in list order, every entry whose parent id equals parentId. Each
     * match is changed in place to carry userId as its object id and classify 4. Every entry must
     * have a non-null parent id, because equals is called on it.
     */
    public final List<EvalutionIndexInfo> collectChildIndexes(String parentId,
                                                        String userId,
                                                        List<EvalutionIndexInfo> list) {
        List<EvalutionIndexInfo> temp = new ArrayList<>();
        for (EvalutionIndexInfo evalutionIndexInfo1 : list) {
            if (evalutionIndexInfo1.getParentId().equals(parentId)) {
                evalutionIndexInfo1.setObjectId(userId);
                evalutionIndexInfo1.setIndexClassify(4);
                temp.add(evalutionIndexInfo1);
            }
        }
        return temp;
    }

    /**
     * Description：获取课程安排信息
     * @param termYear
     * @param classId 班级ID
     * @param schoolId 学校编号ID
     * @param questioIds 问卷评价题目信息列表
     */
    public final Observable<List<QuestionInfo>> loadQuestionInfos(String termYear,
                                                                String classId,
                                                                String schoolId,
                                                                List<String> questioIds,
                                                                List<UserEObjectEntity> objectList,
                                                                int indexType) {
        // Zips the class's course tables for the term id held by Commons with the questionnaire
        // load. An error in either becomes an empty list through fallbackQuestions.
        return Observable.zip(new CommonModel().loadCourseTables(2, classId, schoolId, Commons.Companion.getInstance().getTermId()),
                loadQuestionnaires(questioIds),
                (tableBean, questionBean) -> buildIndexQuestions( objectList, indexType, tableBean, questionBean))
                .onErrorReturn(throwable -> fallbackQuestions(throwable))
                .compose(RxHelper.RxSchedulers.transformer());
    }

    /**
     * Questions are built only when both replies succeed. QuestionHelper.buildQuestions fills
     * questionInfoList in place from the questions, the course table, the evaluated objects and
     * indexType. Any failure yields an empty list.
     */
    public static List<QuestionInfo> buildIndexQuestions(
                                                         List<UserEObjectEntity> objectList,
                                                         int indexType,
                                                         BaseBean<CourseTableEntity> tableBean,
                                                         BaseBean<List<QuestionEntity>> questionBean)
            throws Exception {
        List<QuestionInfo> questionInfoList = new ArrayList<>();
        if (questionBean.isSuccessful()) {
            if (tableBean.isSuccessful()) {
                CourseTableEntity courseTableEntity = tableBean.getTarget();
                List<QuestionEntity> list = questionBean.getTarget();
                QuestionHelper.instance.buildQuestions(list, courseTableEntity, questionInfoList, objectList, indexType);
            }
        }
        return questionInfoList;
    }

    public static List<QuestionInfo> fallbackQuestions(Throwable throwable) throws Exception {
        Log.e("Error==>", "" + throwable.getMessage());
        return new ArrayList<>();
    }

    /**
     * 加载问卷评价题目信息
     *
     * @param examineList
     * @return
     */
    public Observable<BaseBean<List<QuestionEntity>>> loadQuestionnaires(List<String> examineList) {
        // The database is read first for the requested ids. The network is used when
        // AppSessionManager reports key 17 as valid or when the database has nothing. Otherwise
        // the stored entities are wrapped in a BaseBean with code 0, shaped like a server reply,
        // so callers handle both paths alike.
        List<QuestionEntity> dbList = GrowthDbManager.getInstance().queryQuestionsByIds(examineList);
        if (AppSessionManager.instance.isCacheValid(17) ||
                dbList == null || dbList.size() <= 0) {
            QuestionRequest questionRequest = new QuestionRequest();
            questionRequest.setQuestionnaireIds(examineList);
            return apiServer.getQuestions(questionRequest)
                    .map(baseBean -> cacheQuestionEntities(baseBean))
                    .compose(RxHelper.RxSchedulers.transformer());
        } else {
            BaseBean<List<QuestionEntity>> baseBean = new BaseBean<>();
            baseBean.setCode(0);
            baseBean.setTarget(dbList);
            return Observable.just(baseBean);
        }
    }

    /**
     * A successful reply is saved to the database and key 17 is marked updated. The bean is
     * returned unchanged whether or not it succeeded.
     */
    public static BaseBean<List<QuestionEntity>> cacheQuestionEntities(BaseBean<List<QuestionEntity>> baseBean)
            throws Exception {
        if (baseBean.isSuccessful()) {
            List<QuestionEntity> list = baseBean.getTarget();
            GrowthDbManager.getInstance().saveQuestions(list);
            AppSessionManager.instance.markUpdated(17);
        }
        return baseBean;
    }

    /**
     * Description：获取评价指标下的问卷评价列表信息
     * @param examineList
     * @param classId
     * @param schoolId
     * @param termYear
     * @param startIndexId
     * @param objectList
     * @param indexType
     * @return
     */
    public Observable<List<QuestionInfo>> loadQuestionInfosForIndex(List<String> examineList,
                                                                    String classId,
                                                                    String schoolId,
                                                                    String termYear,
                                                                    String startIndexId,
                                                                    List<UserEObjectEntity> objectList,
                                                                    int indexType) {
        // TextUtils.isEmpty treats null and "" alike, so only a non-empty start index id takes the
        // course-table path. Otherwise only the questionnaires are loaded.
        if (!TextUtils.isEmpty(startIndexId)) {
            return loadQuestionInfos(termYear, classId, schoolId,
                    examineList,
                    objectList, indexType);
        }

        return loadQuestionInfosFrom(examineList, objectList);
    }

    /**
     * Skips the course tables entirely. No error fallback is attached here, so a failed request
     * reaches the subscriber.
     */
    public final Observable<List<QuestionInfo>> loadQuestionInfosFrom(List<String> examineList,
                                                                List<UserEObjectEntity> objectList) {
        return loadQuestionnaires(examineList)
                .map(baseBean -> toQuestionInfos(objectList, baseBean));
    }

    /**
     * QuestionHelper.fillQuestionInfos writes into questionInfoList, and a failed reply yields an
     * empty list.
     */
    public static List<QuestionInfo> toQuestionInfos(List<UserEObjectEntity> objectList, BaseBean<List<QuestionEntity>> baseBean)
            throws Exception {
        List<QuestionInfo> questionInfoList = new ArrayList<>();
        if (baseBean.isSuccessful()) {
            List<QuestionEntity> questionEntities = baseBean.getTarget();
            QuestionHelper.instance.fillQuestionInfos(questionEntities, questionInfoList, objectList);
        }
        return questionInfoList;
    }

    public Observable<List<EvalutionIndexInfo>> loadIndexesOfType(int indexClassify, String schoolId) {
        return loadSchoolIndexesByType(schoolId, toIndexTypeCode(indexClassify));
    }

    /**
     * Values 1, 2 and 3 map to themselves and any other value maps to 0. For example, 4 becomes 0,
     * which loadIndexesOfType then sends as the index type.
     */
    public final int toIndexTypeCode(int indexClassify) {
        int indexClassifyCode = 0;
        if (indexClassify == 1) {
            indexClassifyCode = 1;
        } else if (indexClassify == 2) {
            indexClassifyCode = 2;
        } else if (indexClassify == 3) {
            indexClassifyCode = 3;
        }
        return indexClassifyCode;
    }

    /**
     * The index type also serves as the CacheSettings key inside loadSchoolIndexes.
     */
    public Observable<List<EvalutionIndexInfo>> loadSchoolIndexesByType(String schoolId, int indexType) {
        SchoolIndexRequest indexRequest = new SchoolIndexRequest();
        indexRequest.setSchoolId(schoolId);
        indexRequest.setIndexType(indexType);
        return loadSchoolIndexes(indexRequest);
    }

    public Observable<List<EvalutionIndexInfo>> loadSchoolIndexes(SchoolIndexRequest indexRequest) {
        // The database is used only when CacheSettings reports this index type as not valid and
        // the stored list is non-empty. In every other case the network request runs.
        if (!CacheSettings.getInstance().isCacheValid(indexRequest.getIndexType())) {
            List<EvalutionIndexInfo> indexList = GrowthDbManager.getInstance()
                    .getSchoolIndexesByClassify(indexRequest.getSchoolId(), indexRequest.getIndexType());
            if (indexList != null && indexList.size() > 0) {
                return Observable.just(indexList);
            }
        }
        // cacheSchoolIndexes stores a successful reply and marks it updated under its index type.
        // Request failures become an empty list through fallbackSchoolIndexes.
        return apiServer.getSchoolIndexes(indexRequest)
                .map(baseBean -> cacheSchoolIndexes(indexRequest, baseBean))
                .onErrorReturn(throwable -> fallbackSchoolIndexes(throwable))
                .compose(RxHelper.RxSchedulers.transformer());
    }

    /**
     * Stores the list through saveIndexesWithIds under the school id. A null target yields an
     * empty list.
     */
    public static List<EvalutionIndexInfo> cacheSchoolIndexes(SchoolIndexRequest indexRequest,
                                            BaseBean<List<EvalutionIndexInfo>> baseBean) throws Exception {
        if (baseBean.isSuccessful()) {
            List<EvalutionIndexInfo> schoolIndexList = baseBean.getTarget();
            GrowthDbManager.getInstance().saveIndexesWithIds(schoolIndexList, indexRequest.getSchoolId());
            CacheSettings.getInstance().markUpdated(indexRequest.getIndexType());
        }
        if(baseBean.getTarget()==null){
            return new ArrayList<>();
        }
        return baseBean.getTarget();
    }

    public static List<EvalutionIndexInfo> fallbackSchoolIndexes(Throwable throwable) throws Exception {
        Log.e("throwable=>schoolIndexs", "" + throwable.getMessage());
        return new ArrayList<>();
    }

    /**
     * Success callback for syncEvaIndexes. By the time it runs, cacheEvaIndexes has already stored
     * the list.
     */
    public static void onIndexesLoaded(List<EvalutionIndexInfo> indexes) throws Exception {  }

    /**
     * 提交评价结果
     *
     * @param evaluationInfo
     * @return
     */
    public Observable<BaseBean<Integer>> submitEvaluation(EvaluateInfo evaluationInfo) {
        // The reply stays wrapped, so callers check its status themselves.
        return apiServer.saveEvaluation(evaluationInfo)
                .compose(RxHelper.RxSchedulers.transformer());
    }

}
