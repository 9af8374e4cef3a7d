/*
 * Holds the args and type strings, a Rank and an integer index, and all four are required.
 */
package com.norrizo.event

import com.norrizo.bean.Rank

class RankEvent(val args: String, val rank: Rank, val index: Int, val type: String) {
    /**
     * 用户名、积分排行榜
     */
}
