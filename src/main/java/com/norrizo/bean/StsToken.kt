/*
 * Bundles access keys, security token, expiration, bucket, endpoint, paths and a status code into
 * one serializable value.
 */
package com.norrizo.bean

import java.io.Serializable

/**
 * Property names keep their capitalised spelling, and every field is nullable, defaulting to null.
 */
data class StsToken(
    var AccessKeyId: String? = null,
    var AccessKeySecret: String? = null,
    var BucketName: String? = null,
    var Expiration: String? = null,
    var SecurityToken: String? = null,
    var StatusCode: Int? = null,
    var TalkPath: String? = null,
    var AiPath: String? = null,
    var Endpoint: String? = null,
    var Prefix: String? = null
) : Serializable
