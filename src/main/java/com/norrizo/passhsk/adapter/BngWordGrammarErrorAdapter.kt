/*
 * Binds a list of SectionItem rows to views. Each row shows a unit/lesson location, a text block
 * built from the entity that matches the item's entityType, and a collect icon that toggles.
 * getView reuses a HolderView stored in the view's tag and rebuilds the text area on every bind.
 * Tapping the icon sends an add or remove request depending on whether collectId is positive. Each
 * request's success callback writes the new collectId back into the same SectionItem, so later
 * taps and binds see the updated state.
 */
package com.norrizo.passhsk.adapter

import com.norrizo.comm.showToast
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.CollectStatus
import com.norrizo.bean.SectionItem
import http.HttpCallback
import com.norrizo.comm.setOnClick
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.http.HttpUtil

class BngWordGrammarErrorAdapter(ctx: Context, ms: ArrayList<SectionItem>?, val sid: String) :
    BaseAdapter<SectionItem>(ctx, ms) {
    override fun getView(i: Int, v: View?, vg: ViewGroup): View {
        val view: View
        var holder: HolderView
        // A new row is inflated only when there is no recycled view; a recycled view already
        // carries its HolderView in its tag.
        if (v == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_bng_word_grammar_error, null)
            holder.textLayout = view.findViewById(R.id.textLayout)
            holder.type = view.findViewById(R.id.type)
            holder.msg = view.findViewById(R.id.msg)
            holder.collectedStatus = view.findViewById(R.id.collectedStatus)
            holder.location = view.findViewById(R.id.location)
            view.tag = holder
        } else {
            view = v
            holder = view.tag as HolderView
        }
        models?.get(i)?.let { item ->
            val unit = item.unit
            // A null or empty unit hides the location; otherwise unit "3" with lesson "5" shows as
            // "U3-L5".
            if (unit == null || unit.isEmpty()) {
                holder.location.setGone()
            } else {
                holder.location.setTextOrHide("U${item.unit}-L${item.lesson}")
            }
            val entityType = item.entityType
            // "discern" picks discernEntity and "word" picks wordEntity; any other value,
            // including null, picks grammarEntity.
            val discernEntity = when (entityType) {
                "discern" -> models?.get(i)?.discernEntity
                "word" -> models?.get(i)?.wordEntity
                else -> models?.get(i)?.grammarEntity
            }
            // Only a positive collectId counts as collected; null or 0 shows the other icon.
            if (item.collectId != null && item.collectId!! > 0) {
                holder.collectedStatus.setImageResource(R.mipmap.icon_collect_add)
            } else {
                holder.collectedStatus.setImageResource(R.mipmap.icon_collect_remove)
            }
            val collectedStatus = holder.collectedStatus
            // The listener reads item.collectId when it is tapped, not when the row is bound, so
            // it follows changes made by the request callbacks.
            holder.collectedStatus.setOnClick {
                if (item.collectId != null && item.collectId!! > 0) {
                    bngCollectRemove(item, collectedStatus)
                } else {
                    bngCollectAdd(item, collectedStatus)
                }
            }
            // Recycled rows still hold the previous row's inflated layout, so it is cleared before
            // a new one is added.
            holder.textLayout.removeAllViews()
            when (entityType) {
                "discern" -> {
                    val layout = LayoutInflater.from(context).inflate(R.layout.layout_pinyin, null)
                    layout.findViewById<TextView>(R.id.pinyin).setGone()
                    holder.textLayout.addView(layout)
                    var words = ""
                    discernEntity?.words?.forEach {
                        // Each word is appended as " text |"; words A and B build " A | B |",
                        // which the next step cuts to " A | B".
                        words = "$words ${it.text} ${'|'}"
                    }
                    if (words.isNotEmpty()) {
                        // Removes the last two characters, the trailing " |"; the leading space
                        // stays.
                        words = words.substring(0, words.length - 2)
                    }
                    layout.findViewById<TextView>(R.id.value).setTextOrHide(words)
                    holder.type.setGone()
                    var msgContent = ""
                    // The message is the main explain followed by every entry in explains, joined
                    // with no separator.
                    if (discernEntity != null)
                        msgContent =
                            if (!TextUtils.isEmpty(discernEntity.explain)) discernEntity.explain!! else ""
                    if (discernEntity != null)
                        discernEntity.explains?.forEach {
                            msgContent += it.explain
                        }
                    holder.msg.setTextOrHide(msgContent)
                }

                "grammar" -> {
                    val layout = LayoutInflater.from(context).inflate(R.layout.layout_pinyin, null)
                    layout.findViewById<TextView>(R.id.value).setTextOrHide(discernEntity?.text)
                    layout.findViewById<TextView>(R.id.pinyin).setTextOrHide(discernEntity?.pinyin)
                    holder.textLayout.addView(layout)
                    holder.type.setGone()
                    var msgContent = ""
                    if (discernEntity != null)
                        msgContent =
                            if (!TextUtils.isEmpty(discernEntity.explain)) discernEntity.explain!! else ""
                    if (discernEntity != null)
                        discernEntity.explains?.forEach {
                            msgContent += it.explain
                        }
                    holder.msg.setTextOrHide(msgContent)
                }

                else -> {
                    // Handles "word" and any type not matched above, showing prop as the type
                    // label and the translation text as the message.
                    val layout = LayoutInflater.from(context).inflate(R.layout.layout_pinyin, null)
                    layout.findViewById<TextView>(R.id.value).setTextOrHide(discernEntity?.text)
                    layout.findViewById<TextView>(R.id.pinyin).setTextOrHide(discernEntity?.pinyin)
                    holder.textLayout.addView(layout)
                    holder.type.setTextOrHide(discernEntity?.prop)
                    holder.msg.setTextOrHide(discernEntity?.trans?.text)
                }
            }
        }
        return view
    }

    /**
     * Holds a row's child views; getView assigns every lateinit field before the holder is stored,
     * so reads on recycled rows are initialized.
     */
    class HolderView {
        lateinit var textLayout: LinearLayout
        lateinit var type: TextView
        lateinit var msg: TextView
        lateinit var collectedStatus: ImageView
        lateinit var location: TextView
    }

    // 收藏方法
    internal fun bngCollectAdd(item: SectionItem, collectView: ImageView) {
        // sid, knowlType and knowlId are all sent as strings. On success the item keeps its old
        // collectId if the response carries none, a non-empty message is shown as a toast, and the
        // icon is set either way.
        HttpUtil.bngCollectAdd(sid, "${item.knowlType}", "${item.knowlId}",
            object : HttpCallback<CollectStatus>(context) {
                override fun onSuccess2(t: CollectStatus) {
                    if (t.collectId != null)
                        item.collectId = t.collectId
                    if (!TextUtils.isEmpty(t.message))
                        context?.showToast(t.message)
                    collectView.setImageResource(R.mipmap.bng_collect_y)
                }
            })
    }

    // 取消收藏方法
    internal fun bngCollectRemove(item: SectionItem, collectView: ImageView) {
        // Sends the current collectId as a string; on success collectId becomes 0, so the next tap
        // takes the add path.
        HttpUtil.bngCollectRemove("${item.collectId}", object : HttpCallback<String>(context) {
            override fun onSuccess2(t: String) {
                item.collectId = 0
                collectView.setImageResource(R.mipmap.bng_collect_n)
            }
        })
    }
}
