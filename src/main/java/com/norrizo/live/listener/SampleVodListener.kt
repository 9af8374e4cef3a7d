/*
 * Implements VodSite.OnVodListener with empty methods, so this open class drops every event it
 * receives. A subclass overrides just the callbacks it uses.
 */
package com.norrizo.live.listener

import com.gensee.entity.ChatMsg
import com.gensee.entity.QAMsg
import com.gensee.entity.VodObject
import com.gensee.vod.VodSite

open class SampleVodListener : VodSite.OnVodListener{
    override fun onVodDetail(vodObj: VodObject?) {

    }

    override fun onVodErr(errCode: Int) {

    }

    /**
     * Paged history arrives with pageIndex and a more flag. Both are ignored here, so paging is
     * left to subclasses.
     */
    override fun onChatHistory(vodId: String?, list: MutableList<ChatMsg>?, pageIndex: Int, more: Boolean) {

    }

    override fun onQaHistory(vodId: String?, list: MutableList<QAMsg>?, pageIndex: Int, more: Boolean) {

    }

    override fun onVodObject(vodId: String?) {

    }

}
