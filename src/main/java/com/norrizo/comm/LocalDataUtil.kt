/*
 * Keeps the signed-in user's profile, membership flags and app settings in one private
 * SharedPreferences file, with typed get and set helpers over it. The key constants name entries
 * in that file. saveUserInfo writes a User under them after login, clearUserInfo blanks them on
 * logout, and isLogin reads the uid back to decide the login state. Both user methods post a
 * LoginEvent after their writes, so listeners that read these keys see the new values.
 */
package com.norrizo.comm

import android.content.Context.MODE_PRIVATE
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.norrizo.App
import com.norrizo.bean.User
import com.norrizo.event.LoginEvent
import com.norrizo.event.UpdateSpeed
import com.norrizo.systemclass.util.SystemClassLearnTimeHelp

/**
 * Name of the preferences file that every getter and setter below opens; changing it points all
 * reads at a new, empty store.
 */
private val db = "NorriZo"
//语言
val local_lang = "LAUNAGE"
val local_language_id = "local_language_id"
//全局唯一标示
val local_uuid = "APKEY"
//项目看到的地址
val local_new_h5_zip_with_path = "local_new_h5_zip_with_"
//是否游客
val local_visitor = "local_visitor"
// 用户 id
val local_uid = "uid"
// 用户头像
val local_avatar = "local_avatar"
// accessToken
val local_access_token = "access_token"
//用户名
val local_username = "username"
//用户昵称
val local_nickname = "nickname"
//访问密钥
val local_auth_key = "authKey"
//当前等级标示
val level_label = "level_label"
//用户当前学习的目的
val local_purpose = "local_purpose"
//当前用户等级
val local_current_level = "local_current_level"
//是否是vip
val local_vip = "vip"
//vip终身会员
val local_vip_lifetime = "vip_lifetime"
// 是否是至尊会员终身
val local_vip_plus_lifetime = "local_vip_plus_lifetime"
//vip h5的类型
val hsk_vip_new_type = "hsk_vip_new_type"
//取消支付后台返回的参数值
val localPayCancelAndroidParams = "hsk_localPayCancelAndroidParams"
val localPayCancelSimple = "hsk_localPayCancelSimple"
//轻松过h5的地址
val local_vip_qsg_h5 = "local_vip_qsg_h5"
//轻松过h5的压缩包路径
val local_vip_qsg_zip_path = "local_vip_qsg_zip_path"
//知音系h5
val local_vip_zyx_h5 = "local_vip_zyx_h5"
//知音系h5的压缩包路径
val local_vip_zyx_zip_path = "local_vip_zyx_zip_path"
//当前本地h5的版本号
val local_vip_zip_version = "local_vip_zip_version"
//当前播放的直播课ID
val local_live_record_history_id = "local_live_record_history_id"
//当前播放的直播课时间
val local_live_record_history_time = "local_live_record_history_time"
//是否推荐课程
val local_is_commend = "local_is_commend"
//在阅读界面的字体
val local_text_size = "local_text_size"
//订单支付来源
val orderPayFrom = "orderPayFrom"
//本地上传webview开启
val local_openDebug = "local_openDebug"
//webview是否开启了 火爆模式
val local_open_hot_h5 = "local_open_hot_h5"

val local_exam_audio = "local_exam_audio"
val localExamTestFileUrl = "localExamTestFileUrl"
val localExamTestFilePath = "localExamTestFilePath"

val local_exam_audio_bng = "local_exam_audio_bng"
//提醒时间
val local_remind_time = "remind_time"
val local_remind_day = "remind_day_"
val local_remind_study_index = "remind_study_index"
val local_remind_study_msg = "remind_study_msg"
/** 用户是否开启夜间模式 ,true 日间 false 夜间模式*/
val local_isDay = "local_isDay"

//网络情况
val local_net_enable = "local_net_enable"
//网络情况
val local_net_wifi = "local_net_wifi"
//网络情况
val local_net_network = "local_net_network"
/**
 * 记录用户直播课提示用户流量
 */
val local_system_class_tip = "local_system_class_tip"
/** 语速 竖版 */
val local_ydVertical = "local_ydVertical"
/** 语速 横版 */
val local_ydHorizontal = "local_ydHorizontal"
//配置的baseurl
val local_openBaseUrl = "local_openBaseUrl"
//用户是否禁用本地音频缓存
val local_audio_setting = "local_audio_setting"
//拼音设置
val local_pinyin_setting = "local_pinyin_setting"
//拼音 高亮
val bngPinYin: String = "bngPinYin"
//翻译 高亮
val bngTr: String = "bngTr"


val unitGuideView: String = "unitGuideViewShowed"
/**
 * 删除下载提示的dialog是否选中
 */
val dialogDownloadMessageCheckBox = "dialogDownloadMessageCheckBox"
val local_dialogDelStudyRecordCheckBox = "local_dialogDelStudyRecordCheckBox"

val local_vipPopInterval = "local_vipPopInterval"


val local_open_speed = "local_open_speed"
//html代码注入 高阶阅读
val local_bng_open = "local_bng_open"
/**
 * Stores the flag first and then, unless postAction is false, posts UpdateSpeed, so a receiver
 * that calls isSpeed reads the new value.
 */
fun setSpeedAction(isSpeed: Boolean, postAction: Boolean = true) {
    setLocalBool(local_open_speed, isSpeed)
    if (postAction) postEvent(UpdateSpeed())
}

/**
 * Reads the flag written by setSpeedAction; false when it was never set.
 */
fun isSpeed(): Boolean {
    return getLocalBool(local_open_speed, false)
}

/**
 * Removes the push alias, then overwrites the listed profile and membership keys with empty or
 * default values rather than removing them. isLogin turns false because local_uid becomes empty.
 * The visitor flag resets to -1, not 0, and LoginEvent(false) is posted only after all writes.
 */
fun clearUserInfo() {
    val alias = getLocalString(local_uid)
    // A uid that is empty or not numeric, such as "", falls back to 0 instead of throwing.
    var userId: Int = try {
        alias.toInt()
    } catch (e: Exception) {
        0
    }
    JPushInterface.deleteAlias(App.instance, userId)
    setLocalString(local_uid, "")
    setLocalString(local_avatar, "")
    setLocalString(local_username, "")
    setLocalString(local_nickname, "")
    setLocalInt(local_visitor, -1);
    setLocalString(local_access_token, "");
    setLocalString(local_auth_key, "")
    setLocalInt(local_purpose, 0)
    setLocalInt(local_current_level, 0)
    setLocalString(level_label, "")
    setLocalString(local_vip_lifetime, "")
    setLocalBool(local_vip_plus_lifetime, false)
    setLocalString(local_vip_qsg_h5, "")
    setLocalString(local_vip_zyx_h5, "")
    setLocalBool(local_vip, false)
    setLocalBool(unitGuideView, false)
    setLocalString(orderPayFrom, "");
    setLocalBool(local_vip_plus_lifetime, false)
    setLocalString(hsk_vip_new_type, "")
    postEvent(LoginEvent(false))
    JPushInterface.deleteAlias(App.instance, 1)
}

/**
 * Most optional fields are written only when present and non-empty, so a partial User keeps the
 * stored avatar, nickname, username, lifetime text, level label and token. The vip flag, vip_plus
 * lifetime flag, current level, visitor and both H5 addresses are overwritten on every call.
 */
fun saveUserInfo(user: User) {
    setLocalString(local_uid, user.uid)
    // The type and the static VIP flag on SystemClassLearnTimeHelp change only when vip_info and
    // its type are both non-null; otherwise both keep their old values.
    if (null != user.vip_info?.type) {
        val type = user.vip_info?.type ?: ""
        setLocalString(hsk_vip_new_type, type)
        SystemClassLearnTimeHelp.isVIPUser = "vip_plus" == user.vip_info?.type
    }
    if (!user.avatar.isNullOrEmpty()) {
        setLocalString(local_avatar, user.avatar)
    }
    // Any vip value above zero, e.g. 1, stores true; zero, a negative value or null stores false.
    if (null != user.vip) {
        if (user.vip!! > 0) {
            setLocalBool(local_vip, true)
        } else {
            setLocalBool(local_vip, false)
        }
    } else {
        setLocalBool(local_vip, false)
    }
    if (!user.vipLifetime.isNullOrEmpty()) {
        setLocalString(local_vip_lifetime, user.vipLifetime)
    }
    if (!user.nickname.isNullOrEmpty()) {
        setLocalString(local_nickname, user.nickname)
    }

    // A vip_plus_time_left of -1 marks an unlimited vip_plus membership. Any other value, a null,
    // or a different type stores false.
    if (user.vip_info?.type == "vip_plus") {
        //是否是至尊版的无限期
        val vip_time_left = if (null != user.vip_info) user.vip_info?.vip_plus_time_left else null
        if (null != vip_time_left && vip_time_left == -1) {
            //本地记录无限期
            setLocalBool(local_vip_plus_lifetime, true)
        } else setLocalBool(local_vip_plus_lifetime, false)
    } else {
        setLocalBool(local_vip_plus_lifetime, false)
    }
    if (!user.username.isNullOrEmpty()) {
        setLocalString(local_username, user.username)
    }
    // Written only when positive, so a purpose of 0 keeps the stored one.
    if (user.purpose > 0) {
        setLocalInt(local_purpose, user.purpose)
    }
    setLocalInt(local_current_level, user.current_level);
    setLocalInt(local_visitor, user.visitor);
    if (null != user.authKey) {
        setLocalString(local_auth_key, user.authKey)
    }
    if (!user.level_label.isNullOrEmpty()) {
        setLocalString(level_label, user.level_label)
    }
    if (!user.accessToken.isNullOrEmpty()) {
        setLocalString(local_access_token, user.accessToken);
    }

    // Unlike the fields above, a null or empty address overwrites the stored one with an empty
    // string, so no address from an earlier user survives.
    if (!user.vip_qsg_h5.isNullOrEmpty()) {
        setLocalString(local_vip_qsg_h5, user.vip_qsg_h5!!)
    } else {
        setLocalString(local_vip_qsg_h5, "")
    }

    if (!user.vip_zyx_h5.isNullOrEmpty()) {
        setLocalString(local_vip_zyx_h5, user.vip_zyx_h5!!)
    } else {
        setLocalString(local_vip_zyx_h5, "")
    }
    // Posted before the alias call, so a failure there does not stop the event.
    postEvent(LoginEvent(true))
    // The alias is the uid with a fixed prefix, so uid 42 gives NORRIZO_42. A failure here is
    // only logged and does not undo the login.
    try {
        val alias = "NORRIZO_" + user.uid
        JPushInterface.setAlias(App.instance, 1, alias)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

//判断是否登录
fun isLogin(): Boolean {
    // Login state rests on a non-empty stored uid, which saveUserInfo writes and clearUserInfo
    // empties.
    return !TextUtils.isEmpty(getLocalString(local_uid))
}

/**
 * A missing key and a null stored value both yield an empty string.
 */
fun getLocalString(key: String): String {
    return App.instance.getSharedPreferences(db, MODE_PRIVATE).getString(key, "")
            ?: ""
}

fun getLocalString(key: String, def: String): String {

    return App.instance.getSharedPreferences(db, MODE_PRIVATE).getString(key, def)
            ?: def
}

/**
 * A key stored under another type makes SharedPreferences throw ClassCastException here.
 */
fun getLocalInt(key: String, defaultValue: Int): Int {
    return App.instance.getSharedPreferences(db, MODE_PRIVATE).getInt(key, defaultValue)
}

/**
 * commit writes synchronously on the calling thread, and its success result is ignored.
 */
fun setLocalString(key: String, value: String) {
    App.instance.getSharedPreferences(db, MODE_PRIVATE).edit().putString(key, value).commit()
}

fun setLocalInt(key: String, value: Int) {
    App.instance.getSharedPreferences(db, MODE_PRIVATE).edit().putInt(key, value).commit()
}

fun setLocalBool(key: String, value: Boolean) {
    App.instance.getSharedPreferences(db, MODE_PRIVATE)
            .edit().putBoolean(key, value).commit()
}

fun getLocalBool(key: String, defaultValue: Boolean): Boolean {
    return App.instance.getSharedPreferences(db, MODE_PRIVATE).getBoolean(key, defaultValue)
}

fun setLocalFloat(key: String, value: Float) {
    App.instance.getSharedPreferences(db, MODE_PRIVATE)
            .edit().putFloat(key, value).commit()
}

fun getLocalFloat(key: String, defaultValue: Float): Float {
    return App.instance.getSharedPreferences(db, MODE_PRIVATE).getFloat(key, defaultValue)
}
