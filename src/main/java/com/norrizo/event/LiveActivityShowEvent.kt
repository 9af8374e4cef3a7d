/*
 * Stores the constructor's LiveListItem in the read-only property item.
 */
package com.norrizo.event

import com.norrizo.bean.LiveListItem

class LiveActivityShowEvent(liveListItem: LiveListItem) {
    val item = liveListItem
}
