/*
 * Holds app-wide settings: a debug flag fixed to false, and an API base address that initUrl
 * resolves once when the file loads.
 */
package com.norrizo.comm

/*** 常量设置 **/
private val isDebug = false

fun isDebug() = isDebug

/**
 * 正式环境
 */
const val releaseUrl = "https://api.sample-service.example/"

/*构建环境*/
fun initUrl(): String {
    return releaseUrl
}

private val apiUrl = initUrl()

fun getApiUrl() = apiUrl
const val codeImageUrl = "@cdn/res/qrcode/auto-android.png"
/**
 * One mebibyte, that is 1048576.
 */
const val compressImage = 1024 * 1024 * 1
const val playSpeed = 0.7f
const val nextAudioDuration = 1000L
const val defaultTextFloat= 1.3f
