/*
 * Marks the room as joined by delegating to markJoinedOf.
 */
package com.norrizo.live

// 标记已经进入房间
fun markJoined(activity: LivePlayActivity) {
    markJoinedOf(activity)
}
