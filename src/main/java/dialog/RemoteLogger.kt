package dialog

import android.util.Log

/**
 * Reports app and API events for diagnosis. The remote log service can't be had here, so each
 * entry goes to the device log under its tag.
 */
object RemoteLogger {
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun logApi(url: String, deviceId: String, startTime: String, requestParams: String, errorBody: String,
               responseHeader: String, exception: String, code: String) {
        Log.w("api", "$code $url device:$deviceId start:$startTime params:$requestParams headers:$responseHeader body:$errorBody exception:$exception")
    }
}
