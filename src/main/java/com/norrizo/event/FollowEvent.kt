/*
 * Wraps one Rank instance and stores it as read-only.
 */
package com.norrizo.event

import com.norrizo.bean.Rank

class FollowEvent(val rank: Rank) {
    /**
     * 关注列表
     */
}
