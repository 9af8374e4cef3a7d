/*
 * Shows a list of vocabulary entries, each with its text, pinyin, part of speech, translation and
 * a collect icon, and lets the user add or remove an entry from their collection. getView binds
 * each row through a HolderView cached in the view's tag. Tapping the icon calls wordAddOrDel,
 * which shows a loading dialog and sends the request through HttpUtil. On success it updates the
 * model's collected flag and the icon, then posts a VocabularyCollectedEvent. The dialog is
 * dismissed in onFinish.
 */
package com.norrizo.vocabulary.adapter

import com.norrizo.comm.showToast
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norrizo.BaseActivity
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Msg
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.comm.setOnClick
import com.norrizo.comm.postEvent
import com.norrizo.comm.setTextOrHide
import com.norrizo.event.VocabularyCollectedEvent
import http.HttpCallback
import com.norrizo.http.HttpUtil

class VocabularyListResultAdapter(ctx: Context, ms: ArrayList<VocabularyGrammar>) : BaseAdapter<VocabularyGrammar>(ctx, ms) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val h: HolderView
        val v: View
        // Only a new row inflates the layout and looks up its child views. The holder is kept in
        // the view's tag, so recycled rows skip the findViewById calls.
        if (null === convertView) {
            h = HolderView()
            v = LayoutInflater.from(context).inflate(R.layout.adapter_vocabulary_list_result, null)
            h.pinyin = v.findViewById(R.id.pinyin)
            h.value = v.findViewById(R.id.value)
            h.type = v.findViewById(R.id.type)
            h.msg = v.findViewById(R.id.msg)
            h.collectedStatus = v.findViewById(R.id.collectedStatus)
            v.tag = h
        } else {
            v = convertView
            h = v.tag as HolderView
        }
        val m: VocabularyGrammar? = models?.get(position)
        // Only collected == 1 shows the add icon. Any other value, or a missing model, shows the
        // remove icon.
        if (null !== m && m.collected == 1) {
            h.collectedStatus.setImageResource(R.mipmap.icon_collect_add)
        } else {
            h.collectedStatus.setImageResource(R.mipmap.icon_collect_remove)
        }
        val collected: ImageView = h.collectedStatus
        // The listener is set again on every bind so that it captures this position's model. A
        // click adds when the entry is not collected and removes when it is; for example,
        // collected 1 gives isAdd false.
        h.collectedStatus.setOnClick {
            wordAddOrDel(m, m?.id.toString(), null == m || m.collected != 1, collected)
        }
        h.value.setTextOrHide(m?.text)
        h.pinyin.setTextOrHide(m?.pinyin)
        h.type.setTextOrHide(m?.prop)
        h.msg.setTextOrHide(m?.trans?.text)
        return v
    }

    class HolderView {
        lateinit var collectedStatus: ImageView
        lateinit var pinyin: TextView
        lateinit var type: TextView
        lateinit var value: TextView
        lateinit var msg: TextView
    }

    /**
     * Requires context to be a BaseActivity, because it is cast to show the loading dialog here
     * and to dismiss it in onFinish.
     */
    private fun wordAddOrDel(m: VocabularyGrammar?, wid: String, isAdd: Boolean, collected: ImageView) {
        (context as BaseActivity).showLoadingDialog()
        HttpUtil.wordAddOrDel(wid, isAdd, object : HttpCallback<Msg>(context) {
            override fun onSuccess2(t: Msg) {
                context?.showToast(t.msg)
                // The model and the icon change only on success, so the icon keeps showing the
                // state the server accepted. The event is posted only when a model exists.
                if (isAdd) {
                    m?.collected = 1
                    collected.setImageResource(R.mipmap.icon_collect_add)
                } else {
                    m?.collected = 0
                    collected.setImageResource(R.mipmap.icon_collect_remove)
                }
                m?.let { postEvent(VocabularyCollectedEvent(it)) }
            }

            // Hides the loading dialog shown before the request started.
            override fun onFinish() {
                (context as BaseActivity).dismissLoadingDialog()
            }
        })
    }
}
