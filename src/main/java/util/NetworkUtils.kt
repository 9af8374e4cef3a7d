/*
 * Decides whether the app counts as online by refreshing a cached local_net_enable flag in
 * UserPrefs from ConnectivityManager and then reading it back. Both check methods refresh only
 * when given a context; with null they return the last stored flag, which defaults to true.
 */
package util

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import com.norrizo.R

object NetworkUtils {

    fun checkNetwork(context: Context?): Boolean {
        context?.let { updateNetworkState(it) }
        if (!UserPrefs.getBoolean2("local_net_enable", true)) {
            if (context != null) {
                Toast.makeText(context, R.string.msg_no_network, Toast.LENGTH_SHORT).show()
            }
            return false
        }
        return true
    }

    /**
     * Works like checkNetwork, except the offline toast is shown only when toast is true.
     */
    fun checkNetworkOptionalToast(context: Context?, toast: Boolean): Boolean {
        context?.let { updateNetworkState(it) }
        if (!UserPrefs.getBoolean2("local_net_enable", true)) {
            if (context != null && toast) {
                Toast.makeText(context, R.string.msg_no_network, Toast.LENGTH_SHORT).show()
            }
            return false
        }
        return true
    }

    fun updateNetworkState(context: Context) {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Only the mobile and wifi network types are checked; other types are not considered.
            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            val wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

            // Counts as offline when neither info is connected. A null info for either type
            // counts as not connected.
            if (networkInfo?.isConnected != true && wifiInfo?.isConnected != true) {
                UserPrefs.putBoolean2("local_net_enable", false)
            } else {
                UserPrefs.putBoolean2("local_net_enable", true)
                // The wifi and mobile flags are written only when online, so while offline they
                // keep their previous values.
                if (wifiInfo != null && wifiInfo.isConnected) {
                    UserPrefs.putBoolean2("local_net_wifi", true)
                } else {
                    UserPrefs.putBoolean2("local_net_wifi", false)
                }
                if (networkInfo != null && networkInfo.isConnected) {
                    UserPrefs.putBoolean2("local_net_network", true)
                } else {
                    UserPrefs.putBoolean2("local_net_network", false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while reading the connection state leaves the app treated as online.
            UserPrefs.putBoolean2("local_net_enable", true)
        }
    }
}
