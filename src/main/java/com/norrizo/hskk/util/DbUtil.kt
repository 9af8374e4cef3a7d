/*
 * Saves each user's exam progress and finished-exam results on the device, keyed by the exam id
 * joined with the uid from UserPrefs. An in-progress Exam is turned into JSON, written to a file
 * under the section data directory, and the file's path is stored in a LessonRecord row. getExam
 * reverses this: it finds the row, reads the file and parses it. Finished results are stored as
 * HSKKExamFinishedData rows, which submitFinishedExams later uploads. Database calls are skipped
 * when the app's DAO session is null.
 */
package com.norrizo.hskk.util

import com.google.gson.Gson
import com.norrizo.App
import com.norrizo.bean.Exam
import com.norrizo.bean.ExamSubmit
import com.norrizo.comm.logObject
import com.norrizo.comm.toJsonString
import com.norrizo.db.bean.HSKKExamFinishedData
import com.norrizo.db.bean.LessonRecord
import com.norrizo.db.gen.HSKKExamFinishedDataDao
import com.norrizo.db.gen.LessonRecordDao
import java.io.File
import java.util.concurrent.Executors
import kotlin.concurrent.thread
import util.SectionDataStore
import util.UserPrefs
import http.HttpCallback
import http.HskkApi

object DbUtil {

    /**
     * One background thread, so JSON writes run one at a time in the order they are queued, off
     * the caller's thread.
     */
    private val recordWriter = Executors.newSingleThreadExecutor()

    /**
     * Returns null when the record is null, has no path, its file is missing, or reading throws.
     */
    private fun readJson(model: LessonRecord?): String? {
        try {
            if (model != null && !model.jsonFile.isNullOrEmpty()) {
                val file = File(model.jsonFile)
                if (file.exists()) {
                    return file.readText()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The file is created right away, but its text is written later on recordWriter. The row is
     * saved with the path before that write finishes, so a read in between sees the old contents.
     * Null or empty json leaves any existing content as it is.
     */
    private fun saveRecord(model: LessonRecord, json: String?) {
        val filename = model.jsonFileName
        val file = File(SectionDataStore.getBaseDir() + filename)
        if (!file.exists()) file.createNewFile()
        if (json?.isNotEmpty() == true) {
            recordWriter.execute {
                file.writeText(json)
            }
        }
        // The absolute path lets readJson and the delete methods open the file without knowing the
        // base directory.
        model.jsonFile = file.absolutePath
        val cacheDao = App.instance.daoSession?.lessonRecordDao
        cacheDao?.insertOrReplace(model)
    }

    /**
     * The query runs on the caller's thread, but row and file deletions run on a new thread and
     * may still be running after this returns. The surrounding try does not catch errors thrown
     * inside that thread.
     */
    fun deleteAllExamRecords() {
        try {
            val cacheDao = App.instance.daoSession?.lessonRecordDao
            val lessons = cacheDao?.queryBuilder()?.list()
            if (lessons != null && lessons.isNotEmpty()) {
                thread {
                    lessons.iterator().forEach {
                        App.instance.daoSession?.lessonRecordDao?.delete(it)
                        logObject("试卷答题记录已删除")
                        val file = File(it.jsonFile)
                        if (file.exists()){
                            file.delete()
                            logObject("试卷答题文件已删除:${it.jsonFile}")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the current user's record for this exam is matched, using the same key that saveExam
     * writes.
     */
    fun deleteExamRecord(examId:String) {
        try {
            val id = "${examId}_${UserPrefs.getString2("uid")}"
            val cacheDao = App.instance.daoSession?.lessonRecordDao
            val lessons = cacheDao?.queryBuilder()?.where(LessonRecordDao.Properties.Id.eq(id))?.list()
            if (lessons != null && lessons.isNotEmpty()) {
                thread {
                    lessons.iterator().forEach {
                        App.instance.daoSession?.lessonRecordDao?.delete(it)
                        logObject("试卷答题记录已删除")
                        val file = File(it.jsonFile)
                        if (file.exists()){
                            file.delete()
                            logObject("试卷答题文件已删除:${it.jsonFile}")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getExam(examId:String):Exam? {
        try {
            // For example, examId "12" with uid "u7" gives the key "12_u7".
            val id = "${examId}_${UserPrefs.getString2("uid")}"
            val cacheDao = App.instance.daoSession?.lessonRecordDao
            val lessons = cacheDao?.queryBuilder()?.limit(1)?.where(LessonRecordDao.Properties.Id.eq(id))?.unique()
            if (lessons != null) {
                val json = readJson(lessons)
                if (!json.isNullOrEmpty()) {
                    // Any failure, including malformed JSON, is caught below and gives null.
                    return Gson().fromJson(json,Exam::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * An existing row with this key is reused so insertOrReplace overwrites it. A new record gets
     * only its id here, and saveRecord fills in the path. Unlike the read and delete methods,
     * errors here are not caught.
     */
    fun saveExam(exam:Exam){
        val id = "${exam.exam_id}_${UserPrefs.getString2("uid")}"
        val cacheDao = App.instance.daoSession?.lessonRecordDao
        var lesson = cacheDao?.queryBuilder()?.limit(1)?.where(LessonRecordDao.Properties.Id.eq(id))?.unique()
        if (lesson == null) {
            lesson = LessonRecord()
            lesson.id = id
        }
        saveRecord(lesson,exam.toJsonString())
    }

    fun saveExamFinishedData(
        examId: String,
        hskkId: String,
        totalScore: String,
        totalExercise: String,
        totalAnswer: String,
        duration: String,
        records: String
        )
    {
        val examData = HSKKExamFinishedData().apply {
            this.examId = examId
            this.hskkId = hskkId
            // The uid is taken at save time, so submitFinishedExams only finds rows saved under
            // the uid now stored in prefs.
            uid = UserPrefs.getString2("uid")
            this.totalScore = totalScore
            this.totalExercise = totalExercise
            this.totalAnswer = totalAnswer
            this.duration = duration
            this.records = records
        }
        App.instance.daoSession?.hskkExamFinishedDataDao?.insertOrReplace(examData)
    }

    /**
     * One upload starts for each stored row, all at once. A row is deleted only in onSuccess2, so
     * rows whose upload does not reach it stay stored and are sent again on a later call.
     */
    fun submitFinishedExams() {
        val cacheDao = App.instance.daoSession?.hskkExamFinishedDataDao
        val exams = cacheDao?.queryBuilder()?.where(HSKKExamFinishedDataDao.Properties.Uid.eq(UserPrefs.getString2("uid")))?.list()
        // A null hskkId is sent as an empty string.
        exams?.forEach {exam ->
            HskkApi.submitExam(exam.examId,exam.hskkId?:"",exam.totalScore,exam.totalExercise,exam.totalAnswer,exam.duration,exam.records, object: HttpCallback<ExamSubmit>() {
                // 提交成功后删除本地保存的记录
                override fun onSuccess2(t: ExamSubmit) {
                    App.instance.daoSession?.hskkExamFinishedDataDao?.delete(exam)
                }
            })
        }
    }
}
