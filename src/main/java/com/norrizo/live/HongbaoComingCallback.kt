/*
 * Empty HTTP callback for the activity; it overrides nothing from HttpCallback.
 */
package com.norrizo.live

import http.HttpCallback

class HongbaoComingCallback(activity: LivePlayActivity) : HttpCallback<Any>(activity) {

}
