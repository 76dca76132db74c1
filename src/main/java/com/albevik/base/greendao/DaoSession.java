/*
 * Builds one greenDAO session over a Database. For every DAO class, the constructor takes that
 * class's DaoConfig from the supplied map, clones it, gives the copy an identity scope of the
 * requested type, builds the DAO on the copy with this session as owner, and registers the DAO
 * under its entity class. After that, callers reach DAOs through the getters or through the
 * entity-based methods inherited from AbstractDaoSession, which look DAOs up by entity class.
 * clear() empties the identity scopes of all the copies at once.
 */
package com.albevik.base.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.albevik.base.entity.ActiveCacheEntity;
import com.albevik.base.entity.AddressBookEntity;
import com.albevik.base.entity.AwardCacheEntity;
import com.albevik.base.entity.AwardCategory;
import com.albevik.base.entity.AwardLevel;
import com.albevik.base.entity.BannerEntity;
import com.albevik.base.entity.BreakFile;
import com.albevik.base.entity.CacheEntity;
import com.albevik.base.entity.CacheSeriesEntity;
import com.albevik.base.entity.CacheSpecialEntity;
import com.albevik.base.entity.ClassAndCourseEntity;
import com.albevik.base.entity.ClassTreeScoreEntity;
import com.albevik.base.entity.CourseEntity;
import com.albevik.base.entity.CourseTableEntity;
import com.albevik.base.entity.DimensionEntity;
import com.albevik.base.entity.ElectiveBean;
import com.albevik.base.entity.ElectiveLog;
import com.albevik.base.entity.ExamEntity;
import com.albevik.base.entity.ExamResultEntity;
import com.albevik.base.entity.GroupEntity;
import com.albevik.base.entity.GrowthCommentSetEntity;
import com.albevik.base.entity.GrowthSystemCountEntity;
import com.albevik.base.entity.GrowthSystemEntity;
import com.albevik.base.entity.InteractiveEntity;
import com.albevik.base.entity.LimitEvaluateEntity;
import com.albevik.base.entity.LinkedClassEntity;
import com.albevik.base.entity.MenuEntity;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.PenultIndexEntity;
import com.albevik.base.entity.PromotionEntity;
import com.albevik.base.entity.RankFrequencyEntity;
import com.albevik.base.entity.RankSystemEntity;
import com.albevik.base.entity.SchoolCourseEntity;
import com.albevik.base.entity.SchoolEntity;
import com.albevik.base.entity.StudentEntity;
import com.albevik.base.entity.SwitchSetEntity;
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
import com.albevik.base.entity.TreeCoinRoot;
import com.albevik.base.entity.TreeLevelEntity;
import com.albevik.base.entity.UsedMenuEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.UserEntity;
import com.albevik.base.entity.WeekEntity;
import com.albevik.base.entity.evaluate.ActiveEntity;
import com.albevik.base.entity.evaluate.EvaluateIndexEntity;
import com.albevik.base.entity.evaluate.EvaluateMemberEntity;
import com.albevik.base.entity.evaluate.EvalutionIndexInfo;
import com.albevik.base.entity.evaluate.MutualEntity;
import com.albevik.base.entity.evaluate.QuestionEntity;
import com.albevik.base.entity.evaluate.TemplateEntity;
import com.albevik.base.entity.quarerix.ReportTemplateEntity;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs from the constructor's map, each holding its DAO's table
     * metadata and identity scope. They are kept as fields so clear() can reach the scopes later.
     * Adding an entity means a field here, a clone-and-scope block, a DAO field, a construction, a
     * registration, a clearIdentityScope call and a getter, and leaving any of them out breaks one
     * path.
     */
    private final DaoConfig activeCacheEntityDaoConfig;
    private final DaoConfig addressBookEntityDaoConfig;
    private final DaoConfig awardCacheEntityDaoConfig;
    private final DaoConfig awardCategoryDaoConfig;
    private final DaoConfig awardLevelDaoConfig;
    private final DaoConfig bannerEntityDaoConfig;
    private final DaoConfig breakFileDaoConfig;
    private final DaoConfig cacheEntityDaoConfig;
    private final DaoConfig cacheSeriesEntityDaoConfig;
    private final DaoConfig cacheSpecialEntityDaoConfig;
    private final DaoConfig classAndCourseEntityDaoConfig;
    private final DaoConfig classTreeScoreEntityDaoConfig;
    private final DaoConfig courseEntityDaoConfig;
    private final DaoConfig courseTableEntityDaoConfig;
    private final DaoConfig dimensionEntityDaoConfig;
    private final DaoConfig electiveBeanDaoConfig;
    private final DaoConfig electiveLogDaoConfig;
    private final DaoConfig examEntityDaoConfig;
    private final DaoConfig examResultEntityDaoConfig;
    private final DaoConfig groupEntityDaoConfig;
    private final DaoConfig growthCommentSetEntityDaoConfig;
    private final DaoConfig growthSystemCountEntityDaoConfig;
    private final DaoConfig growthSystemEntityDaoConfig;
    private final DaoConfig interactiveEntityDaoConfig;
    private final DaoConfig limitEvaluateEntityDaoConfig;
    private final DaoConfig linkedClassEntityDaoConfig;
    private final DaoConfig menuEntityDaoConfig;
    private final DaoConfig orgEntityDaoConfig;
    private final DaoConfig penultIndexEntityDaoConfig;
    private final DaoConfig promotionEntityDaoConfig;
    private final DaoConfig rankFrequencyEntityDaoConfig;
    private final DaoConfig rankSystemEntityDaoConfig;
    private final DaoConfig schoolCourseEntityDaoConfig;
    private final DaoConfig schoolEntityDaoConfig;
    private final DaoConfig studentEntityDaoConfig;
    private final DaoConfig switchSetEntityDaoConfig;
    private final DaoConfig systemNoticeBeanDaoConfig;
    private final DaoConfig teacherEntityDaoConfig;
    private final DaoConfig teacherGroupEntityDaoConfig;
    private final DaoConfig termEntityDaoConfig;
    private final DaoConfig termYearEntityDaoConfig;
    private final DaoConfig todoActiveInfoDaoConfig;
    private final DaoConfig todoFootprintInfoDaoConfig;
    private final DaoConfig todoHomeworkInfoDaoConfig;
    private final DaoConfig todoNoticeInfoDaoConfig;
    private final DaoConfig todoPlanInfoDaoConfig;
    private final DaoConfig treeCoinRootDaoConfig;
    private final DaoConfig treeLevelEntityDaoConfig;
    private final DaoConfig usedMenuEntityDaoConfig;
    private final DaoConfig userBeanDaoConfig;
    private final DaoConfig userEntityDaoConfig;
    private final DaoConfig weekEntityDaoConfig;
    /**
     * The configs from here to the end belong to entities from the evaluate subpackage and, last,
     * the quarerix one; they are handled exactly like the base-package configs above.
     */
    private final DaoConfig activeEntityDaoConfig;
    private final DaoConfig evaluateIndexEntityDaoConfig;
    private final DaoConfig evaluateMemberEntityDaoConfig;
    private final DaoConfig evalutionIndexInfoDaoConfig;
    private final DaoConfig mutualEntityDaoConfig;
    private final DaoConfig questionEntityDaoConfig;
    private final DaoConfig templateEntityDaoConfig;
    private final DaoConfig reportTemplateEntityDaoConfig;

    /**
     * One DAO per config above, each built on its matching config. Being final and assigned once,
     * each getter returns the same instance for the life of the session.
     */
    private final ActiveCacheEntityDao activeCacheEntityDao;
    private final AddressBookEntityDao addressBookEntityDao;
    private final AwardCacheEntityDao awardCacheEntityDao;
    private final AwardCategoryDao awardCategoryDao;
    private final AwardLevelDao awardLevelDao;
    private final BannerEntityDao bannerEntityDao;
    private final BreakFileDao breakFileDao;
    private final CacheEntityDao cacheEntityDao;
    private final CacheSeriesEntityDao cacheSeriesEntityDao;
    private final CacheSpecialEntityDao cacheSpecialEntityDao;
    private final ClassAndCourseEntityDao classAndCourseEntityDao;
    private final ClassTreeScoreEntityDao classTreeScoreEntityDao;
    private final CourseEntityDao courseEntityDao;
    private final CourseTableEntityDao courseTableEntityDao;
    private final DimensionEntityDao dimensionEntityDao;
    private final ElectiveBeanDao electiveBeanDao;
    private final ElectiveLogDao electiveLogDao;
    private final ExamEntityDao examEntityDao;
    private final ExamResultEntityDao examResultEntityDao;
    private final GroupEntityDao groupEntityDao;
    private final GrowthCommentSetEntityDao growthCommentSetEntityDao;
    private final GrowthSystemCountEntityDao growthSystemCountEntityDao;
    private final GrowthSystemEntityDao growthSystemEntityDao;
    private final InteractiveEntityDao interactiveEntityDao;
    private final LimitEvaluateEntityDao limitEvaluateEntityDao;
    private final LinkedClassEntityDao linkedClassEntityDao;
    private final MenuEntityDao menuEntityDao;
    private final OrgEntityDao orgEntityDao;
    private final PenultIndexEntityDao penultIndexEntityDao;
    private final PromotionEntityDao promotionEntityDao;
    private final RankFrequencyEntityDao rankFrequencyEntityDao;
    private final RankSystemEntityDao rankSystemEntityDao;
    private final SchoolCourseEntityDao schoolCourseEntityDao;
    private final SchoolEntityDao schoolEntityDao;
    private final StudentEntityDao studentEntityDao;
    private final SwitchSetEntityDao switchSetEntityDao;
    private final SystemNoticeBeanDao systemNoticeBeanDao;
    private final TeacherEntityDao teacherEntityDao;
    private final TeacherGroupEntityDao teacherGroupEntityDao;
    private final TermEntityDao termEntityDao;
    private final TermYearEntityDao termYearEntityDao;
    private final TodoActiveInfoDao todoActiveInfoDao;
    private final TodoFootprintInfoDao todoFootprintInfoDao;
    private final TodoHomeworkInfoDao todoHomeworkInfoDao;
    private final TodoNoticeInfoDao todoNoticeInfoDao;
    private final TodoPlanInfoDao todoPlanInfoDao;
    private final TreeCoinRootDao treeCoinRootDao;
    private final TreeLevelEntityDao treeLevelEntityDao;
    private final UsedMenuEntityDao usedMenuEntityDao;
    private final UserBeanDao userBeanDao;
    private final UserEntityDao userEntityDao;
    private final WeekEntityDao weekEntityDao;
    private final ActiveEntityDao activeEntityDao;
    private final EvaluateIndexEntityDao evaluateIndexEntityDao;
    private final EvaluateMemberEntityDao evaluateMemberEntityDao;
    private final EvalutionIndexInfoDao evalutionIndexInfoDao;
    private final MutualEntityDao mutualEntityDao;
    private final QuestionEntityDao questionEntityDao;
    private final TemplateEntityDao templateEntityDao;
    private final ReportTemplateEntityDao reportTemplateEntityDao;

    /**
     * Precondition: daoConfigMap must hold an entry for every DAO class used below. A missing one
     * makes get return null, and the clone() call on it throws a NullPointerException, so no
     * session is created. The one IdentityScopeType given here is applied to every DAO, so a
     * single session never mixes scoped and unscoped DAOs.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to AbstractDaoSession, which keeps it for getDatabase() and for
        // running work in transactions across DAOs.
        super(db);

        // The clone matters because initIdentityScope changes the config it is called on. Scoping
        // a copy gives this session its own entity cache and leaves the map's entry as it was.
        // Without it, two sessions built from one map would share a cache, and clearing one would
        // empty the other's.
        activeCacheEntityDaoConfig = daoConfigMap.get(ActiveCacheEntityDao.class).clone();
        // With IdentityScopeType.Session, a DAO keeps loaded entities by primary key and hands
        // back the same instance on repeated loads; with IdentityScopeType.None no cache is kept
        // and each load builds a new object.
        activeCacheEntityDaoConfig.initIdentityScope(type);

        addressBookEntityDaoConfig = daoConfigMap.get(AddressBookEntityDao.class).clone();
        addressBookEntityDaoConfig.initIdentityScope(type);

        awardCacheEntityDaoConfig = daoConfigMap.get(AwardCacheEntityDao.class).clone();
        awardCacheEntityDaoConfig.initIdentityScope(type);

        awardCategoryDaoConfig = daoConfigMap.get(AwardCategoryDao.class).clone();
        awardCategoryDaoConfig.initIdentityScope(type);

        awardLevelDaoConfig = daoConfigMap.get(AwardLevelDao.class).clone();
        awardLevelDaoConfig.initIdentityScope(type);

        bannerEntityDaoConfig = daoConfigMap.get(BannerEntityDao.class).clone();
        bannerEntityDaoConfig.initIdentityScope(type);

        breakFileDaoConfig = daoConfigMap.get(BreakFileDao.class).clone();
        breakFileDaoConfig.initIdentityScope(type);

        cacheEntityDaoConfig = daoConfigMap.get(CacheEntityDao.class).clone();
        cacheEntityDaoConfig.initIdentityScope(type);

        cacheSeriesEntityDaoConfig = daoConfigMap.get(CacheSeriesEntityDao.class).clone();
        cacheSeriesEntityDaoConfig.initIdentityScope(type);

        cacheSpecialEntityDaoConfig = daoConfigMap.get(CacheSpecialEntityDao.class).clone();
        cacheSpecialEntityDaoConfig.initIdentityScope(type);

        classAndCourseEntityDaoConfig = daoConfigMap.get(ClassAndCourseEntityDao.class).clone();
        classAndCourseEntityDaoConfig.initIdentityScope(type);

        classTreeScoreEntityDaoConfig = daoConfigMap.get(ClassTreeScoreEntityDao.class).clone();
        classTreeScoreEntityDaoConfig.initIdentityScope(type);

        courseEntityDaoConfig = daoConfigMap.get(CourseEntityDao.class).clone();
        courseEntityDaoConfig.initIdentityScope(type);

        courseTableEntityDaoConfig = daoConfigMap.get(CourseTableEntityDao.class).clone();
        courseTableEntityDaoConfig.initIdentityScope(type);

        dimensionEntityDaoConfig = daoConfigMap.get(DimensionEntityDao.class).clone();
        dimensionEntityDaoConfig.initIdentityScope(type);

        electiveBeanDaoConfig = daoConfigMap.get(ElectiveBeanDao.class).clone();
        electiveBeanDaoConfig.initIdentityScope(type);

        electiveLogDaoConfig = daoConfigMap.get(ElectiveLogDao.class).clone();
        electiveLogDaoConfig.initIdentityScope(type);

        examEntityDaoConfig = daoConfigMap.get(ExamEntityDao.class).clone();
        examEntityDaoConfig.initIdentityScope(type);

        examResultEntityDaoConfig = daoConfigMap.get(ExamResultEntityDao.class).clone();
        examResultEntityDaoConfig.initIdentityScope(type);

        groupEntityDaoConfig = daoConfigMap.get(GroupEntityDao.class).clone();
        groupEntityDaoConfig.initIdentityScope(type);

        growthCommentSetEntityDaoConfig = daoConfigMap.get(GrowthCommentSetEntityDao.class).clone();
        growthCommentSetEntityDaoConfig.initIdentityScope(type);

        growthSystemCountEntityDaoConfig = daoConfigMap.get(GrowthSystemCountEntityDao.class).clone();
        growthSystemCountEntityDaoConfig.initIdentityScope(type);

        growthSystemEntityDaoConfig = daoConfigMap.get(GrowthSystemEntityDao.class).clone();
        growthSystemEntityDaoConfig.initIdentityScope(type);

        interactiveEntityDaoConfig = daoConfigMap.get(InteractiveEntityDao.class).clone();
        interactiveEntityDaoConfig.initIdentityScope(type);

        limitEvaluateEntityDaoConfig = daoConfigMap.get(LimitEvaluateEntityDao.class).clone();
        limitEvaluateEntityDaoConfig.initIdentityScope(type);

        linkedClassEntityDaoConfig = daoConfigMap.get(LinkedClassEntityDao.class).clone();
        linkedClassEntityDaoConfig.initIdentityScope(type);

        menuEntityDaoConfig = daoConfigMap.get(MenuEntityDao.class).clone();
        menuEntityDaoConfig.initIdentityScope(type);

        orgEntityDaoConfig = daoConfigMap.get(OrgEntityDao.class).clone();
        orgEntityDaoConfig.initIdentityScope(type);

        penultIndexEntityDaoConfig = daoConfigMap.get(PenultIndexEntityDao.class).clone();
        penultIndexEntityDaoConfig.initIdentityScope(type);

        promotionEntityDaoConfig = daoConfigMap.get(PromotionEntityDao.class).clone();
        promotionEntityDaoConfig.initIdentityScope(type);

        rankFrequencyEntityDaoConfig = daoConfigMap.get(RankFrequencyEntityDao.class).clone();
        rankFrequencyEntityDaoConfig.initIdentityScope(type);

        rankSystemEntityDaoConfig = daoConfigMap.get(RankSystemEntityDao.class).clone();
        rankSystemEntityDaoConfig.initIdentityScope(type);

        schoolCourseEntityDaoConfig = daoConfigMap.get(SchoolCourseEntityDao.class).clone();
        schoolCourseEntityDaoConfig.initIdentityScope(type);

        schoolEntityDaoConfig = daoConfigMap.get(SchoolEntityDao.class).clone();
        schoolEntityDaoConfig.initIdentityScope(type);

        studentEntityDaoConfig = daoConfigMap.get(StudentEntityDao.class).clone();
        studentEntityDaoConfig.initIdentityScope(type);

        switchSetEntityDaoConfig = daoConfigMap.get(SwitchSetEntityDao.class).clone();
        switchSetEntityDaoConfig.initIdentityScope(type);

        systemNoticeBeanDaoConfig = daoConfigMap.get(SystemNoticeBeanDao.class).clone();
        systemNoticeBeanDaoConfig.initIdentityScope(type);

        teacherEntityDaoConfig = daoConfigMap.get(TeacherEntityDao.class).clone();
        teacherEntityDaoConfig.initIdentityScope(type);

        teacherGroupEntityDaoConfig = daoConfigMap.get(TeacherGroupEntityDao.class).clone();
        teacherGroupEntityDaoConfig.initIdentityScope(type);

        termEntityDaoConfig = daoConfigMap.get(TermEntityDao.class).clone();
        termEntityDaoConfig.initIdentityScope(type);

        termYearEntityDaoConfig = daoConfigMap.get(TermYearEntityDao.class).clone();
        termYearEntityDaoConfig.initIdentityScope(type);

        todoActiveInfoDaoConfig = daoConfigMap.get(TodoActiveInfoDao.class).clone();
        todoActiveInfoDaoConfig.initIdentityScope(type);

        todoFootprintInfoDaoConfig = daoConfigMap.get(TodoFootprintInfoDao.class).clone();
        todoFootprintInfoDaoConfig.initIdentityScope(type);

        todoHomeworkInfoDaoConfig = daoConfigMap.get(TodoHomeworkInfoDao.class).clone();
        todoHomeworkInfoDaoConfig.initIdentityScope(type);

        todoNoticeInfoDaoConfig = daoConfigMap.get(TodoNoticeInfoDao.class).clone();
        todoNoticeInfoDaoConfig.initIdentityScope(type);

        todoPlanInfoDaoConfig = daoConfigMap.get(TodoPlanInfoDao.class).clone();
        todoPlanInfoDaoConfig.initIdentityScope(type);

        treeCoinRootDaoConfig = daoConfigMap.get(TreeCoinRootDao.class).clone();
        treeCoinRootDaoConfig.initIdentityScope(type);

        treeLevelEntityDaoConfig = daoConfigMap.get(TreeLevelEntityDao.class).clone();
        treeLevelEntityDaoConfig.initIdentityScope(type);

        usedMenuEntityDaoConfig = daoConfigMap.get(UsedMenuEntityDao.class).clone();
        usedMenuEntityDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);

        weekEntityDaoConfig = daoConfigMap.get(WeekEntityDao.class).clone();
        weekEntityDaoConfig.initIdentityScope(type);

        // The clone blocks do not depend on each other, so their order among themselves does not
        // matter; what matters is that all of them run before any DAO is built below.
        activeEntityDaoConfig = daoConfigMap.get(ActiveEntityDao.class).clone();
        activeEntityDaoConfig.initIdentityScope(type);

        evaluateIndexEntityDaoConfig = daoConfigMap.get(EvaluateIndexEntityDao.class).clone();
        evaluateIndexEntityDaoConfig.initIdentityScope(type);

        evaluateMemberEntityDaoConfig = daoConfigMap.get(EvaluateMemberEntityDao.class).clone();
        evaluateMemberEntityDaoConfig.initIdentityScope(type);

        evalutionIndexInfoDaoConfig = daoConfigMap.get(EvalutionIndexInfoDao.class).clone();
        evalutionIndexInfoDaoConfig.initIdentityScope(type);

        mutualEntityDaoConfig = daoConfigMap.get(MutualEntityDao.class).clone();
        mutualEntityDaoConfig.initIdentityScope(type);

        questionEntityDaoConfig = daoConfigMap.get(QuestionEntityDao.class).clone();
        questionEntityDaoConfig.initIdentityScope(type);

        templateEntityDaoConfig = daoConfigMap.get(TemplateEntityDao.class).clone();
        templateEntityDaoConfig.initIdentityScope(type);

        // Each final config field must be assigned exactly once in this constructor, so skipping
        // one here fails at compile time, whereas a missing map entry fails only at run time.
        reportTemplateEntityDaoConfig = daoConfigMap.get(ReportTemplateEntityDao.class).clone();
        reportTemplateEntityDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope because AbstractDao's
        // constructor reads the scope from the config; scoping a config after its DAO exists would
        // leave that DAO without the cache.
        activeCacheEntityDao = new ActiveCacheEntityDao(activeCacheEntityDaoConfig, this);
        addressBookEntityDao = new AddressBookEntityDao(addressBookEntityDaoConfig, this);
        awardCacheEntityDao = new AwardCacheEntityDao(awardCacheEntityDaoConfig, this);
        awardCategoryDao = new AwardCategoryDao(awardCategoryDaoConfig, this);
        awardLevelDao = new AwardLevelDao(awardLevelDaoConfig, this);
        bannerEntityDao = new BannerEntityDao(bannerEntityDaoConfig, this);
        breakFileDao = new BreakFileDao(breakFileDaoConfig, this);
        cacheEntityDao = new CacheEntityDao(cacheEntityDaoConfig, this);
        cacheSeriesEntityDao = new CacheSeriesEntityDao(cacheSeriesEntityDaoConfig, this);
        cacheSpecialEntityDao = new CacheSpecialEntityDao(cacheSpecialEntityDaoConfig, this);
        // ClassAndCourseEntityDao, ClassTreeScoreEntityDao, CourseEntityDao and
        // CourseTableEntityDao take this session only to forward it, with the config, to
        // AbstractDao's two-argument constructor.
        classAndCourseEntityDao = new ClassAndCourseEntityDao(classAndCourseEntityDaoConfig, this);
        classTreeScoreEntityDao = new ClassTreeScoreEntityDao(classTreeScoreEntityDaoConfig, this);
        courseEntityDao = new CourseEntityDao(courseEntityDaoConfig, this);
        // CourseTableEntityDao creates its own CourseTableInfoCoverter while being constructed, so
        // each session's DAO converts schedule lists with its own converter instance.
        courseTableEntityDao = new CourseTableEntityDao(courseTableEntityDaoConfig, this);
        dimensionEntityDao = new DimensionEntityDao(dimensionEntityDaoConfig, this);
        electiveBeanDao = new ElectiveBeanDao(electiveBeanDaoConfig, this);
        electiveLogDao = new ElectiveLogDao(electiveLogDaoConfig, this);
        examEntityDao = new ExamEntityDao(examEntityDaoConfig, this);
        examResultEntityDao = new ExamResultEntityDao(examResultEntityDaoConfig, this);
        groupEntityDao = new GroupEntityDao(groupEntityDaoConfig, this);
        growthCommentSetEntityDao = new GrowthCommentSetEntityDao(growthCommentSetEntityDaoConfig, this);
        growthSystemCountEntityDao = new GrowthSystemCountEntityDao(growthSystemCountEntityDaoConfig, this);
        growthSystemEntityDao = new GrowthSystemEntityDao(growthSystemEntityDaoConfig, this);
        interactiveEntityDao = new InteractiveEntityDao(interactiveEntityDaoConfig, this);
        limitEvaluateEntityDao = new LimitEvaluateEntityDao(limitEvaluateEntityDaoConfig, this);
        linkedClassEntityDao = new LinkedClassEntityDao(linkedClassEntityDaoConfig, this);
        menuEntityDao = new MenuEntityDao(menuEntityDaoConfig, this);
        orgEntityDao = new OrgEntityDao(orgEntityDaoConfig, this);
        penultIndexEntityDao = new PenultIndexEntityDao(penultIndexEntityDaoConfig, this);
        promotionEntityDao = new PromotionEntityDao(promotionEntityDaoConfig, this);
        rankFrequencyEntityDao = new RankFrequencyEntityDao(rankFrequencyEntityDaoConfig, this);
        rankSystemEntityDao = new RankSystemEntityDao(rankSystemEntityDaoConfig, this);
        schoolCourseEntityDao = new SchoolCourseEntityDao(schoolCourseEntityDaoConfig, this);
        schoolEntityDao = new SchoolEntityDao(schoolEntityDaoConfig, this);
        studentEntityDao = new StudentEntityDao(studentEntityDaoConfig, this);
        switchSetEntityDao = new SwitchSetEntityDao(switchSetEntityDaoConfig, this);
        systemNoticeBeanDao = new SystemNoticeBeanDao(systemNoticeBeanDaoConfig, this);
        teacherEntityDao = new TeacherEntityDao(teacherEntityDaoConfig, this);
        teacherGroupEntityDao = new TeacherGroupEntityDao(teacherGroupEntityDaoConfig, this);
        termEntityDao = new TermEntityDao(termEntityDaoConfig, this);
        termYearEntityDao = new TermYearEntityDao(termYearEntityDaoConfig, this);
        todoActiveInfoDao = new TodoActiveInfoDao(todoActiveInfoDaoConfig, this);
        todoFootprintInfoDao = new TodoFootprintInfoDao(todoFootprintInfoDaoConfig, this);
        todoHomeworkInfoDao = new TodoHomeworkInfoDao(todoHomeworkInfoDaoConfig, this);
        todoNoticeInfoDao = new TodoNoticeInfoDao(todoNoticeInfoDaoConfig, this);
        todoPlanInfoDao = new TodoPlanInfoDao(todoPlanInfoDaoConfig, this);
        treeCoinRootDao = new TreeCoinRootDao(treeCoinRootDaoConfig, this);
        treeLevelEntityDao = new TreeLevelEntityDao(treeLevelEntityDaoConfig, this);
        usedMenuEntityDao = new UsedMenuEntityDao(usedMenuEntityDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);
        weekEntityDao = new WeekEntityDao(weekEntityDaoConfig, this);
        activeEntityDao = new ActiveEntityDao(activeEntityDaoConfig, this);
        evaluateIndexEntityDao = new EvaluateIndexEntityDao(evaluateIndexEntityDaoConfig, this);
        evaluateMemberEntityDao = new EvaluateMemberEntityDao(evaluateMemberEntityDaoConfig, this);
        evalutionIndexInfoDao = new EvalutionIndexInfoDao(evalutionIndexInfoDaoConfig, this);
        mutualEntityDao = new MutualEntityDao(mutualEntityDaoConfig, this);
        questionEntityDao = new QuestionEntityDao(questionEntityDaoConfig, this);
        templateEntityDao = new TemplateEntityDao(templateEntityDaoConfig, this);
        reportTemplateEntityDao = new ReportTemplateEntityDao(reportTemplateEntityDaoConfig, this);

        // registerDao maps an entity class to its DAO, which is how the inherited entity-based
        // methods such as insert(entity), update, delete, load(Class, key), loadAll and
        // queryBuilder(Class) find the DAO to use. An entity class never registered here cannot go
        // through those methods, even though its DAO field and getter exist.
        registerDao(ActiveCacheEntity.class, activeCacheEntityDao);
        registerDao(AddressBookEntity.class, addressBookEntityDao);
        registerDao(AwardCacheEntity.class, awardCacheEntityDao);
        registerDao(AwardCategory.class, awardCategoryDao);
        registerDao(AwardLevel.class, awardLevelDao);
        registerDao(BannerEntity.class, bannerEntityDao);
        registerDao(BreakFile.class, breakFileDao);
        registerDao(CacheEntity.class, cacheEntityDao);
        registerDao(CacheSeriesEntity.class, cacheSeriesEntityDao);
        registerDao(CacheSpecialEntity.class, cacheSpecialEntityDao);
        // The map key is the entity class object, so CourseEntity and CourseTableEntity get
        // separate DAOs even though both store a course key column.
        registerDao(ClassAndCourseEntity.class, classAndCourseEntityDao);
        registerDao(ClassTreeScoreEntity.class, classTreeScoreEntityDao);
        registerDao(CourseEntity.class, courseEntityDao);
        registerDao(CourseTableEntity.class, courseTableEntityDao);
        registerDao(DimensionEntity.class, dimensionEntityDao);
        registerDao(ElectiveBean.class, electiveBeanDao);
        registerDao(ElectiveLog.class, electiveLogDao);
        registerDao(ExamEntity.class, examEntityDao);
        registerDao(ExamResultEntity.class, examResultEntityDao);
        registerDao(GroupEntity.class, groupEntityDao);
        registerDao(GrowthCommentSetEntity.class, growthCommentSetEntityDao);
        registerDao(GrowthSystemCountEntity.class, growthSystemCountEntityDao);
        registerDao(GrowthSystemEntity.class, growthSystemEntityDao);
        registerDao(InteractiveEntity.class, interactiveEntityDao);
        registerDao(LimitEvaluateEntity.class, limitEvaluateEntityDao);
        registerDao(LinkedClassEntity.class, linkedClassEntityDao);
        registerDao(MenuEntity.class, menuEntityDao);
        registerDao(OrgEntity.class, orgEntityDao);
        registerDao(PenultIndexEntity.class, penultIndexEntityDao);
        registerDao(PromotionEntity.class, promotionEntityDao);
        registerDao(RankFrequencyEntity.class, rankFrequencyEntityDao);
        registerDao(RankSystemEntity.class, rankSystemEntityDao);
        registerDao(SchoolCourseEntity.class, schoolCourseEntityDao);
        registerDao(SchoolEntity.class, schoolEntityDao);
        registerDao(StudentEntity.class, studentEntityDao);
        registerDao(SwitchSetEntity.class, switchSetEntityDao);
        registerDao(SystemNoticeBean.class, systemNoticeBeanDao);
        registerDao(TeacherEntity.class, teacherEntityDao);
        registerDao(TeacherGroupEntity.class, teacherGroupEntityDao);
        registerDao(TermEntity.class, termEntityDao);
        registerDao(TermYearEntity.class, termYearEntityDao);
        registerDao(TodoActiveInfo.class, todoActiveInfoDao);
        registerDao(TodoFootprintInfo.class, todoFootprintInfoDao);
        registerDao(TodoHomeworkInfo.class, todoHomeworkInfoDao);
        registerDao(TodoNoticeInfo.class, todoNoticeInfoDao);
        registerDao(TodoPlanInfo.class, todoPlanInfoDao);
        registerDao(TreeCoinRoot.class, treeCoinRootDao);
        registerDao(TreeLevelEntity.class, treeLevelEntityDao);
        registerDao(UsedMenuEntity.class, usedMenuEntityDao);
        registerDao(UserBean.class, userBeanDao);
        registerDao(UserEntity.class, userEntityDao);
        registerDao(WeekEntity.class, weekEntityDao);
        // Because registration uses Class objects rather than simple names, entities from the
        // evaluate and quarerix subpackages cannot collide with base-package entities of a similar
        // name.
        registerDao(ActiveEntity.class, activeEntityDao);
        registerDao(EvaluateIndexEntity.class, evaluateIndexEntityDao);
        registerDao(EvaluateMemberEntity.class, evaluateMemberEntityDao);
        registerDao(EvalutionIndexInfo.class, evalutionIndexInfoDao);
        registerDao(MutualEntity.class, mutualEntityDao);
        registerDao(QuestionEntity.class, questionEntityDao);
        registerDao(TemplateEntity.class, templateEntityDao);
        registerDao(ReportTemplateEntity.class, reportTemplateEntityDao);
    }
    
    /**
     * Empties every per-session identity scope, leaving the database and the DAOs untouched.
     * Entities callers already hold stay as they are, but later loads build fresh instances from
     * the current rows, which is what makes changes written outside these DAOs, for example by raw
     * SQL, visible again.
     */
    public void clear() {
        activeCacheEntityDaoConfig.clearIdentityScope();
        addressBookEntityDaoConfig.clearIdentityScope();
        awardCacheEntityDaoConfig.clearIdentityScope();
        awardCategoryDaoConfig.clearIdentityScope();
        awardLevelDaoConfig.clearIdentityScope();
        bannerEntityDaoConfig.clearIdentityScope();
        breakFileDaoConfig.clearIdentityScope();
        cacheEntityDaoConfig.clearIdentityScope();
        cacheSeriesEntityDaoConfig.clearIdentityScope();
        cacheSpecialEntityDaoConfig.clearIdentityScope();
        classAndCourseEntityDaoConfig.clearIdentityScope();
        classTreeScoreEntityDaoConfig.clearIdentityScope();
        courseEntityDaoConfig.clearIdentityScope();
        courseTableEntityDaoConfig.clearIdentityScope();
        dimensionEntityDaoConfig.clearIdentityScope();
        electiveBeanDaoConfig.clearIdentityScope();
        electiveLogDaoConfig.clearIdentityScope();
        examEntityDaoConfig.clearIdentityScope();
        examResultEntityDaoConfig.clearIdentityScope();
        groupEntityDaoConfig.clearIdentityScope();
        growthCommentSetEntityDaoConfig.clearIdentityScope();
        growthSystemCountEntityDaoConfig.clearIdentityScope();
        growthSystemEntityDaoConfig.clearIdentityScope();
        interactiveEntityDaoConfig.clearIdentityScope();
        limitEvaluateEntityDaoConfig.clearIdentityScope();
        linkedClassEntityDaoConfig.clearIdentityScope();
        menuEntityDaoConfig.clearIdentityScope();
        orgEntityDaoConfig.clearIdentityScope();
        penultIndexEntityDaoConfig.clearIdentityScope();
        promotionEntityDaoConfig.clearIdentityScope();
        rankFrequencyEntityDaoConfig.clearIdentityScope();
        rankSystemEntityDaoConfig.clearIdentityScope();
        schoolCourseEntityDaoConfig.clearIdentityScope();
        schoolEntityDaoConfig.clearIdentityScope();
        studentEntityDaoConfig.clearIdentityScope();
        switchSetEntityDaoConfig.clearIdentityScope();
        systemNoticeBeanDaoConfig.clearIdentityScope();
        teacherEntityDaoConfig.clearIdentityScope();
        teacherGroupEntityDaoConfig.clearIdentityScope();
        termEntityDaoConfig.clearIdentityScope();
        termYearEntityDaoConfig.clearIdentityScope();
        todoActiveInfoDaoConfig.clearIdentityScope();
        todoFootprintInfoDaoConfig.clearIdentityScope();
        todoHomeworkInfoDaoConfig.clearIdentityScope();
        todoNoticeInfoDaoConfig.clearIdentityScope();
        todoPlanInfoDaoConfig.clearIdentityScope();
        treeCoinRootDaoConfig.clearIdentityScope();
        treeLevelEntityDaoConfig.clearIdentityScope();
        usedMenuEntityDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
        userEntityDaoConfig.clearIdentityScope();
        weekEntityDaoConfig.clearIdentityScope();
        activeEntityDaoConfig.clearIdentityScope();
        evaluateIndexEntityDaoConfig.clearIdentityScope();
        evaluateMemberEntityDaoConfig.clearIdentityScope();
        evalutionIndexInfoDaoConfig.clearIdentityScope();
        mutualEntityDaoConfig.clearIdentityScope();
        questionEntityDaoConfig.clearIdentityScope();
        templateEntityDaoConfig.clearIdentityScope();
        // clear() must name every config field; one left out keeps serving cached instances after
        // a clear, while all the others reload from the database.
        reportTemplateEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance created in the constructor, never null once construction
     * has succeeded, and the same object on every call.
     */
    public ActiveCacheEntityDao getActiveCacheEntityDao() {
        return activeCacheEntityDao;
    }

    public AddressBookEntityDao getAddressBookEntityDao() {
        return addressBookEntityDao;
    }

    public AwardCacheEntityDao getAwardCacheEntityDao() {
        return awardCacheEntityDao;
    }

    public AwardCategoryDao getAwardCategoryDao() {
        return awardCategoryDao;
    }

    public AwardLevelDao getAwardLevelDao() {
        return awardLevelDao;
    }

    public BannerEntityDao getBannerEntityDao() {
        return bannerEntityDao;
    }

    public BreakFileDao getBreakFileDao() {
        return breakFileDao;
    }

    public CacheEntityDao getCacheEntityDao() {
        return cacheEntityDao;
    }

    public CacheSeriesEntityDao getCacheSeriesEntityDao() {
        return cacheSeriesEntityDao;
    }

    public CacheSpecialEntityDao getCacheSpecialEntityDao() {
        return cacheSpecialEntityDao;
    }

    /**
     * Calling insert on the returned DAO runs ClassAndCourseEntityDao.bindValues, so any of the
     * four ids left null is written as NULL.
     */
    public ClassAndCourseEntityDao getClassAndCourseEntityDao() {
        return classAndCourseEntityDao;
    }

    /**
     * Entities loaded through this DAO are built by ClassTreeScoreEntityDao.readEntity, so jf,
     * progress and level always hold a number taken from their NOT NULL columns.
     */
    public ClassTreeScoreEntityDao getClassTreeScoreEntityDao() {
        return classTreeScoreEntityDao;
    }

    /**
     * A plain insert through this DAO can fail on the unique COURSE_ID and KEY index that
     * CourseEntityDao.createTable adds, for example when two entities share both values.
     */
    public CourseEntityDao getCourseEntityDao() {
        return courseEntityDao;
    }

    /**
     * Writing through this DAO passes the entity's schedule list through CourseTableEntityDao's
     * converter before the row is stored, and reading reverses that.
     */
    public CourseTableEntityDao getCourseTableEntityDao() {
        return courseTableEntityDao;
    }

    public DimensionEntityDao getDimensionEntityDao() {
        return dimensionEntityDao;
    }

    public ElectiveBeanDao getElectiveBeanDao() {
        return electiveBeanDao;
    }

    public ElectiveLogDao getElectiveLogDao() {
        return electiveLogDao;
    }

    public ExamEntityDao getExamEntityDao() {
        return examEntityDao;
    }

    public ExamResultEntityDao getExamResultEntityDao() {
        return examResultEntityDao;
    }

    public GroupEntityDao getGroupEntityDao() {
        return groupEntityDao;
    }

    public GrowthCommentSetEntityDao getGrowthCommentSetEntityDao() {
        return growthCommentSetEntityDao;
    }

    public GrowthSystemCountEntityDao getGrowthSystemCountEntityDao() {
        return growthSystemCountEntityDao;
    }

    public GrowthSystemEntityDao getGrowthSystemEntityDao() {
        return growthSystemEntityDao;
    }

    public InteractiveEntityDao getInteractiveEntityDao() {
        return interactiveEntityDao;
    }

    public LimitEvaluateEntityDao getLimitEvaluateEntityDao() {
        return limitEvaluateEntityDao;
    }

    public LinkedClassEntityDao getLinkedClassEntityDao() {
        return linkedClassEntityDao;
    }

    public MenuEntityDao getMenuEntityDao() {
        return menuEntityDao;
    }

    public OrgEntityDao getOrgEntityDao() {
        return orgEntityDao;
    }

    public PenultIndexEntityDao getPenultIndexEntityDao() {
        return penultIndexEntityDao;
    }

    public PromotionEntityDao getPromotionEntityDao() {
        return promotionEntityDao;
    }

    public RankFrequencyEntityDao getRankFrequencyEntityDao() {
        return rankFrequencyEntityDao;
    }

    public RankSystemEntityDao getRankSystemEntityDao() {
        return rankSystemEntityDao;
    }

    public SchoolCourseEntityDao getSchoolCourseEntityDao() {
        return schoolCourseEntityDao;
    }

    public SchoolEntityDao getSchoolEntityDao() {
        return schoolEntityDao;
    }

    public StudentEntityDao getStudentEntityDao() {
        return studentEntityDao;
    }

    public SwitchSetEntityDao getSwitchSetEntityDao() {
        return switchSetEntityDao;
    }

    public SystemNoticeBeanDao getSystemNoticeBeanDao() {
        return systemNoticeBeanDao;
    }

    public TeacherEntityDao getTeacherEntityDao() {
        return teacherEntityDao;
    }

    public TeacherGroupEntityDao getTeacherGroupEntityDao() {
        return teacherGroupEntityDao;
    }

    public TermEntityDao getTermEntityDao() {
        return termEntityDao;
    }

    public TermYearEntityDao getTermYearEntityDao() {
        return termYearEntityDao;
    }

    public TodoActiveInfoDao getTodoActiveInfoDao() {
        return todoActiveInfoDao;
    }

    public TodoFootprintInfoDao getTodoFootprintInfoDao() {
        return todoFootprintInfoDao;
    }

    public TodoHomeworkInfoDao getTodoHomeworkInfoDao() {
        return todoHomeworkInfoDao;
    }

    public TodoNoticeInfoDao getTodoNoticeInfoDao() {
        return todoNoticeInfoDao;
    }

    public TodoPlanInfoDao getTodoPlanInfoDao() {
        return todoPlanInfoDao;
    }

    public TreeCoinRootDao getTreeCoinRootDao() {
        return treeCoinRootDao;
    }

    public TreeLevelEntityDao getTreeLevelEntityDao() {
        return treeLevelEntityDao;
    }

    public UsedMenuEntityDao getUsedMenuEntityDao() {
        return usedMenuEntityDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

    public WeekEntityDao getWeekEntityDao() {
        return weekEntityDao;
    }

    /**
     * The getters from here on return the DAOs for the evaluate and quarerix entities, built and
     * registered by the same steps as the rest.
     */
    public ActiveEntityDao getActiveEntityDao() {
        return activeEntityDao;
    }

    public EvaluateIndexEntityDao getEvaluateIndexEntityDao() {
        return evaluateIndexEntityDao;
    }

    public EvaluateMemberEntityDao getEvaluateMemberEntityDao() {
        return evaluateMemberEntityDao;
    }

    public EvalutionIndexInfoDao getEvalutionIndexInfoDao() {
        return evalutionIndexInfoDao;
    }

    public MutualEntityDao getMutualEntityDao() {
        return mutualEntityDao;
    }

    public QuestionEntityDao getQuestionEntityDao() {
        return questionEntityDao;
    }

    public TemplateEntityDao getTemplateEntityDao() {
        return templateEntityDao;
    }

    public ReportTemplateEntityDao getReportTemplateEntityDao() {
        return reportTemplateEntityDao;
    }

}
