/*
 * HttpCallback with no overrides, passed when submitting a star rating.
 */
package app.base

import http.HttpCallback

class MarkPopupCallback : HttpCallback<Any>()
