/*
 * Checks connectivity and caches three preference flags: any connection, Wi-Fi and mobile.
 * netWorkStatusInit writes them, and both netWorkEnable variants refresh them when given a
 * context, read the any-connection flag, and may show a short no-network toast.
 */
package com.norrizo.comm

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.Toast
import com.norrizo.R

fun netWorkStatusInit(context: Context) {
    try {
        val connectivityManager: ConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeInfoMobile: NetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        val activeInfoWifi: NetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // With neither network connected, only local_net_enable is written, and the Wi-Fi and
        // mobile flags keep their earlier values.
        if (!activeInfoMobile.isConnected() && !activeInfoWifi.isConnected()) {
            // 没有网络
            setLocalBool(local_net_enable, false)
        } else {
            // 有网络
            setLocalBool(local_net_enable, true)
            if (activeInfoWifi.isConnected()) {
                setLocalBool(local_net_wifi, true)
            } else {
                setLocalBool(local_net_wifi, false)
            }
            if (activeInfoMobile.isConnected()) {
                setLocalBool(local_net_network, true)
            } else {
                setLocalBool(local_net_network, false)
            }
        }
    } catch (e: Exception) {
        // Any failure here, including a missing network-info object, records the network as
        // available, so netWorkEnable then returns true.
        e.printStackTrace();
        setLocalBool(local_net_enable, true);
    }
}

fun netWorkEnable(context: Context?): Boolean {
    if (null != context) netWorkStatusInit(context)
    // A null context skips the refresh, so the stored value is used, or true if none exists.
    if (!getLocalBool(local_net_enable, true)) {
        context?.let {
            var toast = Toast.makeText(it, R.string.msg_no_network, Toast.LENGTH_SHORT);
            toast.show()
        }
        return false
    }
    return true
}
fun netWorkEnable(context: Context?,isShow:Boolean): Boolean {
    if (null != context) netWorkStatusInit(context)
    if (!getLocalBool(local_net_enable, true)) {
        if (isShow) context?.let {
            var toast = Toast.makeText(it, R.string.msg_no_network, Toast.LENGTH_SHORT);
            toast.show()
        }
        return false
    }
    return true
}
