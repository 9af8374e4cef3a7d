package com.norrizo.max.adapter

import http.HttpCallback

/**
 * Declares no overrides, so the delete result is handled only by HttpCallback.
 */
class SessionDeleteCallback: HttpCallback<String>() {
}
