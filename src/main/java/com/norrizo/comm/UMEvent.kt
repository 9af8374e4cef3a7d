/*
 * Sends analytics events through Umeng's MobclickAgent and defines the event id strings that
 * callers pass as id.
 */
package com.norrizo.comm

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * When context is null, the event is dropped with no error.
 */
fun umEvent(context: Context?,id:String) { context?.run { MobclickAgent.onEvent(context , id) } }

/**
 * The string value, not the constant name, is the event id sent to onEvent. Some values keep a
 * "um_" prefix and others do not.
 */
const val um_hsk_test_now = "hsk_test_now"
const val um_hsk_test = "hsk_test"
/**
 * These values carry the "um_" prefix, unlike the hsk test ids above.
 */
const val um_vip_view = "um_vip_view"
const val um_vip_buy = "um_vip_buy"
/**
 * This id is separate from um_vip_zs_dialog, so the two are counted independently.
 */
const val um_vip_zs = "um_vip_zs"
const val um_start_exam = "start_exam"
const val um_restart_exam = "restart_exam"
const val um_exl_all = "exl_all"
const val um_exl_error = "exl_error"
const val um_write_view = "um_write_view"
const val um_write_wxz_click = "um_write_wxz_click"
const val um_write_btn_click = "um_write_btn_click"
const val um_write_finish = "um_write_finish"
const val um_write_my_collect_click = "um_write_my_collect_click"
const val um_write_collect_item_click = "um_write_collect_item_click"
const val um_write_collect_item_search_click = "um_write_collect_item_search_click"
const val um_share_dialog = "um_share_dialog"
const val um_share_dialog_hsk_test = "um_share_dialog_hsk_test"
const val um_exam_share = "exam_share"

/**
 * Like the other constants, this is only an id string and triggers nothing by itself.
 */
const val um_exam_download = "um_exam_download"

const val um_banner = "banner"

//beikao
const val um_beikao_main = "um_beikao_main"
/**
 * The item and main ids are separate events, not one event with a parameter.
 */
const val um_beikao_item = "um_beikao_item"

//gift
const val um_gift_item_click = "um_gift_item_click"
/**
 * The value equals the constant name here.
 */
const val um_gift_pdf_share_click = "um_gift_pdf_share_click"

//other login
const val um_other_login_facebook = "um_other_login_facebook"
/**
 * Each login provider has its own id, so totals across providers have to be summed.
 */
const val um_other_login_google = "um_other_login_google"
const val um_other_login_weixin = "um_other_login_weixin"

//register
const val um_create_account = "um_create_account"

//用户的Hsk
const val um_use_hsk = "um_use_hsk"

//会员zs
const val um_vip_zs_dialog = "um_vip_zs_dialog"

//用户留言
const val um_vip_thinks = "um_vip_thinks"

//google翻译
const val um_btn_google_translate = "um_btn_google_translate"
/**
 * The copy-button id shares its block with the translate id but is a distinct event.
 */
const val um_btn_copy = "um_btn_copy"

/**
 * hsk1 to hsk6 are six distinct ids that differ only in the final digit.
 */
const val um_hsk1 = "hsk1"
const val um_hsk2 = "hsk2"
const val um_hsk3 = "hsk3"
const val um_hsk4 = "hsk4"
const val um_hsk5 = "hsk5"
const val um_hsk6 = "hsk6"
/**
 * These values have no "um_" prefix although the constants do.
 */
const val um_login = "login"
const val um_logout = "logout"

/**
 * The register ids all share the "register" prefix in their values.
 */
const val um_register = "register"
const val um_register_phone = "register_phone"
const val um_register_email = "register_email"
const val um_register_getcode = "register_getcode"
const val um_register_submit = "register_submit"
const val um_getpwd = "getpwd"

/**
 * Every id in this group starts with "me" except in um_me_card further down, whose value is
 * "um_me_card".
 */
const val um_me = "me"
const val um_me_error = "me_error"
const val um_me_collection = "me_collection"
const val um_me_offline = "me_offline"
const val um_me_language = "me_language"
const val um_me_share = "me_share"
const val um_me_buy = "me_buy"
const val um_me_audio_setting = "me_audio_setting"
const val um_me_about = "me_about"
const val um_me_essay = "me_essay"
const val um_me_clear = "me_clear"
const val um_me_note = "me_note"
const val um_me_comment = "me_comment"

/**
 * These values drop the "um_" prefix of the constant names.
 */
const val um_history = "history"
const val um_user_info_avatar = "user_info_avatar"
const val um_user_info_country = "user_info_country"
const val um_user_info_sex = "user_info_sex"
const val um_user_info_update_pwd = "user_info_update_pwd"

const val um_essay_example = "essay_example"
const val um_correct = "correct"

/**
 * There are three numbered comment-item ids, one constant each.
 */
const val um_comment_item1 = "comment_item1"
const val um_comment_item2 = "comment_item2"
const val um_comment_item3 = "comment_item3"


//打分中间页
const val um_buy_view = "buy_view"
/**
 * Each payment channel has its own id, so no parameter distinguishes them.
 */
const val um_pay_wx = "pay_wx"
const val um_pay_offline = "pay_offline"
const val um_pay_alipay = "pay_alipay"
const val um_pay_google = "pay_google"
const val um_pay_paypal = "pay_paypal"
const val um_pay_google_play = "pay_google_play" //google play购买

/**
 * These values match the constant names minus "um_".
 */
const val um_comment_show = "comment_show"
const val um_visitor = "visitor"
const val um_sys_setting = "sys_setting"
const val um_sys_msg = "sys_msg"
const val um_user_info = "user_info"

/**
 * Unlike the "me" group above, this value keeps the "um_" prefix.
 */
const val um_me_card = "um_me_card"
const val um_vip_faq = "vip_faq"
const val um_about_feedback = "about_feedback"
const val um_about_version = "about_version"

/**
 * The button ids use a "btn_" value prefix without "um_".
 */
const val um_btn_ai = "btn_ai"
const val um_btn_jiucuo = "btn_jiucuo"
const val um_btn_jiucuo_word = "btn_jiucuo_word"
const val um_btn_analysis = "btn_analysis"
const val um_btn_note = "btn_note"
const val um_btn_card = "btn_card"
const val um_btn_more = "btn_more"
