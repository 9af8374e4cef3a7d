/*
 * Holds a local directory, a path and a download path, each defaulting to empty.
 */
package com.norrizo.bean

import java.io.Serializable

data class CacheFile(
  var localDir: String = "",
  var path: String = "",
  var downloadPath: String = ""
) : Serializable
