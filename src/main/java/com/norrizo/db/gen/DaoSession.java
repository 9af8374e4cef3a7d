/*
 * Builds and holds the data-access objects for thirteen entity tables over one database handle, so
 * callers reach every table through a single session object. The constructor works in three
 * passes. First, for each DAO class it looks up the template config in the given map, clones it
 * and sets the clone's identity scope to the requested type. Next it builds each DAO on its clone
 * with this session, and last it registers each DAO under its entity class with the base session.
 * clear() empties the cached entities of all thirteen clones, and the getters hand out the same
 * DAO instances for the session's whole life.
 */
package com.norrizo.db.gen;

import com.norrizo.db.bean.ApiCache;
import com.norrizo.db.bean.ApiExam;
import com.norrizo.db.bean.ApiExercise;
import com.norrizo.db.bean.ApiJsonData;
import com.norrizo.db.bean.ExamLessonExerciseRecord;
import com.norrizo.db.bean.ExamTestRecord;
import com.norrizo.db.bean.GoogleOrder;
import com.norrizo.db.bean.HSKKExamFinishedData;
import com.norrizo.db.bean.LessonRecord;
import com.norrizo.db.bean.OffExam;
import com.norrizo.db.bean.OffExamRecord;
import com.norrizo.db.bean.OffHomeWorkRecord;
import com.norrizo.db.bean.SectionUserData;

import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Session that owns one DAO per entity table and a config object (DaoConfig) per DAO. Adding an entity
 * means a config field, a DAO field, three constructor steps, a line in clear() and a getter.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies. Each DAO below is built on the matching one, and clear() empties
     * the identity scopes through these same fields, so they must be the objects the DAOs hold.
     */
    private final DaoConfig apiCacheDaoConfig;
    private final DaoConfig apiExamDaoConfig;
    private final DaoConfig apiExerciseDaoConfig;
    private final DaoConfig apiJsonDataDaoConfig;
    private final DaoConfig examLessonExerciseRecordDaoConfig;
    private final DaoConfig examTestRecordDaoConfig;
    private final DaoConfig googleOrderDaoConfig;
    private final DaoConfig hSKKExamFinishedDataDaoConfig;
    private final DaoConfig lessonRecordDaoConfig;
    private final DaoConfig offExamDaoConfig;
    private final DaoConfig offExamRecordDaoConfig;
    private final DaoConfig offHomeWorkRecordDaoConfig;
    private final DaoConfig sectionUserDataDaoConfig;

    /**
     * Assigned once in the constructor and never replaced, so every getter returns the same DAO
     * for as long as the session lives.
     */
    private final ApiCacheDao apiCacheDao;
    private final ApiExamDao apiExamDao;
    private final ApiExerciseDao apiExerciseDao;
    private final ApiJsonDataDao apiJsonDataDao;
    private final ExamLessonExerciseRecordDao examLessonExerciseRecordDao;
    private final ExamTestRecordDao examTestRecordDao;
    private final GoogleOrderDao googleOrderDao;
    private final HSKKExamFinishedDataDao hSKKExamFinishedDataDao;
    private final LessonRecordDao lessonRecordDao;
    private final OffExamDao offExamDao;
    private final OffExamRecordDao offExamRecordDao;
    private final OffHomeWorkRecordDao offHomeWorkRecordDao;
    private final SectionUserDataDao sectionUserDataDao;

    /**
     * daoConfigMap must hold an entry for each of the thirteen DAO classes. A missing key makes
     * get() return null, and the following clone() throws NullPointerException before any DAO is
     * built. type sets how each cloned config caches loaded entities, for example
     * IdentityScopeType.None for no caching or IdentityScopeType.Session for one object per key.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Passes db to the base session. The registerDao calls below then let its generic insert,
        // load and delete methods find the right DAO from an entity's class.
        super(db);

        // initIdentityScope(type) is called on the result of clone(), never on the object stored in the map
        // itself.
        apiCacheDaoConfig = daoConfigMap.get(ApiCacheDao.class).clone();
        apiCacheDaoConfig.initIdentityScope(type);

        apiExamDaoConfig = daoConfigMap.get(ApiExamDao.class).clone();
        apiExamDaoConfig.initIdentityScope(type);

        apiExerciseDaoConfig = daoConfigMap.get(ApiExerciseDao.class).clone();
        apiExerciseDaoConfig.initIdentityScope(type);

        apiJsonDataDaoConfig = daoConfigMap.get(ApiJsonDataDao.class).clone();
        apiJsonDataDaoConfig.initIdentityScope(type);

        examLessonExerciseRecordDaoConfig = daoConfigMap.get(ExamLessonExerciseRecordDao.class).clone();
        examLessonExerciseRecordDaoConfig.initIdentityScope(type);

        examTestRecordDaoConfig = daoConfigMap.get(ExamTestRecordDao.class).clone();
        examTestRecordDaoConfig.initIdentityScope(type);

        googleOrderDaoConfig = daoConfigMap.get(GoogleOrderDao.class).clone();
        googleOrderDaoConfig.initIdentityScope(type);

        hSKKExamFinishedDataDaoConfig = daoConfigMap.get(HSKKExamFinishedDataDao.class).clone();
        hSKKExamFinishedDataDaoConfig.initIdentityScope(type);

        lessonRecordDaoConfig = daoConfigMap.get(LessonRecordDao.class).clone();
        lessonRecordDaoConfig.initIdentityScope(type);

        offExamDaoConfig = daoConfigMap.get(OffExamDao.class).clone();
        offExamDaoConfig.initIdentityScope(type);

        offExamRecordDaoConfig = daoConfigMap.get(OffExamRecordDao.class).clone();
        offExamRecordDaoConfig.initIdentityScope(type);

        offHomeWorkRecordDaoConfig = daoConfigMap.get(OffHomeWorkRecordDao.class).clone();
        offHomeWorkRecordDaoConfig.initIdentityScope(type);

        sectionUserDataDaoConfig = daoConfigMap.get(SectionUserDataDao.class).clone();
        sectionUserDataDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config is cloned and scoped, so each one starts with
        // its final identity scope. Passing this lets a DAO reach back to the session that owns
        // it.
        apiCacheDao = new ApiCacheDao(apiCacheDaoConfig, this);
        apiExamDao = new ApiExamDao(apiExamDaoConfig, this);
        apiExerciseDao = new ApiExerciseDao(apiExerciseDaoConfig, this);
        apiJsonDataDao = new ApiJsonDataDao(apiJsonDataDaoConfig, this);
        examLessonExerciseRecordDao = new ExamLessonExerciseRecordDao(examLessonExerciseRecordDaoConfig, this);
        examTestRecordDao = new ExamTestRecordDao(examTestRecordDaoConfig, this);
        googleOrderDao = new GoogleOrderDao(googleOrderDaoConfig, this);
        hSKKExamFinishedDataDao = new HSKKExamFinishedDataDao(hSKKExamFinishedDataDaoConfig, this);
        lessonRecordDao = new LessonRecordDao(lessonRecordDaoConfig, this);
        offExamDao = new OffExamDao(offExamDaoConfig, this);
        offExamRecordDao = new OffExamRecordDao(offExamRecordDaoConfig, this);
        offHomeWorkRecordDao = new OffHomeWorkRecordDao(offHomeWorkRecordDaoConfig, this);
        sectionUserDataDao = new SectionUserDataDao(sectionUserDataDaoConfig, this);

        // Maps each entity class to its DAO in the base session. The session's generic methods
        // look the DAO up by an entity's class, so an entity left out here fails there even though
        // its DAO getter works.
        registerDao(ApiCache.class, apiCacheDao);
        registerDao(ApiExam.class, apiExamDao);
        registerDao(ApiExercise.class, apiExerciseDao);
        registerDao(ApiJsonData.class, apiJsonDataDao);
        registerDao(ExamLessonExerciseRecord.class, examLessonExerciseRecordDao);
        registerDao(ExamTestRecord.class, examTestRecordDao);
        registerDao(GoogleOrder.class, googleOrderDao);
        registerDao(HSKKExamFinishedData.class, hSKKExamFinishedDataDao);
        registerDao(LessonRecord.class, lessonRecordDao);
        registerDao(OffExam.class, offExamDao);
        registerDao(OffExamRecord.class, offExamRecordDao);
        registerDao(OffHomeWorkRecord.class, offHomeWorkRecordDao);
        registerDao(SectionUserData.class, sectionUserDataDao);
    }
    
    /**
     * Calls clearIdentityScope() on every one of the thirteen configs. A DAO added to the session needs its config
     * listed here too, or it is left out of clear().
     */
    public void clear() {
        // Only the cached entity objects are dropped. Rows in the database are untouched, so a
        // later load builds fresh objects from the table instead of returning earlier instances.
        apiCacheDaoConfig.clearIdentityScope();
        apiExamDaoConfig.clearIdentityScope();
        apiExerciseDaoConfig.clearIdentityScope();
        apiJsonDataDaoConfig.clearIdentityScope();
        examLessonExerciseRecordDaoConfig.clearIdentityScope();
        examTestRecordDaoConfig.clearIdentityScope();
        googleOrderDaoConfig.clearIdentityScope();
        hSKKExamFinishedDataDaoConfig.clearIdentityScope();
        lessonRecordDaoConfig.clearIdentityScope();
        offExamDaoConfig.clearIdentityScope();
        offExamRecordDaoConfig.clearIdentityScope();
        offHomeWorkRecordDaoConfig.clearIdentityScope();
        sectionUserDataDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor. Callers share that DAO, and its
     * identity scope, with every other user of this session.
     */
    public ApiCacheDao getApiCacheDao() {
        return apiCacheDao;
    }

    public ApiExamDao getApiExamDao() {
        return apiExamDao;
    }

    public ApiExerciseDao getApiExerciseDao() {
        return apiExerciseDao;
    }

    public ApiJsonDataDao getApiJsonDataDao() {
        return apiJsonDataDao;
    }

    public ExamLessonExerciseRecordDao getExamLessonExerciseRecordDao() {
        return examLessonExerciseRecordDao;
    }

    public ExamTestRecordDao getExamTestRecordDao() {
        return examTestRecordDao;
    }

    public GoogleOrderDao getGoogleOrderDao() {
        return googleOrderDao;
    }

    public HSKKExamFinishedDataDao getHSKKExamFinishedDataDao() {
        return hSKKExamFinishedDataDao;
    }

    public LessonRecordDao getLessonRecordDao() {
        return lessonRecordDao;
    }

    public OffExamDao getOffExamDao() {
        return offExamDao;
    }

    public OffExamRecordDao getOffExamRecordDao() {
        return offExamRecordDao;
    }

    public OffHomeWorkRecordDao getOffHomeWorkRecordDao() {
        return offHomeWorkRecordDao;
    }

    public SectionUserDataDao getSectionUserDataDao() {
        return sectionUserDataDao;
    }

}
