package com.norrizo.live

import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

class LivePlayControllerProvider : BaseDanmakuParser() {
    /**
     * Every call returns a new Danmakus; nothing is cached or shared.
     */
    override fun parse(): IDanmakus {
        return Danmakus()
    }
}
