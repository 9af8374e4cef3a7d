package util

import android.provider.Settings
import com.norrizo.App
import com.norrizo.comm.getApiUrl

/**
 * The API address is the one DebugActivity stored under local_openBaseUrl, else the built-in one.
 */
object ApiConfig {

    fun baseUrl(): String = UserPrefs.getString2("local_openBaseUrl").ifEmpty { getApiUrl() }

    fun getDeviceId(): String =
        Settings.Secure.getString(App.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
