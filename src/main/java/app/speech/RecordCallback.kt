package app.speech

import android.os.Handler
import android.os.Looper
import com.norrizo.bean.RecordInfo
import com.norrizo.bean.RecordSTInfo

/**
 * Hears one recording from SpeechManager. Each hook hands on to the next by default, so a listener
 * overrides whichever name it uses and still receives the call.
 */
interface RecordCallback {
    fun onRecordStarted(recordInfo: RecordInfo) = onRecordStart(recordInfo)

    fun onRecordStart(info: RecordInfo) {}

    /**
     * Recognition has ended: with recognised segments (or text) the result goes on, else the
     * recording counts as failed. Recognition ends on a worker thread and the failure handlers
     * touch views, so the failure is handed on on the main thread.
     */
    fun onRecordFinished(recordInfo: RecordInfo, jsonList: List<CharSequence>) {
        if (jsonList.isEmpty() && recordInfo.text.isEmpty()) Handler(Looper.getMainLooper()).post { onFailed(recordInfo) }
        else onRecordFinished(recordInfo, null, ArrayList(jsonList))
    }

    fun onRecordFinished(recordInfo: RecordInfo, part: RecordSTInfo?, sst: ArrayList<*>?) = onRecordProcessed(recordInfo, part, sst)

    fun onRecordProcessed(recordInfo: RecordInfo, st: RecordSTInfo?, modifiedResult: ArrayList<*>?) = onSuccess(recordInfo, st, modifiedResult)

    fun onSuccess(recordInfo: RecordInfo, info: RecordSTInfo?, list: ArrayList<*>?) = onRecordResult(recordInfo, info, list)

    fun onRecordResult(info: RecordInfo, stInfo: RecordSTInfo?, result: ArrayList<*>?) {}

    fun onFailed(recordInfo: RecordInfo) = onRecordFinished(recordInfo)

    fun onRecordFinished(recordInfo: RecordInfo) {}
}
