/*
 * Serializable wrapper holding an optional VCConfigWord under words, null by default.
 */
package com.norrizo.bean

import java.io.Serializable

data class VCConfig(
    var words: VCConfigWord? =null,
): Serializable
