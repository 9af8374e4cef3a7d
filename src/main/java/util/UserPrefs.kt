/*
 * Stores the app's user settings and the signed-in account in SharedPreferences reached through
 * App.instance, so callers pass no Context. Typed get and put helpers wrap a single preferences
 * file, and the flag helpers, saveUser and clearUserData are built on them. saveUser copies a User
 * into the stored keys and posts LoginEvent(true). clearUserData resets those keys and posts
 * LoginEvent(false), so listeners learn of login changes through these events.
 */
package util

import android.content.Context
import android.text.TextUtils
import com.norrizo.App
import com.norrizo.bean.User
import com.norrizo.comm.postEvent
import com.norrizo.event.LoginEvent
import com.norrizo.event.UpdateSpeed
import study.LearnDurationManager

object UserPrefs {

/**
 * All settings live in the private "NorriZo" preferences file, and a missing key reads as an
 * empty string. Writes use commit(), so they are synchronous and visible to the next read.
 */
fun getString2(key: String): String {
    return App.instance.getSharedPreferences("NorriZo", Context.MODE_PRIVATE)
        .getString(key, "") ?: ""
}

/**
 * defValue is returned both when the key is missing and when the stored string is null.
 */
fun getStringOrDefault(key: String, defValue: String) : String {
    return App.instance.getSharedPreferences("NorriZo", Context.MODE_PRIVATE)
        .getString(key, defValue) ?: defValue
}

fun putString2(key: String, value: String) {
    App.instance.getSharedPreferences("NorriZo", Context.MODE_PRIVATE).edit()
        .putString(key, value).commit()
}

fun getBoolean2(key: String, defValue: Boolean): Boolean {
    return App.instance.getSharedPreferences("NorriZo", Context.MODE_PRIVATE)
        .getBoolean(key, defValue)
}

fun putBoolean2(key: String, value: Boolean) {
    App.instance.getSharedPreferences("NorriZo", Context.MODE_PRIVATE).edit()
        .putBoolean(key, value).commit()
}

fun getInt2(key: String, defValue: Int): Int {
    return App.instance.getSharedPreferences("NorriZo", Context.MODE_PRIVATE)
        .getInt(key, defValue)
}

fun putInt2(key: String, value: Int) {
    App.instance.getSharedPreferences("NorriZo", Context.MODE_PRIVATE).edit()
        .putInt(key, value).commit()
}

fun getFloat2(key: String, defValue: Float): Float {
    return App.instance.getSharedPreferences("NorriZo", Context.MODE_PRIVATE)
        .getFloat(key, defValue)
}

fun putFloat2(key: String, value: Float) {
    App.instance.getSharedPreferences("NorriZo", Context.MODE_PRIVATE).edit()
        .putFloat(key, value).commit()
}

fun isNightMode(): Boolean {
    val localNightSwitch = getBoolean2("localNightSwitch", false)
    return localNightSwitch
}

/**
 * 语速
 */
fun isSpeedOpen(): Boolean {
    val localSpeedSwitch = getBoolean2("local_open_speed", false)
    return localSpeedSwitch
}

/**
 * notify defaults to true; pass false to store the flag without posting UpdateSpeed.
 */
fun setSpeedOpen(open: Boolean, notify: Boolean = true) {
    putBoolean2("local_open_speed", open)
    if (notify)
        postEvent(UpdateSpeed())
}

/**
 * A user counts as logged in exactly when the stored uid is non-empty; clearUserData sets it to an
 * empty string.
 */
fun isLoggedIn(): Boolean {
    return !TextUtils.isEmpty(getString2("uid"))
}

fun clearUserData() {
    val uid = getString2("uid")
    var intUid: Int
    try {
        intUid = uid.toInt();
    } catch (e: Exception) {
        intUid = 0;
    }

    putString2("uid","")
    putString2("local_avatar", "");
    putString2("username", "");
    putString2("nickname", "");
    // Visitor is reset to -1, unlike the 0 that saveUser stores for a missing visitor value, so a
    // cleared account can be told apart from a saved one.
    putInt2("local_visitor", -1);
    putString2("access_token", "");
    putString2("authKey", "");
    putInt2("local_purpose", 0);
    putInt2("local_current_level", 0);
    putString2("level_label", "");
    putString2("vip_lifetime", "");
    putBoolean2("local_vip_plus_lifetime", false)
    putString2("local_vip_qsg_h5", "");
    putString2("local_vip_zyx_h5", "");
    putBoolean2("vip", false);
    putBoolean2("unitGuideViewShowed", false);
    putString2("orderPayFrom", "")
    putBoolean2("local_vip_plus_lifetime", false)
    putString2("hsk_vip_new_type", "")
    // The event is posted only after every key is committed, so listeners already read the cleared
    // values.
    postEvent(LoginEvent(false))
}

/**
 * Some fields are written only when the User carries a non-empty value, which keeps the earlier
 * stored value otherwise. The uid, VIP fields, level, visitor and H5 links are always overwritten.
 */
fun saveUser(user: User) {
    putString2("uid", user.uid);
    val vipNewType = user.vip_info?.type ?: ""
    putString2("hsk_vip_new_type", vipNewType)
    // Passes true only when the type is exactly "vip_plus"; a null type gives false.
    LearnDurationManager.setVip("vip_plus".equals(user.vip_info?.type))
    if (!user.avatar.isNullOrEmpty()) {
        putString2("local_avatar", user.avatar);
    }

    // vip is stored as true only when user.vip is greater than 0; null counts as 0.
    putBoolean2("vip", (user.vip ?: 0L) > 0) // 会员状态跟着vip字段更新

    if (!user.vipLifetime.isNullOrEmpty()) {
        putString2("vip_lifetime", user.vipLifetime)
    }
    if (!user.nickname.isNullOrEmpty()) {
        putString2("nickname", user.nickname);
    }
    // This is true only for the "vip_plus" type with vip_plus_time_left equal to -1, and any other
    // user overwrites the flag with false.
    val isPlusLifetime = "vip_plus".equals(user.vip_info?.type) && user.vip_info?.vip_plus_time_left == -1
    putBoolean2("local_vip_plus_lifetime", isPlusLifetime)
    if (!user.username.isNullOrEmpty()) {
        putString2("username", user.username);
    }
    // Purpose is stored only when it is positive, so a null or 0 value keeps the previously saved
    // purpose.
    if (user.purpose.let { it ?: 0 } > 0) {
        putInt2("local_purpose", user.purpose.let { it ?: 0 });
    }
    putInt2("local_current_level", user.current_level.let { it ?: 0 });
    putInt2("local_visitor", user.visitor.let { it ?: 0 });
    // authKey is written whenever it is non-null, even when empty, unlike the string fields around
    // it.
    if (user.authKey != null) {
        putString2("authKey", user.authKey);
    }
    if (!user.level_label.isNullOrEmpty()) {
        putString2("level_label", user.level_label);
    }
    if (!user.accessToken.isNullOrEmpty()) {
        putString2("access_token", user.accessToken);
    }

    // Both H5 fields are always overwritten, with null stored as an empty string.
    putString2("local_vip_qsg_h5", user.vip_qsg_h5 ?: "");
    putString2("local_vip_zyx_h5", user.vip_zyx_h5 ?: "");

    postEvent(LoginEvent(true));
}
}
