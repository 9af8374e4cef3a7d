package com.norrizo.max.adapter

import callback.AbstractCallback

/**
 * Declares no overrides, so the delete result is handled only by AbstractCallback.
 */
class SessionDeleteCallback: AbstractCallback<String>() {
}
