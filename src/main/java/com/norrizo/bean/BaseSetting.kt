package com.norrizo.bean

import json.JsonName
import java.io.Serializable

/**
 * bootPrivacy defaults to null, so an unset value stays distinct from any numeric value.
 */
data class BaseSetting(
    @JsonName("boot_privacy")
    var bootPrivacy: Int? = null
) : Serializable
