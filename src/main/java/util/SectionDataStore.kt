/*
 * Keeps a learner's study sessions, offline exam records and homework records in a local greenDAO
 * database, with each session's question data in JSON files under one directory. A session starts
 * with createSectionData or createSectionDataWithStart, which write the JSON files and insert a
 * SectionUserData row whose finish_at is "0". finishSection then rewrites the file, updates
 * progress and, at the end, scores the answers and stamps finish_at. The later queries and deletes
 * tell open sessions from finished ones by that "0". Most queries are limited to the uid in
 * UserPrefs, so they only see the current user's rows.
 */
package util

import com.google.gson.Gson
import com.norrizo.App
import com.norrizo.bean.Exam
import com.norrizo.bean.Section
import com.norrizo.bean.SectionItem
import com.norrizo.bean.SectionStart
import com.norrizo.bean.SectionStartResult
import com.norrizo.bean.UserSectionAnswer
import com.norrizo.bean.UserSectionAnswerModel
import com.norrizo.comm.getJsonFileDir
import com.norrizo.db.bean.ExamTestRecord
import com.norrizo.db.bean.OffExam
import com.norrizo.db.bean.OffExamRecord
import com.norrizo.db.bean.OffHomeWorkRecord
import com.norrizo.db.bean.SectionUserData
import com.norrizo.db.gen.ExamTestRecordDao
import com.norrizo.db.gen.OffExamDao
import com.norrizo.db.gen.OffExamRecordDao
import com.norrizo.db.gen.OffHomeWorkRecordDao
import com.norrizo.db.gen.SectionUserDataDao
import app.speech.ExamRecordManager
import java.io.File

object SectionDataStore {

/**
 * The JvmName keeps this getter from clashing on the JVM with the public getOffExamDao() function
 * below. Properties declared with get() read App.instance.daoSession on each access.
 */
@get:JvmName("currentOffExamDao") private val offExamDao get() = App.instance.daoSession?.getOffExamDao()
private val offExamRecordDao get() = App.instance.daoSession?.getOffExamRecordDao()
/**
 * Unlike the getter-based DAOs, this one is read once, when the object is first initialised. If
 * daoSession is null at that moment, it stays null.
 */
private val offHomeWorkRecordDao = App.instance.daoSession?.getOffHomeWorkRecordDao()
private val examTestRecordDao get() = App.instance.daoSession?.getExamTestRecordDao()
/**
 * Read once at object initialisation, like offHomeWorkRecordDao. Every SectionUserData query in
 * this object goes through this captured instance.
 */
private val sectionUserDataDao = App.instance.daoSession?.getSectionUserDataDao()
/**
 * saveJsonFile and saveSectionStartJsonFile build file paths by plain string concatenation with
 * this value. No separator is inserted between it and the file name.
 */
private val baseDir: String = App.instance.getJsonFileDir()

// ── DAO ───────────────────────────────────────────────────────────────────

fun getSectionUserDataDao() = sectionUserDataDao

// ── 读取/修改/删除 ────────────────────────────────────────────────────────

fun clearAll() {
    // Database rows are removed first, then every file and subdirectory under baseDir. The OffExam
    // and OffExamRecord tables are not touched here.
    sectionUserDataDao?.deleteAll()
    App.instance.daoSession?.hskkExamFinishedDataDao?.deleteAll()
    ExamRecordManager.deleteAllRecords()
    File(baseDir).listFiles()?.forEach { it.deleteRecursively() }
}

/**
 * Deletes the current user's open (finish_at "0"), non-review sessions. Each session's JSON file
 * is deleted at once.
 */
fun deleteUserUnfinished() {
    val data = sectionUserDataDao
        ?.queryBuilder()
        ?.where(
            SectionUserDataDao.Properties.Finish_at.eq("0"),
            SectionUserDataDao.Properties.IsReview.eq(false),
            SectionUserDataDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
        )?.list()

    // A null query result (no DAO) skips the loop, so nothing is deleted.
    data?.forEach {
        sectionUserDataDao?.delete(it)
        if (!it.jsonFile.isNullOrEmpty()) {
            File(it.jsonFile).delete()
        }
    }
}

/**
 * 删除所有用户的未完成学习（不区分 uid）。
 */
fun deleteAllUnfinished() {
    // Same filter as deleteUserUnfinished, but without the uid condition, so open sessions of
    // every user are removed.
    val data = sectionUserDataDao
        ?.queryBuilder()
        ?.where(
            SectionUserDataDao.Properties.Finish_at.eq("0"),
            SectionUserDataDao.Properties.IsReview.eq(false)
        )?.list()

    data?.forEach {
        sectionUserDataDao?.delete(it)
        if (!it.jsonFile.isNullOrEmpty()) {
            // The row is deleted now, but the file is only scheduled for deletion when the JVM
            // exits.
            File(it.jsonFile).deleteOnExit()
        }
    }
}

fun deleteByLessonId(lid: String) {
    // The SectionId "" condition matches rows made by createSectionData, which always stores an
    // empty sectionId. Rows from createSectionDataWithStart with a real sid are left alone.
    val data =  sectionUserDataDao
        ?.queryBuilder()
        ?.where(
            SectionUserDataDao.Properties.LessonId.eq(lid),
            SectionUserDataDao.Properties.SectionId.eq(""),
            SectionUserDataDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
        )?.list()
    data?.forEach {
        sectionUserDataDao?.delete(it)
        if (!it.jsonFile.isNullOrEmpty()) {
            File(it.jsonFile).delete()
        }
    }
}

/**
 * A null tid does nothing. Otherwise at most one row is fetched, because limit(1) is applied
 * before unique().
 */
fun deleteByTaskId(tid: String?) {
    if (tid != null) {
        sectionUserDataDao?.queryBuilder()?.limit(1)?.where(
            SectionUserDataDao.Properties.Task_id.eq(tid),
            SectionUserDataDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
        )?.unique()?.let {
            sectionUserDataDao?.delete(it)
            if (!it.jsonFile.isNullOrEmpty()) {
                File(it.jsonFile).delete()
            }
        }
    }
}

/**
 * 查询当前用户 finish_at 不为 "0" 的学习记录。
 */
fun findUnfinishedForUser(): List<SectionUserData>? {
    try {
        // The condition is notEq("0"), so this returns the current user's rows that finishSection
        // has already stamped with a finish time. It returns null when the DAO is missing or the
        // query throws.
        return sectionUserDataDao
            ?.queryBuilder()
            ?.where(
                SectionUserDataDao.Properties.Finish_at.notEq("0"),
                SectionUserDataDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
            )?.list()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * 查询数据库中的未完成学习。
 */
fun findCurrentUnfinished(): SectionUserData?{
    try {
        // Returns the current user's first open, non-review session, or null. limit(1) keeps
        // unique() from failing when several rows match.
        val unfinishedData = sectionUserDataDao
            ?.queryBuilder()
            ?.limit(1)
            ?.where(
                SectionUserDataDao.Properties.Finish_at.eq("0"),
                SectionUserDataDao.Properties.IsReview.eq(false),
                SectionUserDataDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
            )?.unique()
        return unfinishedData
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 *
 * 通过taskId 查询数据库对象
 */
fun findByTaskId(taskId: String?) : SectionUserData?{
    if (taskId == null) return null
    try {
        // Matches on task id and uid only, whether the session is finished or under review.
        // finishSection relies on this lookup to find the row it updates.
        val data = sectionUserDataDao
            ?.queryBuilder()
            ?.limit(1)
            ?.where(
                SectionUserDataDao.Properties.Task_id.eq(taskId),
                SectionUserDataDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
            )?.unique()
        return data
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * 查询数据库中的未完成学习。
 */
fun findUnfinishedByTaskId(taskId: String?): SectionUserData?{
    if (taskId == null) return null
    try {
        // Like findByTaskId, but only an open session (finish_at "0") matches.
        val unfinishedData = sectionUserDataDao
            ?.queryBuilder()
            ?.limit(1)
            ?.where(
                SectionUserDataDao.Properties.Task_id.eq(taskId),
                SectionUserDataDao.Properties.Finish_at.eq("0"),
                SectionUserDataDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
            )?.unique()
        return unfinishedData
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Matches the record whose Aid equals id for the current user.
 */
fun findExamTestRecord(id: String): ExamTestRecord? = examTestRecordDao
    ?.queryBuilder()
    ?.limit(1)
    ?.where(
        ExamTestRecordDao.Properties.Aid.eq(id),
        ExamTestRecordDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
    )?.unique()

fun findAllExamTestRecords(): ArrayList<ExamTestRecord>? {
    val list = examTestRecordDao
        ?.queryBuilder()
        ?.where(
            ExamTestRecordDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
        )?.list()
    // The result is kept only when the runtime list is an ArrayList instance. Any other list type,
    // or a missing DAO, gives null.
    return if (list is ArrayList<ExamTestRecord>) list else null
}

/**
 * Returns null for a null model, an empty path, a missing file or any read error. Otherwise it
 * returns the file's whole text.
 */
fun readJsonFile(data: SectionUserData?): String? {
    return try {
        if (data != null && !data.jsonFile.isNullOrEmpty()) {
            val file = File(data.jsonFile)
            if (file.exists()) file.readText() else null
        } else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Same null rules as readJsonFile, applied to the section-start file that saveSectionStartJsonFile
 * wrote.
 */
fun readSectionStartFile(data: SectionUserData?): String? {
    return try {
        if (data != null && !data.sectionStartFile.isNullOrEmpty()) {
            val file = File(data.sectionStartFile)
            if (file.exists()) file.readText() else null
        } else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

// ── OffExam & OffExamRecord ───────────────────────────────────────────────

fun findOffExamByLessonId(id: String): OffExam? = offExamDao
    ?.queryBuilder()
    ?.limit(1)
    ?.where(OffExamDao.Properties.LessonId.eq(id))
    ?.unique()

/**
 * Exposes the getter-based offExamDao. It is looked up from daoSession again on each call.
 */
fun getOffExamDao() = offExamDao

/**
 * The level comes from the "local_current_level" preference, which defaults to 1, and is compared
 * as a string. For example, level 3 matches rows whose Level is "3".
 */
fun findOffExams(isOff: Boolean): ArrayList<OffExam> = offExamDao
    ?.queryBuilder()
    ?.where(
        OffExamDao.Properties.Level.eq(UserPrefs.getInt2("local_current_level", 1).toString()),
        OffExamDao.Properties.IsOff.eq(isOff)
    )?.list() as ArrayList<OffExam>

/**
 * Unlike findOffExams, the level is given by the caller, and there is no uid filter.
 */
fun findOffExamsByLevelGroup(level: String, groupId: String): ArrayList<OffExam> = offExamDao
    ?.queryBuilder()
    ?.where(
        OffExamDao.Properties.Level.eq(level),
        OffExamDao.Properties.GroupId.eq(groupId)
    )?.list() as ArrayList<OffExam>

/**
 * Ordering by Id descending before limit(1) returns the row with the highest id, taken as the
 * newest for this lesson and hand. An empty result gives null.
 */
fun findOffExamRecord(id: String, hand: String): OffExamRecord? {
    return offExamRecordDao
        ?.queryBuilder()
        ?.where(
            OffExamRecordDao.Properties.Hand.eq(hand),
            OffExamRecordDao.Properties.Lesson_id.eq(id),
            OffExamRecordDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
        )
        ?.orderDesc(OffExamRecordDao.Properties.Id)
        ?.limit(1)
        ?.list()?.let { if (it.isNotEmpty()) it[0] else null }
}

/**
 * No ordering is applied, so this is whichever matching row the query returns first.
 */
fun findAsyncRecord(isAsync: Boolean): OffExamRecord? = offExamRecordDao
    ?.queryBuilder()
    ?.limit(1)
    ?.where(
        OffExamRecordDao.Properties.IsAsync.eq(isAsync),
        OffExamRecordDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
    )
    ?.list()?.let { if (it.isNotEmpty()) it[0] else null }

fun findOffExamRecordByHand(hand: String, isAsync: Boolean): OffExamRecord? = offExamRecordDao
    ?.queryBuilder()
    ?.limit(1)
    ?.where(
        OffExamRecordDao.Properties.Hand.eq(hand),
        OffExamRecordDao.Properties.IsAsync.eq(isAsync),
        OffExamRecordDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
    )?.unique()

/**
 * limit caps the number of rows returned. No ordering is given.
 */
fun findOffExamRecords(id: String, hand: String, limit: Int): ArrayList<OffExamRecord> =
    offExamRecordDao
        ?.queryBuilder()
        ?.where(
            OffExamRecordDao.Properties.Hand.eq(hand),
            OffExamRecordDao.Properties.Lesson_id.eq(id),
            OffExamRecordDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
        )?.limit(limit)?.list() as ArrayList<OffExamRecord>

/**
 * Collects the current user's records whose IsAsync flag is false.
 */
fun findSyncRecords(): ArrayList<OffExamRecord> =
    offExamRecordDao
        ?.queryBuilder()
        ?.where(
            OffExamRecordDao.Properties.IsAsync.eq(false),
            OffExamRecordDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
        )?.list() as ArrayList<OffExamRecord>

/**
 * Like findOffExamRecord but for any hand value. Query errors are printed and turned into null.
 */
fun findLatestOffExamRecord(id: String): OffExamRecord? {
    try {
        return offExamRecordDao
            ?.queryBuilder()
            ?.where(
                OffExamRecordDao.Properties.Lesson_id.eq(id),
                OffExamRecordDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
            )
            ?.orderDesc(OffExamRecordDao.Properties.Id)
            ?.limit(1)
            ?.list()?.let { if (it.isNotEmpty()) it[0] else null }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Looks up the row with hand "0" for this lesson.
 */
fun findLessonRecord(id: String): OffExamRecord? = offExamRecordDao
    ?.queryBuilder()
    ?.limit(1)
    ?.where(
        OffExamRecordDao.Properties.Hand.eq("0"),
        OffExamRecordDao.Properties.Lesson_id.eq(id),
        OffExamRecordDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
    )?.unique()

// ── OffHomeWork ───────────────────────────────────────────────────────────

fun findOffHomeWorkRecord(id: String): OffHomeWorkRecord? = offHomeWorkRecordDao
    ?.queryBuilder()
    ?.limit(1)
    ?.where(
        OffHomeWorkRecordDao.Properties.Lesson_id.eq(id),
        OffHomeWorkRecordDao.Properties.Uid.eq(UserPrefs.getString2("uid"))
    )
    ?.orderDesc(OffHomeWorkRecordDao.Properties.Id)
    ?.unique()

/**
 * Returns true if at least one of the current user's open sessions was deleted. Review sessions
 * are included.
 */
fun deleteExpired(): Boolean {
    var isDeleted = false
    val datas = sectionUserDataDao
        ?.queryBuilder()
        ?.where(
            SectionUserDataDao.Properties.Uid.eq(UserPrefs.getString2("uid")),
            SectionUserDataDao.Properties.Finish_at.eq("0")
        )
        ?.list()
    if (!datas.isNullOrEmpty()) {
        // updateTime is stored in seconds by finishSection, so the clock is converted to seconds
        // too.
        val now = System.currentTimeMillis() / 1000
        for(data in datas) {
            // 超过一天（86400 秒）未更新的记录视为过期
            if (data.updateTime > 0 && now - data.updateTime > 86400 && sectionUserDataDao !=null) {
                sectionUserDataDao.delete(data)
                if (!data.jsonFile.isNullOrEmpty()) {
                    File(data.jsonFile).delete()
                }
                isDeleted = true
            }
        }
    }
    return isDeleted
}

fun createSectionDataWithStart(
    isMax: Boolean,
    isReview: Boolean,
    unitId: String,
    sid: String,
    lid: String,
    data_ver: String,
    extras: String,
    taskId: String,
    sectionStart: SectionStart,
    list: ArrayList<SectionItem>,
    wordIndex: ArrayList<Int>
): SectionUserData {
    // Identity fields are set before the files are written, because the file names are read from
    // this model in saveJsonFile and saveSectionStartJsonFile.
    val model = SectionUserData()
    model.isTest = isMax
    model.isReview = isReview
    model.unit_id = unitId
    model.sectionId = sid
    model.lessonId = lid
    model.task_id = taskId
    model.uid = UserPrefs.getString2("uid")

    val startEntityData = Gson().toJson(sectionStart)
    // This call sets model.sectionStartFile. The row is only persisted by insertOrReplace at the
    // end.
    saveSectionStartJsonFile(model, startEntityData)

    val entityData = Gson().toJson(list)
    saveJsonFile(model, entityData)

    val wordIndexGrammarData = Gson().toJson(wordIndex)
    model.wordIndex = wordIndexGrammarData
    model.data_ver = data_ver
    model.extras = extras

    // pageSize is the number of SectionItems. begin_at is Unix seconds as a string, and finish_at
    // is left untouched.
    model.pageSize = list.size
    model.begin_at = (System.currentTimeMillis() / 1000).toString()
    // insertOrReplace overwrites a row that has the same key.
    sectionUserDataDao?.insertOrReplace(model)
    return model
}

// ── 内部工具 ──────────────────────────────────────────────────────────────

/**
 * 将题目列表转换为 UserSectionAnswer 列表。
 */
fun toUserAnswers(list: ArrayList<SectionItem>): ArrayList<UserSectionAnswer> {
    // Each answer keeps parentIndex, the index of its SectionItem in the input list, so answers
    // can be traced back to their item. Entity types other than the three handled below add
    // nothing.
    val lst = ArrayList<UserSectionAnswer>()
    list.forEachIndexed { idx, it ->
        when (it.entityType) {
            "wordLinkExercise" -> {
                // One entry per linked item, keyed by the item's id. A null or false ans gives
                // "0", so these entries are never "-1". The first entry carries the duration of
                // the whole list and the others 0, so the list's time is counted once.
                val entity = it.wordExerciseAuto
                entity?.items?.forEachIndexed { i, item ->
                    lst.add(UserSectionAnswer(
                        pid = "",
                        knowl_type = it.knowlType.toString(),
                        knowl_id = item.id.toString(),
                        entity_type = it.entityType.toString(),
                        entity_id = it.entityId.toString(),
                        result = if (item.ans == true) "1" else "0",
                        answer = "",
                        duration = if (i == 0) (it.wordLinkListDuration?.toString() ?: "0") else "0",
                        created_at = "0",
                        use_result = it.useResult,
                        parentIndex = idx
                    ))
                }
            }
            "wordexercise" -> lst.add(UserSectionAnswer(
                pid = "",
                knowl_type = it.knowlType.toString(),
                knowl_id = it.knowlId.toString(),
                entity_type = it.entityType.toString(),
                entity_id = it.entityId.toString(),
                result = if (it.wordExerciseAuto?.ans == null) "-1" else if (it.wordExerciseAuto?.ans == true) "1" else "0",
                answer = "",
                duration = (it.wordExerciseAuto?.duration?.toString() ?: "0"),
                created_at = (it.wordExerciseAuto?.create_at?.toString() ?: "0"),
                use_result = it.useResult,
                parentIndex = idx
            ))
            "exercise" -> {
                // An exercise without children is one answer. An exercise with children adds only
                // one entry per child, with pid set to the parent exercise id. So an exercise with
                // three children gives three entries.
                if (it.exerciseEntity?.children.isNullOrEmpty()) {
                    lst.add(UserSectionAnswer(
                        pid = "",
                        knowl_type = it.knowlType.toString(),
                        knowl_id = it.knowlId.toString(),
                        entity_type = it.entityType.toString(),
                        entity_id = it.entityId.toString(),
                        result = if (it.exerciseEntity?.userAnswer?.ans == null) "-1" else it.exerciseEntity?.userAnswer?.res.toString(),
                        answer = it.exerciseEntity?.userAnswer?.ans.toString(),
                        duration = it.exerciseEntity?.answerDur?.toString() ?: "0",
                        created_at = it.exerciseEntity?.userAnswer?.create_at.toString(),
                        use_result = it.useResult,
                        parentIndex = idx))
                }
                it.exerciseEntity?.children?.forEach { e ->
                    lst.add(UserSectionAnswer(
                        pid = it.exerciseEntity?.id.toString(),
                        knowl_type = it.knowlType.toString(),
                        knowl_id = it.knowlId.toString(),
                        entity_type = it.entityType.toString(),
                        entity_id = e.entity_id.toString(),
                        result = if (e.userAnswer?.ans == null) "-1" else e.userAnswer?.res.toString(),
                        answer = e.userAnswer?.ans.toString(),
                        duration = e.answerDur.toString(),
                        created_at = e.userAnswer?.create_at.toString(),
                        use_result = it.useResult,
                        parentIndex = idx
                    ))
                }
            }
        }
    }
    return lst
}

/**
 * The counters in the model come only from accumulateAnswers over every section, including nested
 * items.
 */
fun buildAnswerModel(exam: Exam): UserSectionAnswerModel {
    val model = UserSectionAnswerModel()
    exam.sections.forEach { section ->
        accumulateAnswers(section, model)
    }
    return model
}

fun createSectionData(unitId: String, lid: String, exam: Exam): SectionUserData {
    // 保存当前数据
    val model = SectionUserData()
    model.isTest = false
    model.isReview = false
    model.unit_id = unitId
    model.sectionId = ""
    model.lessonId = lid
    model.task_id = exam.taskId.toString()
    model.uid = UserPrefs.getString2("uid")

    val data = Gson().toJson(exam)
    saveJsonFile(model, data)

    // An exam session keeps the fixed wordIndex "0" and an empty data_ver.
    val wordIndexGrammarData = "0"
    model.wordIndex = wordIndexGrammarData
    model.data_ver = ""
    model.extras = exam.extras

    val answerModel = buildAnswerModel(exam)
    // pageSize counts answerable leaves, not sections. For example, one childless exercise plus
    // one exercise with two children gives 3.
    model.pageSize = answerModel.size
    model.begin_at = (System.currentTimeMillis() / 1000).toString()
    // index starts at the first section's category. An exam with no sections leaves it unset.
    if (exam.sections.size > 0) model.index = exam.sections[0].category
    sectionUserDataDao?.insertOrReplace(model)
    return model
}

fun getBaseDir() = baseDir

/** 保存当前 section 的作答数据；realityDuration 为 true 时统计结果并标记完成。 */
fun finishSection(
    type: String, isMax: Boolean, taskId: String,
    list: ArrayList<SectionItem>, listWordGrammar: ArrayList<SectionItem>,
    index: Int, duration: Int, mini: Int, realityDuration: Boolean = false
): SectionStartResult {
    // If no row exists for taskId, the empty result is returned and nothing is saved.
    val result = SectionStartResult()
    val sectionUserData = findByTaskId(taskId)
    if (sectionUserData != null) {
        val data = Gson().toJson(list)
        saveJsonFile(sectionUserData, data)
        sectionUserData.index = index
        sectionUserData.duration = duration.toString()
        // Saving updateTime in seconds is what lets deleteExpired time out sessions left idle.
        sectionUserData.updateTime = System.currentTimeMillis() / 1000

        // durationTime holds the smallest mini seen so far, with -1 meaning not yet set. For
        // example, a stored 120 and mini 90 give 90, and a stored -1 and mini 150 give 150.
        if ((sectionUserData.durationTime != null && sectionUserData.durationTime.toInt() == -1) || mini < sectionUserData.durationTime.toInt()) {
            sectionUserData.durationTime = mini
        }

        // Only when realityDuration is true is the session scored and stamped as finished.
        // Otherwise only progress is saved, and finish_at stays "0".
        if (realityDuration) {
            val answers = toUserAnswers(list)
            result.answerList.addAll(list)
            var total = 0
            var errorCount = 0
            var rightCount = 0
            answers.forEach { answer ->
                val len = answer.duration.toIntOrNull()
                // Durations that are not numbers, such as "null", are left out of the total time.
                if (len != null) result.time += len

                // Word exercises count only when use_result is true. Every other entity type
                // always counts toward the total.
                if (answer.entity_type != "wordexercise" || (answer.entity_type == "wordexercise" && answer.use_result == true)) {
                    total++
                    if (answer.result == "1") {
                        rightCount++
                    } else if (answer.result == "0" || isMax || type == "sprint" || type == "complex") {
                        errorCount++
                        result.entityIdList.add(answer.entity_id)
                        // Takes the last word, grammar or discern item with the same knowledge id.
                        // It is added only if no item with that knowlId is already in entityList.
                        var item = listWordGrammar.findLast {
                            answer.knowl_id == it.knowlId.toString() && (it.entityType == "word" || it.entityType == "grammar" || it.entityType == "discern")
                        }
                        if (item != null && !result.entityList.any { it -> it.knowlId == item.knowlId }) result.entityList.add(item)
                    }
                }
            }

            // Integer percentage, truncated. For example, 2 right out of 3 gives 66, and 2 out of
            // 4 gives 50. With no counted answers it is 0.
            val accuracy = if (total > 0) (rightCount * 100 / total) else 0
            result.total = total
            result.errorTotal = errorCount
            result.rightTotal = rightCount
            sectionUserData.accuracy = accuracy.toString()
            val detail = Gson().toJson(answers)
            sectionUserData.details = detail
            // Once finish_at is no longer "0", the row stops matching every open-session query in
            // this object.
            sectionUserData.finish_at = (System.currentTimeMillis() / 1000).toString()
        }
        // Reached in both cases, so the rewritten file path, index and durations are always
        // persisted.
        saveSectionUserData(sectionUserData)
    }
    return result
}

fun saveSectionUserData(model: SectionUserData) {
    sectionUserDataDao?.insertOrReplace(model)
}

/**
 * Adds to result in place and recurses into section.items, so totals cover the whole tree. For
 * example, a childless exercise answered with res 2, plus an exercise with two children of which
 * one is answered with res 0, give size 3, ans 2 and right 1.
 */
fun accumulateAnswers(section: Section, result: UserSectionAnswerModel) {
    if (section.exercises?.isNotEmpty() == true) {
        section.exercises?.forEach { exercise ->
            if (exercise.userAnswer != null) {
                result.ans += 1
                val answer = when {
                    // Both res 1 and res 2 count as right. Any other res only records the answer.
                    exercise.userAnswer?.res == 1 -> {
                        result.right += 1
                        exercise.userAnswer?.ans
                    }
                    exercise.userAnswer?.res == 2 -> {
                        result.right += 1
                        exercise.userAnswer?.ans
                    }
                    else -> {
                        exercise.userAnswer?.ans
                    }
                }

                result.list.add(
                    UserSectionAnswer(
                        pid = "0",
                        knowl_type = "0",
                        knowl_id = "0",
                        entity_type = exercise.entity_type.toString(),
                        entity_id = exercise.entity_id.toString(),
                        answer = answer.toString(),
                        result = if (answer == null) "-1" else exercise.userAnswer?.res.toString(),
                        duration = exercise.answerDur.toString(),
                        created_at = exercise.userAnswer?.create_at.toString()
                    )
                )
            }

            // A null or empty children list makes the exercise itself one answerable unit.
            if (exercise.children == null || exercise.children?.isEmpty() == true) {
                result.size += 1
            } else {
                exercise.children?.forEach { e ->
                    result.size += 1

                    if (e.userAnswer != null) {
                        result.ans += 1
                        val answer = when {
                            e.userAnswer?.res == 1 -> {
                                result.right += 1
                                e.userAnswer?.ans
                            }
                            e.userAnswer?.res == 2 -> {
                                result.right += 1
                                e.userAnswer?.ans
                            }
                            else -> {
                                e.userAnswer?.ans
                            }
                        }

                        result.list.add(
                            UserSectionAnswer(
                                pid = exercise.id.toString(),
                                knowl_type = "0",
                                knowl_id = "0",
                                entity_type = e.entity_type.toString(),
                                entity_id = e.entity_id.toString(),
                                answer = answer.toString(),
                                result = if (answer == null) "-1" else e.userAnswer?.res.toString(),
                                duration = e.answerDur.toString(),
                                created_at = e.userAnswer?.create_at.toString()
                            )
                        )
                    }
                }
            }
        }
    }

    // Nested sections are walked after this section's own exercises, so their answers follow in
    // result.list.
    if (section.items?.isNotEmpty() == true) {
        section.items?.forEach { item ->
            accumulateAnswers(item, result)
        }
    }
}

/**
 * Overwrites any earlier content at that path and records the absolute path on the model. The
 * model is not saved here, so callers must persist it afterwards.
 */
fun saveJsonFile(model: SectionUserData, json: String) {
    var jsonFile: File = File(baseDir + model.jsonFileName)

    val exits = jsonFile.exists()
    if (!exits) {
        jsonFile.createNewFile()
    }
    jsonFile.writeText(json)
    model.jsonFile = jsonFile.absolutePath
}

/**
 * Works like saveJsonFile, but uses the section-start file name and sets sectionStartFile, which
 * readSectionStartFile later reads.
 */
fun saveSectionStartJsonFile(model: SectionUserData, json: String) {
    var jsonFile: File = File(baseDir + model.sectionStartJsonFileName)
    val exits = jsonFile.exists()
    if (!exits) {
        jsonFile.createNewFile()
    }
    jsonFile.writeText(json)
    model.sectionStartFile = jsonFile.absolutePath
}
}
