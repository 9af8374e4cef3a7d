/*
 * Base for fragments that show one section item. initView reads an "index" and a serialized
 * SectionItem from the arguments and passes the word, grammar or discern entity to the subclass's
 * setData, chosen by entityType. Once events are registered, every instance reacts to pinyin
 * toggles. Translation toggles reach only the instance whose index matches, or all instances when
 * the event index is -1.
 */
package com.norrizo.passhsk.fragment

import android.view.View
import com.norrizo.BaseFragment
import com.norrizo.bean.SectionItem
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.event.ShowPinYinEvent
import com.norrizo.event.ShowTrEvent
import com.norrizo.passhsk.adapter.BNGSentenceAdapter
import com.norrizo.passhsk.adapter.MaterialBaseAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class MaterialFragment : BaseFragment() {

    var adapterList: BNGSentenceAdapter? = null
    var adapter: MaterialBaseAdapter? = null
    var model: SectionItem? = null
    var index: Int = -1
    override fun registerEvent(): Boolean = true

    override fun initView(v: View) {
        context?.let {
            index = arguments?.getInt("index", -1) ?: -1
            model = arguments?.getSerializable("model") as SectionItem
            // Any other entityType leaves setData uncalled.
            when (model?.entityType) {
                "word" -> setData(model?.wordEntity)
                "grammar" -> setData(model?.grammarEntity)
                "discern" -> setData(model?.discernEntity)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowPinYinEvent) {
        showPinYin(event.isShow)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowTrEvent) {
        // An event index of -1 reaches all fragments. Any other index reaches only the matching
        // fragment, so event index 2 updates only the fragment created with index 2.
        if (event.index != -1 && event.index == index) {
            showTr(event.isShow)
        } else if (event.index == -1) {
            showTr(event.isShow)
        }
    }

    abstract fun setData(model: VocabularyGrammar?)
    abstract fun showPinYin(isShow: Boolean)
    abstract fun showTr(isShow: Boolean)
}
