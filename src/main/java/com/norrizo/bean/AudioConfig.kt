/*
 * Holds read-only settings for audio and speech services as nullable strings, so every field may
 * be absent.
 */
package com.norrizo.bean

import java.io.Serializable

/**
 * Every property is a val, so a changed setting needs a new instance, for example through copy().
 */
data class AudioConfig(
    val xf_iat: String? = null,
    val log: String? = null,
    val volume: String? = null,
    val rate: String? = null,
    val pitch: String? = null,
    val contour: String? = null,
    val style: String? = null,
    val serviceRegion: String? = null,
    val speechRecognitionLanguage: String? = null,
    val speechSubscriptionKey: String? = null,
    val speechHost: String? = null,
    val speechEndpoint: String? = null,
    val speechSynthesisVoiceName: String? = null
) : Serializable
