/*
 * Ties the app's greenDAO schema together: static helpers create or drop the table of every listed
 * DAO, the open helpers hook those helpers into Android's database lifecycle, and a DaoMaster
 * instance registers every DAO class so it can hand out sessions that share the resulting
 * configuration map. A typical flow opens a database through an OpenHelper subclass, wraps it in
 * DaoMaster, then calls newSession to get DaoSession objects for queries. When SCHEMA_VERSION is
 * higher than the version stored in the database file, DevOpenHelper deletes every table and
 * rebuilds them empty. The DAO lists in createAllTables, dropAllTables and the constructor have to
 * name the same classes, or a table ends up without a registered DAO or the reverse.
 */
package com.albevik.base.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 67): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to both the open helper and AbstractDaoMaster; raising it makes Android call
     * onUpgrade the next time an older file is opened, e.g. a file stored at 66 triggers
     * onUpgrade(db, 66, 67).
     */
    public static final int SCHEMA_VERSION = 67;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO issues its own CREATE TABLE statement; with ifNotExists false, a table that
        // already exists makes SQLite reject the statement, so that form fits only a database with
        // no tables yet, as in onCreate, while true adds IF NOT EXISTS and tolerates existing
        // tables.
        ActiveCacheEntityDao.createTable(db, ifNotExists);
        AddressBookEntityDao.createTable(db, ifNotExists);
        AwardCacheEntityDao.createTable(db, ifNotExists);
        AwardCategoryDao.createTable(db, ifNotExists);
        AwardLevelDao.createTable(db, ifNotExists);
        BannerEntityDao.createTable(db, ifNotExists);
        BreakFileDao.createTable(db, ifNotExists);
        CacheEntityDao.createTable(db, ifNotExists);
        CacheSeriesEntityDao.createTable(db, ifNotExists);
        CacheSpecialEntityDao.createTable(db, ifNotExists);
        ClassAndCourseEntityDao.createTable(db, ifNotExists);
        ClassTreeScoreEntityDao.createTable(db, ifNotExists);
        CourseEntityDao.createTable(db, ifNotExists);
        CourseTableEntityDao.createTable(db, ifNotExists);
        DimensionEntityDao.createTable(db, ifNotExists);
        ElectiveBeanDao.createTable(db, ifNotExists);
        ElectiveLogDao.createTable(db, ifNotExists);
        ExamEntityDao.createTable(db, ifNotExists);
        ExamResultEntityDao.createTable(db, ifNotExists);
        GroupEntityDao.createTable(db, ifNotExists);
        GrowthCommentSetEntityDao.createTable(db, ifNotExists);
        GrowthSystemCountEntityDao.createTable(db, ifNotExists);
        GrowthSystemEntityDao.createTable(db, ifNotExists);
        InteractiveEntityDao.createTable(db, ifNotExists);
        LimitEvaluateEntityDao.createTable(db, ifNotExists);
        LinkedClassEntityDao.createTable(db, ifNotExists);
        MenuEntityDao.createTable(db, ifNotExists);
        OrgEntityDao.createTable(db, ifNotExists);
        PenultIndexEntityDao.createTable(db, ifNotExists);
        PromotionEntityDao.createTable(db, ifNotExists);
        RankFrequencyEntityDao.createTable(db, ifNotExists);
        RankSystemEntityDao.createTable(db, ifNotExists);
        SchoolCourseEntityDao.createTable(db, ifNotExists);
        SchoolEntityDao.createTable(db, ifNotExists);
        StudentEntityDao.createTable(db, ifNotExists);
        SwitchSetEntityDao.createTable(db, ifNotExists);
        SystemNoticeBeanDao.createTable(db, ifNotExists);
        TeacherEntityDao.createTable(db, ifNotExists);
        TeacherGroupEntityDao.createTable(db, ifNotExists);
        TermEntityDao.createTable(db, ifNotExists);
        TermYearEntityDao.createTable(db, ifNotExists);
        TodoActiveInfoDao.createTable(db, ifNotExists);
        TodoFootprintInfoDao.createTable(db, ifNotExists);
        TodoHomeworkInfoDao.createTable(db, ifNotExists);
        TodoNoticeInfoDao.createTable(db, ifNotExists);
        TodoPlanInfoDao.createTable(db, ifNotExists);
        TreeCoinRootDao.createTable(db, ifNotExists);
        TreeLevelEntityDao.createTable(db, ifNotExists);
        UsedMenuEntityDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
        UserEntityDao.createTable(db, ifNotExists);
        WeekEntityDao.createTable(db, ifNotExists);
        ActiveEntityDao.createTable(db, ifNotExists);
        EvaluateIndexEntityDao.createTable(db, ifNotExists);
        EvaluateMemberEntityDao.createTable(db, ifNotExists);
        EvalutionIndexInfoDao.createTable(db, ifNotExists);
        MutualEntityDao.createTable(db, ifNotExists);
        QuestionEntityDao.createTable(db, ifNotExists);
        TemplateEntityDao.createTable(db, ifNotExists);
        ReportTemplateEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table that an older schema never had is skipped instead of raising
        // an error, which lets onUpgrade run on a database created at any earlier version.
        ActiveCacheEntityDao.dropTable(db, ifExists);
        AddressBookEntityDao.dropTable(db, ifExists);
        AwardCacheEntityDao.dropTable(db, ifExists);
        AwardCategoryDao.dropTable(db, ifExists);
        AwardLevelDao.dropTable(db, ifExists);
        BannerEntityDao.dropTable(db, ifExists);
        BreakFileDao.dropTable(db, ifExists);
        CacheEntityDao.dropTable(db, ifExists);
        CacheSeriesEntityDao.dropTable(db, ifExists);
        CacheSpecialEntityDao.dropTable(db, ifExists);
        ClassAndCourseEntityDao.dropTable(db, ifExists);
        ClassTreeScoreEntityDao.dropTable(db, ifExists);
        CourseEntityDao.dropTable(db, ifExists);
        CourseTableEntityDao.dropTable(db, ifExists);
        DimensionEntityDao.dropTable(db, ifExists);
        ElectiveBeanDao.dropTable(db, ifExists);
        ElectiveLogDao.dropTable(db, ifExists);
        ExamEntityDao.dropTable(db, ifExists);
        ExamResultEntityDao.dropTable(db, ifExists);
        GroupEntityDao.dropTable(db, ifExists);
        GrowthCommentSetEntityDao.dropTable(db, ifExists);
        GrowthSystemCountEntityDao.dropTable(db, ifExists);
        GrowthSystemEntityDao.dropTable(db, ifExists);
        InteractiveEntityDao.dropTable(db, ifExists);
        LimitEvaluateEntityDao.dropTable(db, ifExists);
        LinkedClassEntityDao.dropTable(db, ifExists);
        MenuEntityDao.dropTable(db, ifExists);
        OrgEntityDao.dropTable(db, ifExists);
        PenultIndexEntityDao.dropTable(db, ifExists);
        PromotionEntityDao.dropTable(db, ifExists);
        RankFrequencyEntityDao.dropTable(db, ifExists);
        RankSystemEntityDao.dropTable(db, ifExists);
        SchoolCourseEntityDao.dropTable(db, ifExists);
        SchoolEntityDao.dropTable(db, ifExists);
        StudentEntityDao.dropTable(db, ifExists);
        SwitchSetEntityDao.dropTable(db, ifExists);
        SystemNoticeBeanDao.dropTable(db, ifExists);
        TeacherEntityDao.dropTable(db, ifExists);
        TeacherGroupEntityDao.dropTable(db, ifExists);
        TermEntityDao.dropTable(db, ifExists);
        TermYearEntityDao.dropTable(db, ifExists);
        TodoActiveInfoDao.dropTable(db, ifExists);
        TodoFootprintInfoDao.dropTable(db, ifExists);
        TodoHomeworkInfoDao.dropTable(db, ifExists);
        TodoNoticeInfoDao.dropTable(db, ifExists);
        TodoPlanInfoDao.dropTable(db, ifExists);
        TreeCoinRootDao.dropTable(db, ifExists);
        TreeLevelEntityDao.dropTable(db, ifExists);
        UsedMenuEntityDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
        UserEntityDao.dropTable(db, ifExists);
        WeekEntityDao.dropTable(db, ifExists);
        ActiveEntityDao.dropTable(db, ifExists);
        EvaluateIndexEntityDao.dropTable(db, ifExists);
        EvaluateMemberEntityDao.dropTable(db, ifExists);
        EvalutionIndexInfoDao.dropTable(db, ifExists);
        MutualEntityDao.dropTable(db, ifExists);
        QuestionEntityDao.dropTable(db, ifExists);
        TemplateEntityDao.dropTable(db, ifExists);
        ReportTemplateEntityDao.dropTable(db, ifExists);
    }

    /** Opens a session on a database managed by a {@link DevOpenHelper}. */
    public static DaoSession newDevSession(Context context, String name) {
        // Builds a new DevOpenHelper on every call and takes a writable handle, which creates or
        // upgrades the file named by name as needed; because that helper drops all tables on
        // upgrade, sessions obtained here lose every stored row whenever SCHEMA_VERSION rises.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
    
    /**
     * Base for the app's helpers: fixes the version at SCHEMA_VERSION and creates every table on
     * first open, leaving onUpgrade to subclasses.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION lets Android's helper compare it with the version stored in
            // the file and choose between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Android calls this only when the database is first created, so the tables cannot
            // exist yet and plain CREATE TABLE is used.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            new StringBuilder().append("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion)
                    .append(" by dropping all tables");
            // Order matters: tables are removed first and onCreate then rebuilds them from the
            // current DAO definitions, so every row stored before the upgrade is gone afterwards.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase so both constructors run
     * the same registration code.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Hands the same version constant the helpers use to the master, keeping the master and
        // the database file in step.
        super(db, SCHEMA_VERSION);
        // Each registration lets AbstractDaoMaster build a DaoConfig for that DAO into
        // daoConfigMap; newSession passes that map on, so a DAO missing from this list has no
        // configuration in any session even if its table exists.
        registerDaoClass(ActiveCacheEntityDao.class);
        registerDaoClass(AddressBookEntityDao.class);
        registerDaoClass(AwardCacheEntityDao.class);
        registerDaoClass(AwardCategoryDao.class);
        registerDaoClass(AwardLevelDao.class);
        registerDaoClass(BannerEntityDao.class);
        registerDaoClass(BreakFileDao.class);
        registerDaoClass(CacheEntityDao.class);
        registerDaoClass(CacheSeriesEntityDao.class);
        registerDaoClass(CacheSpecialEntityDao.class);
        registerDaoClass(ClassAndCourseEntityDao.class);
        registerDaoClass(ClassTreeScoreEntityDao.class);
        registerDaoClass(CourseEntityDao.class);
        registerDaoClass(CourseTableEntityDao.class);
        registerDaoClass(DimensionEntityDao.class);
        registerDaoClass(ElectiveBeanDao.class);
        registerDaoClass(ElectiveLogDao.class);
        registerDaoClass(ExamEntityDao.class);
        registerDaoClass(ExamResultEntityDao.class);
        registerDaoClass(GroupEntityDao.class);
        registerDaoClass(GrowthCommentSetEntityDao.class);
        registerDaoClass(GrowthSystemCountEntityDao.class);
        registerDaoClass(GrowthSystemEntityDao.class);
        registerDaoClass(InteractiveEntityDao.class);
        registerDaoClass(LimitEvaluateEntityDao.class);
        registerDaoClass(LinkedClassEntityDao.class);
        registerDaoClass(MenuEntityDao.class);
        registerDaoClass(OrgEntityDao.class);
        registerDaoClass(PenultIndexEntityDao.class);
        registerDaoClass(PromotionEntityDao.class);
        registerDaoClass(RankFrequencyEntityDao.class);
        registerDaoClass(RankSystemEntityDao.class);
        registerDaoClass(SchoolCourseEntityDao.class);
        registerDaoClass(SchoolEntityDao.class);
        registerDaoClass(StudentEntityDao.class);
        registerDaoClass(SwitchSetEntityDao.class);
        registerDaoClass(SystemNoticeBeanDao.class);
        registerDaoClass(TeacherEntityDao.class);
        registerDaoClass(TeacherGroupEntityDao.class);
        registerDaoClass(TermEntityDao.class);
        registerDaoClass(TermYearEntityDao.class);
        registerDaoClass(TodoActiveInfoDao.class);
        registerDaoClass(TodoFootprintInfoDao.class);
        registerDaoClass(TodoHomeworkInfoDao.class);
        registerDaoClass(TodoNoticeInfoDao.class);
        registerDaoClass(TodoPlanInfoDao.class);
        registerDaoClass(TreeCoinRootDao.class);
        registerDaoClass(TreeLevelEntityDao.class);
        registerDaoClass(UsedMenuEntityDao.class);
        registerDaoClass(UserBeanDao.class);
        registerDaoClass(UserEntityDao.class);
        registerDaoClass(WeekEntityDao.class);
        registerDaoClass(ActiveEntityDao.class);
        registerDaoClass(EvaluateIndexEntityDao.class);
        registerDaoClass(EvaluateMemberEntityDao.class);
        registerDaoClass(EvalutionIndexInfoDao.class);
        registerDaoClass(MutualEntityDao.class);
        registerDaoClass(QuestionEntityDao.class);
        registerDaoClass(TemplateEntityDao.class);
        registerDaoClass(ReportTemplateEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // IdentityScopeType.Session makes each session cache loaded entities by key, so two loads
        // of the same row within one session return the same object, while separate sessions keep
        // separate caches.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example IdentityScopeType.None to get a
        // fresh object on every load; the registered configurations are shared the same way as in
        // the default overload.
        return new DaoSession(db, type, daoConfigMap);
    }

}
