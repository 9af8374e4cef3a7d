/*
 * Wraps the greenDAO session's DAOs in top-level helpers that query, save and delete offline
 * exams, exam and homework records, test records and per-task section progress, and it tallies
 * answers. Most queries add a Uid condition on getLocalString(local_uid), so results are limited
 * to that stored id; getOffExamListByIsOff, delSectionUserModelNoFinished and
 * delAllSectionUserModel do not. Each DAO is read once from App.instance.daoSession when these
 * top-level values are first initialized, and it may be null, in which case most helpers return
 * null or do nothing. A section session is created by initSectionUserModel or
 * initSectionExamUserModel, then rewritten by updateSectionUserModel, which on finish tallies
 * answers through getUserAnswer and stamps finish_at. The delete helpers clean up sessions by
 * testing finish_at against "0".
 */
package com.norrizo.comm

import com.google.gson.Gson
import com.norrizo.App
import com.norrizo.bean.Exam
import com.norrizo.bean.Section
import com.norrizo.bean.SectionItem
import com.norrizo.bean.SectionStart
import com.norrizo.bean.SectionStartResult
import com.norrizo.bean.UserSectionAnswer
import com.norrizo.bean.UserSectionAnswerModel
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
import util.SectionDataStore.saveJsonFile
import util.SectionDataStore.saveSectionStartJsonFile

//离线数据
val offExamDao = App.instance.daoSession?.offExamDao //考试
/**
 * Records here carry Hand and IsAsync flags, and the helpers below select rows by those flags, by
 * Lesson_id and by Uid.
 */
val offExamRecordDao = App.instance.daoSession?.offExamRecordDao //考试历史记录
val offHomeWorkRecordDao = App.instance.daoSession?.offHomeWorkRecordDao //作业历史记录
val examTestRecordDao = App.instance.daoSession?.examTestRecordDao //考试和作业记录
/**
 * Each row tracks one section session per Task_id; Finish_at "0" marks it unfinished and
 * updateTime holds epoch seconds.
 */
val sectionUserDataDao = App.instance.daoSession?.sectionUserDataDao //课程数据本地保持

//考试
fun getOffExamById(id: String): OffExam? {
    // limit(1) caps the query at one row, so unique() gets at most one result even when several
    // exams share a LessonId; which of them comes back is left to the database.
    return offExamDao?.queryBuilder()
        ?.limit(1)
        ?.where(OffExamDao.Properties.LessonId.eq(id))
        ?.unique()
}

//考试对应的等级 和 课程组
fun getOffExamListByLevelAndGroup(
    level: String,
    groupId: String
): ArrayList<OffExam> {
    // Both conditions are ANDed, and level and groupId are compared as strings.
    return offExamDao?.queryBuilder()
        ?.where(
            OffExamDao.Properties.Level.eq(level),
            OffExamDao.Properties.GroupId.eq(groupId)
        )
        ?.list() as ArrayList<OffExam>
}

fun getOffExamListByIsOff(
    isOff: Boolean
): ArrayList<OffExam> {
    // The level is getLocalInt(local_current_level, 1) turned into a string, e.g. 3 becomes "3",
    // so it can be compared with the Level column.
    return offExamDao?.queryBuilder()
        ?.where(
            OffExamDao.Properties.Level.eq(getLocalInt(local_current_level, 1).toString()),
            OffExamDao.Properties.IsOff.eq(isOff)
        )
        ?.list() as ArrayList<OffExam>
}

//查找未提交的离线作业
fun getOffHomeworkRecordNoHand(
    id: String
): OffHomeWorkRecord? {
    // No Hand condition is applied, and orderDesc with limit(1) makes the returned row the match
    // with the largest Id for this lesson and uid.
    return offHomeWorkRecordDao?.queryBuilder()
        ?.limit(1)
        ?.where(
            OffHomeWorkRecordDao.Properties.Lesson_id.eq(id),
            OffHomeWorkRecordDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.orderDesc(OffHomeWorkRecordDao.Properties.Id)?.unique()
}


//删除该课程的作业记录
fun deleteOffHomeworkRecord(
   id: String
) {
    // All matching ids are gathered first and then removed in one deleteByKeyInTx call; the
    // descending order does not change which rows go.
    offHomeWorkRecordDao
        ?.queryBuilder()
        ?.where(
            OffHomeWorkRecordDao.Properties.Lesson_id.eq(id),
            OffHomeWorkRecordDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.orderDesc(OffHomeWorkRecordDao.Properties.Id)
        ?.list()
        ?.let { list ->
            val arrayList = arrayListOf<Long>()
            for (data in list) {
                arrayList.add(data.id)
            }
            // When nothing matches, no delete is issued.
            if (arrayList.isNotEmpty()) {
                offHomeWorkRecordDao?.deleteByKeyInTx(arrayList)
            }
        }
}

//获取最后一条
fun getOffHomeworkRecordLast(
    id: String
): OffHomeWorkRecord? {
    // This uses list() rather than unique() and wraps the query in try/catch, so any exception
    // thrown while querying is printed and the function returns null.
    try {
        val data = offHomeWorkRecordDao
        if (data == null) {
            return null
        }
        val list = data.queryBuilder()
            .where(
                OffHomeWorkRecordDao.Properties.Lesson_id.eq(id),
                OffHomeWorkRecordDao.Properties.Uid.eq(getLocalString(local_uid))
            )
            .orderDesc(OffHomeWorkRecordDao.Properties.Id)
            .limit(1)
            .list()
        // An empty list maps to null; otherwise the single row is the newest by Id for this lesson
        // and uid.
        return if (list.size != 0) {
            list[0]
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

//获取考试当前考试未提交的记录
fun getOffExamRecordNoHand(
    id: String
): OffExamRecord? {
    // Hand "0" selects records not yet handed in; with no ordering, the database decides which
    // matching row limit(1) returns.
    return offExamRecordDao?.queryBuilder()
        ?.limit(1)
        ?.where(
            OffExamRecordDao.Properties.Hand.eq("0"),
            OffExamRecordDao.Properties.Lesson_id.eq(id),
            OffExamRecordDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.unique()
}

//获取模拟考试 或者作业记录
fun getExamTestRecord(
    id: String
): ExamTestRecord? {
    // Aid is matched against the id argument, and at most one row comes back.
    return examTestRecordDao?.queryBuilder()
        ?.limit(1)
        ?.where(
            ExamTestRecordDao.Properties.Aid.eq(id),
            ExamTestRecordDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.unique()
}

/**
 * Every record of the current user.
 */
fun getExamTestRecords(): ArrayList<ExamTestRecord> {
    // No ordering is applied, so rows come back in database order.
    return examTestRecordDao?.queryBuilder()
        ?.where(ExamTestRecordDao.Properties.Uid.eq(getLocalString(local_uid)))
        ?.list() as ArrayList<ExamTestRecord>
}

//根据提交状态获取考试记录
fun getOffExamRecordByHand(
    hand: String
): OffExamRecord? {
    // There is no lesson condition, so this returns any one record of the given Hand state for the
    // uid.
    return offExamRecordDao?.queryBuilder()
        ?.limit(1)
        ?.where(
            OffExamRecordDao.Properties.Hand.eq(hand),
            OffExamRecordDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.unique()
}

//根据提交状态和同步状态获取考试记录
fun getOffExamRecordByHandAndAsync(
    hand: String,
    isAsync: Boolean
): OffExamRecord? {
    // IsAsync adds a sync-state condition to the Hand and Uid ones; e.g. hand "0" with isAsync
    // false picks one unsubmitted record whose IsAsync is false.
    return offExamRecordDao?.queryBuilder()
        ?.limit(1)
        ?.where(
            OffExamRecordDao.Properties.Hand.eq(hand),
            OffExamRecordDao.Properties.IsAsync.eq(isAsync),
            OffExamRecordDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.unique()
}

//获取未提交或者提交的记录根据id 和 未提交  已提交类型
fun getOffExamRecord(
    id: String,
    hand: String
): OffExamRecord? {
    // The conditions match getOffExamRecordNoHand but with a caller-chosen hand, and the
    // descending Id order makes the newest matching record the one returned.
    val list = offExamRecordDao?.queryBuilder()
        ?.where(
            OffExamRecordDao.Properties.Hand.eq(hand),
            OffExamRecordDao.Properties.Lesson_id.eq(id),
            OffExamRecordDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.orderDesc(OffExamRecordDao.Properties.Id)
        ?.limit(1)
        ?.list()
    // list is null only when the DAO is null; a null list and an empty list both give null.
    return if (list != null && list.size != 0) {
        list[0]
    } else {
        null
    }
}

//获取最后一个
fun getOffExamRecordLast(
    id: String
): OffExamRecord? {
    try {
        val data = offExamRecordDao

        if (data == null) {
            return null
        }
        // This mirrors getOffHomeworkRecordLast for exam records: it returns the newest row by Id
        // for the lesson and uid, whatever its Hand value.
        val list = data.queryBuilder()
            .where(
                OffExamRecordDao.Properties.Lesson_id.eq(id),
                OffExamRecordDao.Properties.Uid.eq(getLocalString(local_uid))
            )
            .orderDesc(OffExamRecordDao.Properties.Id)
            .limit(1)
            .list()

        return if (list.size != 0) {
            list[0]
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}


//根据同步状态获取一条考试记录
fun getOffExamRecordAsync(
    isAsync: Boolean
): OffExamRecord? {
    // There is no ordering, so any one row with the given IsAsync value may be returned.
    val list = offExamRecordDao?.queryBuilder()
        ?.where(
            OffExamRecordDao.Properties.IsAsync.eq(isAsync),
            OffExamRecordDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.limit(1)
        ?.list()
    return if (list != null && list.size != 0) {
        list[0]
    } else {
        null
    }
}

//获取未提交或者提交的记录根据id 和 未提交  已提交类型
fun getOffExamRecordData(
    id: String,
    hand: String,
    limit: Int
): ArrayList<OffExamRecord> {
    // limit caps the count, and with no order the subset returned is not chosen by Id.
    return offExamRecordDao?.queryBuilder()
        ?.where(
            OffExamRecordDao.Properties.Hand.eq(hand),
            OffExamRecordDao.Properties.Lesson_id.eq(id),
            OffExamRecordDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.limit(limit)
        ?.list() as ArrayList<OffExamRecord>
}

//获取未没有提交的
fun getOffExamRecordDataNoAsync(): ArrayList<OffExamRecord> {
    // Returns every record of the uid whose IsAsync is false, across all lessons.
    return offExamRecordDao?.queryBuilder()
        ?.where(OffExamRecordDao.Properties.IsAsync.eq(false),
            OffExamRecordDao.Properties.Uid.eq(getLocalString(local_uid))
            )
        ?.list() as ArrayList<OffExamRecord>
}

//删除超过一天未完成的课程
fun dbDeleteUserDataFromYesterday():Boolean {
    // Becomes true once at least one row has been deleted, and it is the return value.
    var deleted = false
    sectionUserDataDao?.queryBuilder()?.where(
        SectionUserDataDao.Properties.Uid.eq(getLocalString(local_uid)),
        SectionUserDataDao.Properties.Finish_at.eq("0"))?.list()?.let { list ->
        if (list.isNotEmpty()) {
            // Ages are compared in seconds: currentTimeMillis/1000 against updateTime, which
            // updateSectionUserModel writes in the same unit.
            val s = System.currentTimeMillis()/1000
            for (data in list) {
                // A row whose updateTime is 0 or less is never deleted. E.g. with s = 200000 and
                // updateTime = 100000 the gap is 100000 > 86400, so the row goes; a gap of exactly
                // 86400 keeps it.
                if (data.updateTime > 0 && (s - data.updateTime) > (24 * 60 * 60)) {
                    println("===delete->$s-${data.updateTime}")
                    sectionUserDataDao?.delete(data)
                    deleted = true
                }
            }
        }
    }
    return deleted
}

//根据任务id获取课程数据
fun getSectionUserModelByTaskId(
    taskId: String?
): SectionUserData? {
    // A null task id returns null without touching the database.
    if (taskId == null) {
        return null
    }
    // Finish state is not checked, so finished and unfinished rows for the task both match.
    return sectionUserDataDao?.queryBuilder()
        ?.limit(1)
        ?.where(
            SectionUserDataDao.Properties.Task_id.eq(taskId),
            SectionUserDataDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.unique()
}

//根据任务id获取未完成的课程数据
fun getSectionNoFinishedUserModelByTaskId(
    taskId: String?
): SectionUserData? {
    if (taskId == null) {
        return null
    }
    // Adding Finish_at "0" limits the match to an unfinished row for the task.
    return sectionUserDataDao?.queryBuilder()
        ?.limit(1)
        ?.where(
            SectionUserDataDao.Properties.Task_id.eq(taskId),
            SectionUserDataDao.Properties.Finish_at.eq("0"),
            SectionUserDataDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.unique()
}

//根据任务id删除课程数据
fun delSectionUserModelByTaskId(
    taskId: String?
) {
    // Because of limit(1) and unique, at most one row is deleted per call; other rows with the
    // same task and uid remain.
    if (taskId != null) {
        sectionUserDataDao?.queryBuilder()
            ?.limit(1)
            ?.where(
                SectionUserDataDao.Properties.Task_id.eq(taskId),
                SectionUserDataDao.Properties.Uid.eq(getLocalString(local_uid))
            )
            ?.unique()
            ?.let {
                sectionUserDataDao?.delete(it)
            }
    }
}

//获取已完成的课程数据
fun getSectionUserFinishModel(): List<SectionUserData>? {
    // notEq("0") picks rows whose finish_at has been stamped; the result is null only when the DAO
    // is null.
    return sectionUserDataDao?.queryBuilder()
        ?.where(
            SectionUserDataDao.Properties.Finish_at.notEq("0"),
            SectionUserDataDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.list()
}

//获取未完成且非复习的课程数据
fun getSectionUserModel(): SectionUserData? {
    // Picks one unfinished, non-review row for the uid; when there are several candidates, the
    // database decides which one.
    return sectionUserDataDao?.queryBuilder()
        ?.limit(1)
        ?.where(
            SectionUserDataDao.Properties.Finish_at.eq("0"),
            SectionUserDataDao.Properties.IsReview.eq(false),
            SectionUserDataDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.unique()
}

//删除所有用户未完成且非复习的课程数据
fun delSectionUserModelNoFinished() {
    // There is no Uid condition here, so unfinished non-review rows of every uid are removed, with
    // one delete call per row.
    sectionUserDataDao?.queryBuilder()
        ?.where(
            SectionUserDataDao.Properties.Finish_at.eq("0"),
            SectionUserDataDao.Properties.IsReview.eq(false)
        )
        ?.list()
        ?.let { list ->
            for (data in list)  {
                sectionUserDataDao?.delete(data)
            }
        }
}

//删除该课程下sectionId为空的数据
fun delSectionUserModel(
    lid: String
) {
    // initSectionExamUserModel writes sectionId "", so this clears exam-style rows for lesson lid.
    sectionUserDataDao?.queryBuilder()
        ?.where(
            SectionUserDataDao.Properties.LessonId.eq(lid),
            SectionUserDataDao.Properties.SectionId.eq(""),
            SectionUserDataDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.list()
        ?.let { list ->
            for (data in list)  {
                //清除该课程的课程日志
                sectionUserDataDao?.delete(data)
            }
        }
}


//获取UserSectionAnswerModel
fun getUserAnswerExam(
    exam: Exam
): UserSectionAnswerModel {
    // A fresh model is filled by walking each top-level section, and its nested items, through
    // addSection.
    val model = UserSectionAnswerModel()
    for (section in exam.sections) {
        addSection(section, model)
    }
    return model
}

//统计答题数据, 并递归处理子section
fun addSection(section: Section, result: UserSectionAnswerModel) {
    // For each exercise, size counts answerable units, ans counts answered entries, right counts
    // entries whose res is 1 or 2, and list receives one entry per answer.
    section.exercises?.let { exercises ->
        if (exercises.isNotEmpty()) {
            for (exercise in section.exercises) {
                //单选题
                exercise.userAnswer?.let { userAnswer ->
                    result.ans++
                    val ans = userAnswer.ans
                    // res 1 and res 2 both add to right; any other res adds only to ans.
                    if (exercise.userAnswer != null && exercise.userAnswer!!.res == 1) {
                        result.right++
                    } else {
                        if (exercise.userAnswer != null && exercise.userAnswer!!.res == 2) {
                            result.right++
                        }
                    }
                    // Top-level answers use "0" for the parent id and for both knowledge fields.
                    val list = UserSectionAnswer(
                        "0",
                        "0",
                        "0",
                        exercise.entity_type.toString(),
                        exercise.entity_id.toString(),
                        ans?.let {
                            // When ans is non-null, res is stored as a string, e.g. "2"; when ans
                            // is null, the result is "-1" and the ans field becomes the text
                            // "null".
                            exercise.userAnswer?.res.toString()
                        } ?: "-1",
                        ans.toString(),
                        exercise.answerDur.toString(),
                        exercise.userAnswer?.create_at.toString()
                    )
                    result.list.add(list)
                }

                // An exercise with children adds one to size per child, not for itself, but its
                // own userAnswer, if present, has already added to ans and right above. An
                // exercise whose children list is null or empty counts as one unit.
                exercise.children?.let { list ->
                    if (list.isNotEmpty()) {
                        for (sub_exe in list) {
                            result.size++
                            sub_exe.userAnswer?.let { userAnswer ->
                                result.ans++
                                val ans = userAnswer.ans
                                if (sub_exe.userAnswer != null && sub_exe.userAnswer!!.res == 1) {
                                    result.right++
                                } else {
                                    if (sub_exe.userAnswer != null && sub_exe.userAnswer!!.res == 2) {
                                        result.right++
                                    }
                                }
                                // Child answers carry the parent exercise's id as their parent id.
                                val list = UserSectionAnswer(
                                    exercise.id.toString(),
                                    "0",
                                    "0",
                                    sub_exe.entity_type.toString(),
                                    sub_exe.entity_id.toString(),
                                    ans?.let {
                                        sub_exe.userAnswer?.res.toString()
                                    } ?: "-1",
                                    ans.toString(),
                                    sub_exe.answerDur.toString(),
                                    sub_exe.userAnswer?.create_at.toString()
                                )
                                result.list.add(list)
                            }
                        }
                    } else {
                        result.size++
                    }
                } ?: run {
                    result.size++
                }
            }
        }
    }
    // Recursing into items adds the counts of nested sections to the same model, depth first.
    section.items?.let { list ->
        if (list.isNotEmpty()) {
            for (sub_sec in section.items) {
                addSection(sub_sec, result)
            }
        }
    }
}

/**
 * Loads the row for taskId and, if there is one, saves the item list JSON and stores index,
 * duration and the current epoch second before writing the row back. With no row, nothing is saved
 * and an empty SectionStartResult is returned. With isFinish set, it also tallies answers into
 * both the result and the row.
 */
fun updateSectionUserModel(
    type: String,
    isReview: Boolean,
    taskId: String,
    list: ArrayList<SectionItem>,
    listWordGrammar: ArrayList<SectionItem>,
    index: Int,
    duration: Int,
    durationTime: Int,
    isFinish: Boolean = false
): SectionStartResult {
    val result = SectionStartResult()
    val model = getSectionUserModelByTaskId(taskId)
    model?.run {
        saveJsonFile(this, Gson().toJson(list))
        this.index = index
        this.duration = duration.toString()
        //更新时间
        this.updateTime = System.currentTimeMillis() / 1000

        // durationTime keeps the smallest value seen, and -1 means unset. E.g. stored 120 with new
        // 90 gives 90, new 150 keeps 120, and stored -1 takes the new value.
        if (this.durationTime == -1 || durationTime < this.durationTime) {
            this.durationTime = durationTime
        }

        if (isFinish) {
            //获取用户答题的记录 然后统计返回 保存到数据库
            val userAnswerList =
                getUserAnswer(list)
            // answerList receives the raw items, not the flattened answers.
            result.answerList.addAll(list)

            var total = 0
            var rightTotal = 0
            var errorTotal = 0

            userAnswerList.forEach { answer ->
                answer.duration.toIntOrNull()?.let {
                    result.time += it
                }
                // Word-exercise answers count toward total only when use_result is true; all other
                // entity types always count.
                if (answer.entity_type != "wordexercise" || (answer.entity_type == "wordexercise" && answer.use_result == true)) {
                    total++
                    if (answer.result == "1") {
                        rightTotal++
                    } else if (answer.result == "0" || isReview || type == "sprint" || type == "complex") {
                        errorTotal++
                        result.entityIdList.add(answer.entity_id)
                        // The last word, grammar or discern item in listWordGrammar with a
                        // matching knowlId is added to entityList, at most once per knowlId.
                        listWordGrammar.findLast {
                            it.knowlId.toString() == answer.knowl_id
                                    && (it.entityType == "word" || it.entityType == "grammar" || it.entityType == "discern")
                        }?.let {
                            if (result.entityList.findLast { last ->
                                    last.knowlId == it.knowlId
                                } == null) {
                                result.entityList.add(it)
                            }
                        }
                    }
                }
            }

            // The percentage is an integer and truncates, e.g. 7 right of 9 gives 700/9 = 77; a
            // zero total gives 0 instead of dividing by zero.
            val accuracy = if (total > 0) (rightTotal * 100 / total) else 0
            result.total = total
            result.errorTotal = errorTotal
            result.rightTotal = rightTotal
            this.accuracy = accuracy.toString()
            this.details = Gson().toJson(userAnswerList)
            //完成时间
            finish_at = (System.currentTimeMillis() / 1000).toString()
        }
        // The save sits inside run, so it is skipped along with everything else when no row
        // exists.
        sectionUserDataDao?.insertOrReplace(this)
    }
    return result
}

fun updateSectionUserModel(model: SectionUserData) {
    // Writes a row the caller has already modified back as it is.
    sectionUserDataDao?.insertOrReplace(model)
}

/**
 * Flattens the items into UserSectionAnswer entries in list order and tags each with its item
 * index; items of any entity type other than the three handled add nothing.
 */
fun getUserAnswer(list: ArrayList<SectionItem>): ArrayList<UserSectionAnswer> {
    val result = arrayListOf<UserSectionAnswer>()
    for ((indexItem, item) in list.withIndex()) {
        when (item.entityType) {
            "wordexercise" -> {
                // A word exercise's boolean ans maps to "1" or "0", or to "-1" when it is missing,
                // and its duration and create_at default to "0".
                result.add(
                    UserSectionAnswer(
                        "",
                        item.knowlType.toString(),
                        item.knowlId.toString(),
                        item.entityType.toString(),
                        item.entityId.toString(),
                        item.wordExerciseAuto?.ans?.let { if (it) "1" else "0" } ?: "-1",
                        "",
                        item.wordExerciseAuto?.duration?.toString() ?: "0",
                        item.wordExerciseAuto?.create_at?.toString() ?: "0",
                        item.useResult,
                        indexItem
                    )
                )
            }

            "wordLinkExercise" -> {
                // For a word-link item, there is one entry per recorded link answer. Without an
                // answer list, there is one "-1" entry per link with an empty knowledge id. An
                // item with no wordLinkList adds nothing. Only the first answer entry carries the
                // list's duration, so the list's time is counted once.
                item.wordLinkList?.let {
                    item.wordLinkListAnsList?.let {
                        item.wordLinkListAnsList?.forEachIndexed { i, it ->
                            result.add(
                                UserSectionAnswer(
                                    "",
                                    item.knowlType.toString(),
                                    it.model?.id.toString(),
                                    item.entityType.toString(),
                                    item.entityId.toString(),
                                    if (it.isSuccess) "1" else "0",
                                    "",
                                    if (i == 0) (item.wordLinkListDuration?.toString() ?: "0") else "0",
                                    "0",
                                    use_result = item.useResult,
                                    parentIndex = indexItem
                                )
                            )
                        }
                    } ?: run {
                        item.wordLinkList?.forEach {
                            result.add(
                                UserSectionAnswer(
                                    "",
                                    item.knowlType.toString(),
                                    "",
                                    item.entityType.toString(),
                                    item.entityId.toString(),
                                    "-1",
                                    "",
                                    "0",
                                    "0",
                                    use_result = item.useResult,
                                    parentIndex = indexItem
                                )
                            )
                        }
                    }
                }
            }

            "exercise" -> {
                //储存单选题
                var isSec = item.exerciseEntity?.children.isNullOrEmpty()
                // An exercise with no children stores its own answer here; one with children skips
                // this and instead stores one entry per child below.
                if (isSec) {
                    val ans = item.exerciseEntity?.userAnswer?.ans
                    result.add(
                        UserSectionAnswer(
                            "",
                            item.knowlType.toString(),
                            item.knowlId.toString(),
                            item.entityType.toString(),
                            item.entityId.toString(),
                            ans?.let {
                                item.exerciseEntity?.userAnswer?.res.toString()
                            } ?: "-1",
                            ans.toString(),
                            item.exerciseEntity?.answerDur?.toString() ?: "0",
                            item.exerciseEntity?.userAnswer?.create_at.toString(),
                            item.useResult,
                            indexItem
                        )
                    )
                }
                item.exerciseEntity?.let { exercise ->
                    //储存复杂题
                    exercise.children?.forEach { child ->
                        val value = child.userAnswer?.ans
                        // Child entries use the parent exercise id and the item's knowledge ids,
                        // but the child's own entity_id, result and duration.
                        result.add(
                            UserSectionAnswer(
                                "${item.exerciseEntity?.id}",
                                item.knowlType.toString(),
                                item.knowlId.toString(),
                                item.entityType.toString(),
                                child.entity_id.toString(),
                                value?.let {
                                    child.userAnswer?.res.toString()
                                } ?: "-1",
                                value.toString(),
                                child.answerDur.toString(),
                                child.userAnswer?.create_at.toString(),
                                item.useResult,
                                indexItem
                            )
                        )
                    }
                }
            }
        }
    }
    return result
}

//创建并保存课程数据
fun initSectionUserModel(
    isTest: Boolean,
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
    // Builds a new row with the flags, ids and uid. It hands the SectionStart and item-list JSON
    // to the SectionDataStore helpers before the row is inserted, stores wordIndex as JSON and
    // sets pageSize to the item count.
    val data = SectionUserData().apply {
        this.isTest = isTest
        this.isReview = isReview
        unit_id = unitId
        sectionId = sid
        lessonId = lid
        task_id = taskId
        uid = getLocalString(local_uid)
        saveSectionStartJsonFile(this, Gson().toJson(sectionStart))
        saveJsonFile(this, Gson().toJson(list))
        this.wordIndex = Gson().toJson(wordIndex)
        this.data_ver = data_ver
        this.extras = extras
        this.pageSize = list.size
        // begin_at is epoch seconds as a string, the same format updateSectionUserModel uses for
        // finish_at.
        begin_at = (System.currentTimeMillis() / 1000).toString()
    }
    // insertOrReplace overwrites any existing row with the same key, and the object just saved is
    // returned.
    sectionUserDataDao?.insertOrReplace(data)
    return data
}

//创建并保存考试数据
fun initSectionExamUserModel(
    unitId: String,
    lid: String,
    exam: Exam
): SectionUserData {
    val data = SectionUserData().apply {
        isTest = false
        isReview = false
        unit_id = unitId
        sectionId = ""
        lessonId = lid
        task_id = "${exam.taskId}"
        uid = getLocalString(local_uid)
        // For exams, the answers file holds the whole serialized Exam rather than a SectionItem list.
        saveJsonFile(this, Gson().toJson(exam))
        wordIndex = "0"
        data_ver = ""
        extras = exam.extras
        // pageSize is the size from a full getUserAnswerExam pass: one per exercise without
        // children plus one per child.
        pageSize = getUserAnswerExam(exam).size
        begin_at = (System.currentTimeMillis() / 1000).toString()

        // index takes the first section's category; with no sections, it keeps the entity's
        // default.
        if (exam.sections.size > 0) {
            index = exam.sections[0].category
        }
    }
    sectionUserDataDao?.insertOrReplace(data)
    return data
}

//删除所有课程数据
fun delAllSectionUserModel() {
    // Deletes every row, whatever its uid.
    sectionUserDataDao?.deleteAll()
}

//删除当前用户未完成且非复习的课程数据
fun delNoFinishedAllSectionUserModel() {
    // Same filter as delSectionUserModelNoFinished plus the Uid condition, so only this uid's
    // unfinished non-review rows are deleted.
    sectionUserDataDao?.queryBuilder()
        ?.where(
            SectionUserDataDao.Properties.Finish_at.eq("0"),
            SectionUserDataDao.Properties.IsReview.eq(false),
            SectionUserDataDao.Properties.Uid.eq(getLocalString(local_uid))
        )
        ?.list()?.let { list ->
            for (data in list) {
                sectionUserDataDao?.delete(data)
            }
        }
}
