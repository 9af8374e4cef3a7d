package com.norrizo.event

/**
 * 微信登录
 */
class WXLoginEvent(val code: String, val weixinTag: Long)
