/*
 * Maps ReportTemplateEntity objects to rows of the REPORT_TEMPLATE_ENTITY SQLite table through
 * greenDAO's AbstractDao. Column positions are fixed by the ordinals in Properties, and four
 * places repeat that order: the CREATE TABLE statement, the two bindValues overloads (which use
 * ordinal plus one) and the two readEntity methods (which use offset plus ordinal). Chart, study
 * and the four list fields are kept as TEXT, turned into strings and back by per-DAO converter
 * instances. The key type is Void, so the DAO never reports or assigns a key, even though the ID
 * column is declared UNIQUE.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.quarerix.ChartBean;
import com.albevik.base.entity.quarerix.ChartBeanCoverter;
import com.albevik.base.entity.quarerix.CommentTemplateBean;
import com.albevik.base.entity.quarerix.CommnetTemplateBeanCoverter;
import com.albevik.base.entity.quarerix.FeatureSystemBean;
import com.albevik.base.entity.quarerix.FeatureSystemBeanCoverter;
import com.albevik.base.entity.quarerix.OtherTemplateBean;
import com.albevik.base.entity.quarerix.OtherTemplateCoverter;
import com.albevik.base.entity.quarerix.ReportTemplateEntity;
import com.albevik.base.entity.quarerix.StudyBean;
import com.albevik.base.entity.quarerix.StudyBeanCoverter;
import com.albevik.base.entity.quarerix.TendencyActivityBean;
import com.albevik.base.entity.quarerix.TendencyActivityBeanCoverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "REPORT_TEMPLATE_ENTITY".
*/
public class ReportTemplateEntityDao extends AbstractDao<ReportTemplateEntity, Void> {

    /**
     * Must match the table name written literally inside the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "REPORT_TEMPLATE_ENTITY";

    /**
     * Properties of entity ReportTemplateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's zero-based position, so adding or reordering a property
         * means updating the SQL, both bind methods and both read methods in the same order.
         */
        public final static Property IsEnalbe = new Property(0, boolean.class, "isEnalbe", false, "IS_ENALBE");
        public final static Property ChartBean = new Property(1, String.class, "chartBean", false, "CHART_BEAN");
        public final static Property StudyBean = new Property(2, String.class, "studyBean", false, "STUDY_BEAN");
        public final static Property CommentBeans = new Property(3, String.class, "commentBeans", false, "COMMENT_BEANS");
        public final static Property OtherBeans = new Property(4, String.class, "otherBeans", false, "OTHER_BEANS");
        public final static Property TendencyActivityList = new Property(5, String.class, "tendencyActivityList", false, "TENDENCY_ACTIVITY_LIST");
        public final static Property SystemBeans = new Property(6, String.class, "systemBeans", false, "SYSTEM_BEANS");
        public final static Property Versions = new Property(7, String.class, "Versions", false, "VERSIONS");
        public final static Property Id = new Property(8, String.class, "id", false, "ID");
    }

    /**
     * One converter per stored object or list field, shared by the bind and read paths, so
     * whatever string a converter writes is the string it later parses.
     */
    private final ChartBeanCoverter chartBeanConverter = new ChartBeanCoverter();
    private final StudyBeanCoverter studyBeanConverter = new StudyBeanCoverter();
    private final CommnetTemplateBeanCoverter commentBeansConverter = new CommnetTemplateBeanCoverter();
    private final OtherTemplateCoverter otherBeansConverter = new OtherTemplateCoverter();
    private final TendencyActivityBeanCoverter tendencyActivityListConverter = new TendencyActivityBeanCoverter();
    private final FeatureSystemBeanCoverter systemBeansConverter = new FeatureSystemBeanCoverter();

    /**
     * Builds a DAO from configuration alone, without a session.
     */
    public ReportTemplateEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds a DAO tied to a DaoSession, passed on to the superclass.
     */
    public ReportTemplateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so running it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the only constraint besides IS_ENALBE's NOT NULL; in SQLite a UNIQUE column
        // rejects a second row with the same non-null id but allows several NULL ids.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_TEMPLATE_ENTITY\" (" + //
                "\"IS_ENALBE\" INTEGER NOT NULL ," + // 0: isEnalbe
                "\"CHART_BEAN\" TEXT," + // 1: chartBean
                "\"STUDY_BEAN\" TEXT," + // 2: studyBean
                "\"COMMENT_BEANS\" TEXT," + // 3: commentBeans
                "\"OTHER_BEANS\" TEXT," + // 4: otherBeans
                "\"TENDENCY_ACTIVITY_LIST\" TEXT," + // 5: tendencyActivityList
                "\"SYSTEM_BEANS\" TEXT," + // 6: systemBeans
                "\"VERSIONS\" TEXT," + // 7: Versions
                "\"ID\" TEXT UNIQUE );"); // 8: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "REPORT_TEMPLATE_ENTITY", which is
        // harmless when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_TEMPLATE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ReportTemplateEntity entity) {
        // Statements are reused, and null fields below are skipped rather than bound, so clearing
        // first makes those columns NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Parameter indexes are one-based, so ordinal 0 binds at 1; the boolean is stored as 1 or
        // 0 to fit the INTEGER NOT NULL column.
        stmt.bindLong(1, entity.getIsEnalbe() ? 1L: 0L);
 
        // Each nullable field is bound only when present; a null object never reaches its
        // converter and ends up as a NULL column.
        ChartBean chartBean = entity.getChartBean();
        if (chartBean != null) {
            stmt.bindString(2, chartBeanConverter.convertToDatabaseValue(chartBean));
        }
 
        StudyBean studyBean = entity.getStudyBean();
        if (studyBean != null) {
            stmt.bindString(3, studyBeanConverter.convertToDatabaseValue(studyBean));
        }
 
        List<CommentTemplateBean> commentBeans = entity.getCommentBeans();
        if (commentBeans != null) {
            stmt.bindString(4, commentBeansConverter.convertToDatabaseValue(commentBeans));
        }
 
        List<OtherTemplateBean> otherBeans = entity.getOtherBeans();
        if (otherBeans != null) {
            stmt.bindString(5, otherBeansConverter.convertToDatabaseValue(otherBeans));
        }
 
        List<TendencyActivityBean> tendencyActivityList = entity.getTendencyActivityList();
        if (tendencyActivityList != null) {
            stmt.bindString(6, tendencyActivityListConverter.convertToDatabaseValue(tendencyActivityList));
        }
 
        List<FeatureSystemBean> systemBeans = entity.getSystemBeans();
        if (systemBeans != null) {
            stmt.bindString(7, systemBeansConverter.convertToDatabaseValue(systemBeans));
        }
 
        String Versions = entity.getVersions();
        if (Versions != null) {
            stmt.bindString(8, Versions);
        }
 
        // The id goes last, at index 9, matching ordinal 8 and the last column in the CREATE TABLE
        // order.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(9, id);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ReportTemplateEntity entity) {
        // Same binding sequence as the DatabaseStatement overload for the platform SQLiteStatement
        // type; both overloads must change together or rows written through each will differ.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIsEnalbe() ? 1L: 0L);
 
        ChartBean chartBean = entity.getChartBean();
        if (chartBean != null) {
            stmt.bindString(2, chartBeanConverter.convertToDatabaseValue(chartBean));
        }
 
        StudyBean studyBean = entity.getStudyBean();
        if (studyBean != null) {
            stmt.bindString(3, studyBeanConverter.convertToDatabaseValue(studyBean));
        }
 
        List<CommentTemplateBean> commentBeans = entity.getCommentBeans();
        if (commentBeans != null) {
            stmt.bindString(4, commentBeansConverter.convertToDatabaseValue(commentBeans));
        }
 
        List<OtherTemplateBean> otherBeans = entity.getOtherBeans();
        if (otherBeans != null) {
            stmt.bindString(5, otherBeansConverter.convertToDatabaseValue(otherBeans));
        }
 
        List<TendencyActivityBean> tendencyActivityList = entity.getTendencyActivityList();
        if (tendencyActivityList != null) {
            stmt.bindString(6, tendencyActivityListConverter.convertToDatabaseValue(tendencyActivityList));
        }
 
        List<FeatureSystemBean> systemBeans = entity.getSystemBeans();
        if (systemBeans != null) {
            stmt.bindString(7, systemBeansConverter.convertToDatabaseValue(systemBeans));
        }
 
        String Versions = entity.getVersions();
        if (Versions != null) {
            stmt.bindString(8, Versions);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(9, id);
        }
    }

    /**
     * With no primary key there is nothing to read, so the key is always null whatever the cursor
     * holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ReportTemplateEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so the row can start partway through a wider
        // cursor; with offset 3, for example, the id comes from column 11.
        ReportTemplateEntity entity = new ReportTemplateEntity( //
            cursor.getShort(offset + 0) != 0, // isEnalbe
            cursor.isNull(offset + 1) ? null : chartBeanConverter.convertToEntityProperty(cursor.getString(offset + 1)), // chartBean
            cursor.isNull(offset + 2) ? null : studyBeanConverter.convertToEntityProperty(cursor.getString(offset + 2)), // studyBean
            cursor.isNull(offset + 3) ? null : commentBeansConverter.convertToEntityProperty(cursor.getString(offset + 3)), // commentBeans
            cursor.isNull(offset + 4) ? null : otherBeansConverter.convertToEntityProperty(cursor.getString(offset + 4)), // otherBeans
            cursor.isNull(offset + 5) ? null : tendencyActivityListConverter.convertToEntityProperty(cursor.getString(offset + 5)), // tendencyActivityList
            cursor.isNull(offset + 6) ? null : systemBeansConverter.convertToEntityProperty(cursor.getString(offset + 6)), // systemBeans
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Versions
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReportTemplateEntity entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructing
        // overload, overwriting every field, including setting absent ones back to null.
        entity.setIsEnalbe(cursor.getShort(offset + 0) != 0);
        entity.setChartBean(cursor.isNull(offset + 1) ? null : chartBeanConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setStudyBean(cursor.isNull(offset + 2) ? null : studyBeanConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setCommentBeans(cursor.isNull(offset + 3) ? null : commentBeansConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setOtherBeans(cursor.isNull(offset + 4) ? null : otherBeansConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setTendencyActivityList(cursor.isNull(offset + 5) ? null : tendencyActivityListConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setSystemBeans(cursor.isNull(offset + 6) ? null : systemBeansConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setVersions(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(ReportTemplateEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ReportTemplateEntity entity) {
        // The entity's id is not treated as a key here, so callers cannot get it through the DAO's
        // key methods.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ReportTemplateEntity entity) {
        // Always false, consistent with getKey returning null for every entity.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports that stored entities can be updated, even though no key is exposed.
        return true;
    }

}
