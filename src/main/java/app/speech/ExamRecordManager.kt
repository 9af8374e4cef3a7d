/*
 * Keeps each user's exam papers and finished-exam results in the local database, with each paper's
 * JSON text stored in a separate file. Papers are keyed as exam id plus "_" plus uid. saveExam
 * writes the JSON file and then stores the record with the file's absolute path, and loadExam
 * reads that path back and parses the text into an Exam. Finished results go to their own table,
 * and uploadFinishedExams submits every row for the current uid; each row's callback deletes that
 * row on success. Removing paper records and their files runs on a background thread.
 */
package app.speech

import com.google.gson.Gson
import com.norrizo.App
import com.norrizo.bean.Exam
import com.norrizo.comm.logObject
import com.norrizo.comm.toJsonString
import com.norrizo.db.bean.HSKKExamFinishedData
import com.norrizo.db.bean.LessonRecord
import com.norrizo.db.gen.HSKKExamFinishedDataDao
import com.norrizo.db.gen.LessonRecordDao
import http.HskkApi
import http.HttpCallback
import java.io.File
import kotlin.concurrent.thread
import util.SectionDataStore
import util.UserPrefs
import com.norrizo.bean.ExamSubmit

object ExamRecordManager {
    /**
     * Returns the object itself, so callers can use either ExamRecordManager.instance or the
     * object directly.
     */
    val instance get() = this

    private fun saveRecordWithJson(record: LessonRecord, json: String?) {
        // The base dir and jsonFileName are joined with no separator added, so the base dir must
        // already end with one. With null or empty json the file is still created and the record
        // stored, but loadExam then returns null for it.
        val jsonFile = File(SectionDataStore.getBaseDir() + record.jsonFileName)
        if (!jsonFile.exists())
            jsonFile.createNewFile()

        if (!json.isNullOrEmpty())
            // The text is written before the record below is stored, so the file holds it once the
            // record exists.
            writeJsonFile(jsonFile, json)

        record.jsonFile = jsonFile.absolutePath
        App.instance.daoSession?.lessonRecordDao?.insertOrReplace(record)
    }

    private fun writeJsonFile(file: File, json: String) {
        file.writeText(json)
    }

    /**
     * 本地保存试卷
     */
    fun saveExam(exam: Exam) {
        // For example, exam_id "12" and uid "u7" give "12_u7", so each user has their own copy of
        // a paper; loadExam and deleteExamRecords build the same key.
        val recordId = exam.exam_id + "_" + UserPrefs.getString2("uid")
        var record = App.instance.daoSession?.lessonRecordDao?.queryBuilder()?.limit(1)
            ?.where(LessonRecordDao.Properties.Id.eq(recordId))
            ?.unique()
        // With no existing row a fresh record is made; insertOrReplace later overwrites any row
        // with the same id.
        if (record == null) {
            record = LessonRecord()
            record.id = recordId
        }
        saveRecordWithJson(record, exam.toJsonString())
    }

    /**
     * 本地保存已完成的考试数据
     */
    fun saveFinishedExam(
        examId: String, hskkId: String, totalScore: String,
        totalExercise: String, totalAnswer: String,
        duration: String, records: String
    ) {
        val entity = HSKKExamFinishedData()
        entity.examId = examId
        entity.hskkId = hskkId
        // The uid ties the row to the signed-in user, which is the only filter uploadFinishedExams
        // applies.
        entity.uid = UserPrefs.getString2("uid")
        entity.totalScore = totalScore
        entity.totalExercise = totalExercise
        entity.totalAnswer = totalAnswer
        entity.duration = duration
        entity.records = records
        App.instance.daoSession?.hskkExamFinishedDataDao?.insertOrReplace(entity)
    }

    /**
     * 上传为提交成绩的试卷数据
     */
    fun uploadFinishedExams() {
        val records = App.instance.daoSession?.hskkExamFinishedDataDao?.queryBuilder()
            ?.where(HSKKExamFinishedDataDao.Properties.Uid.eq(UserPrefs.getString2("uid")))
            ?.list()
        if (records != null) {
            for (data in records) {
                // One request is fired per row without waiting for the others; a null hskkId is
                // sent as an empty string.
                HskkApi.submitExam(
                    data.examId, data.hskkId ?: "",
                    data.totalScore,
                    data.totalExercise, data.totalAnswer,
                    data.duration, data.records, ExamSubmitCallback(data)
                )
            }
        }
    }

    /**
     * Holds the row it was built for, so a success deletes exactly the row that was submitted.
     */
    class ExamSubmitCallback(private val hskkExamFinishedData: HSKKExamFinishedData) : HttpCallback<Any?>() {

        override fun onSuccess2(t: Any?) {
            // Only success removes the row, so rows whose submission fails stay stored and are
            // sent again on the next upload.
            deleteSubmittedData(t as ExamSubmit)
        }

        /**
         * 删除存档
         */
        fun deleteSubmittedData(submitted: ExamSubmit) {
            App.instance.daoSession?.hskkExamFinishedDataDao
                ?.delete(hskkExamFinishedData)
        }
    }

    fun deleteExamRecords(examId: String) {
        // The try covers only the query; the deletion runs later on its own thread, so this
        // returns before the rows and files are gone.
        try {
            val recordId = examId + "_" + UserPrefs.getString2("uid")
            val examRecords = App.instance.daoSession?.lessonRecordDao?.queryBuilder()
                ?.where(LessonRecordDao.Properties.Id.eq(recordId))
                ?.list()
            if (!examRecords.isNullOrEmpty()) {
                thread { removeExamRecords(examRecords) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteAllRecords() {
        try {
            // Every lesson record is fetched, with no uid filter, so all users' papers are
            // removed.
            val lessonRecords = App.instance.daoSession?.lessonRecordDao?.queryBuilder()
                ?.list()
            if (!lessonRecords.isNullOrEmpty()) {
                thread { removeRecords(lessonRecords) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeRecords(records: List<LessonRecord>) {
        for (record in records) {
            App.instance.daoSession?.lessonRecordDao?.delete(record)
            logObject("试卷答题记录已删除")
            // jsonFile holds the absolute path set by saveRecordWithJson.
            val file = File(record.jsonFile)
            if (file.exists()) {
                file.delete()
                logObject("试卷答题文件已删除:" + record.jsonFile)
            }
        }
    }

    private fun removeExamRecords(records: List<LessonRecord>) {
        for (record in records) {
            App.instance.daoSession?.lessonRecordDao?.delete(record)
            logObject("试卷答题记录已删除")
            val file = File(record.jsonFile)
            if (file.exists()) {
                file.delete()
                logObject("试卷答题文件已删除:" + record.jsonFile)
            }
        }
    }

    /**
     * Returns null when there is no record, no file path, a missing file or empty text, or when
     * reading or parsing throws.
     */
    fun loadExam(examId: String): Exam? {
        try {
            val recordId = examId + "_" + UserPrefs.getString2("uid")
            val record = App.instance.daoSession?.lessonRecordDao?.queryBuilder()
                ?.limit(1)
                ?.where(LessonRecordDao.Properties.Id.eq(recordId))
                ?.unique()
            val json = readJsonFile(record)
            return if (json.isNullOrEmpty())
                null
            else
                Gson().fromJson(json, Exam::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun readJsonFile(record: LessonRecord?): String? {
        try {
            if (record == null) return null
            record.jsonFile ?: return null
            if (record.jsonFile.isEmpty()) return null

            val jsonFile = File(record.jsonFile)
            if (!jsonFile.exists()) return null

            return jsonFile.readText()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
