/*
 * Binds a list of Sentence items into recycled list rows. Each row shows the sentence text (with
 * pinyin when enabled and present), an optional translation, and an audio player pointed at the
 * sentence's audio URL. getView either inflates a row and caches its views in a HolderView stored
 * in the row's tag, or reuses that holder, then refills every field. A tap on the text area, or on
 * the whole row in pinyin mode, posts a popup from showDialogPopMenu that copies the sentence text
 * to the clipboard. The showTrans flag is read on every bind.
 */
package com.norrizo.vocabulary.adapter

import com.norrizo.comm.showToastRes
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Sentence
import com.norrizo.comm.setOnClick
import com.norrizo.comm.dip2px
import com.norrizo.comm.setGone
import com.norrizo.comm.getReplaceUrl
import com.norrizo.comm.initPinyinVocLayout
import com.norrizo.comm.listener.NoDoubleClickListener
import com.norrizo.comm.show2
import com.norrizo.playui.AudioWordLayout
import com.timqi.sectorprogressview.ColorfulRingProgressView

/**
 * key and pykey are passed unchanged to initPinyinVocLayout on each bind, and the models list is
 * handed to BaseAdapter as an ArrayList.
 */
class VocabularySentenceAdapter(
    context: Context,
    private val key: String,
    private val pykey: String?,
    models: List<Sentence>?,
    private val isShowPinyin: Boolean
) : BaseAdapter<Sentence>(context, models as ArrayList<Sentence>) {

    /**
     * Read only inside getView, so rows already on screen keep their old translation visibility
     * until they are bound again.
     */
    var showTrans: Boolean = false

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val contentView: View
        // A new row is inflated once, and its findViewById lookups are kept in the holder so
        // recycled rows skip them.
        if (convertView == null) {
            holder = HolderView()
            contentView = LayoutInflater.from(context).inflate(R.layout.adapter_vocabulary_sentence_2, parent, false)
            holder.sentenceLayout = contentView.findViewById(R.id.sentenceLayout) as LinearLayout
            holder.main = contentView.findViewById(R.id.main) as LinearLayout
            holder.sentenceSimpleValue = contentView.findViewById(R.id.sentenceSimpleValue) as TextView
            val audioLayout = contentView.findViewById(R.id.audioLayoutSentence) as AudioWordLayout
            holder.audioLayoutSentence = audioLayout.findViewById(R.id.audioLayout) as RelativeLayout
            holder.audioSentence = audioLayout.findViewById(R.id.audio) as ImageView
            holder.audioProgressSentence = audioLayout.findViewById(R.id.audioProgress) as ColorfulRingProgressView
            holder.audioSpeedProgressSentence = audioLayout.findViewById(R.id.tortoiseProgress) as ColorfulRingProgressView
            holder.audioSpeedAudio = audioLayout.findViewById(R.id.tortoise) as ImageView
            holder.audioSpeed = audioLayout.findViewById(R.id.speed) as RelativeLayout
            // This is the same AudioWordLayout found as audioLayout above; the audio sub-views are
            // looked up inside it.
            holder.audioWordLayout = contentView.findViewById(R.id.audioLayoutSentence) as AudioWordLayout
            contentView.tag = holder
        } else {
            holder = convertView.tag as HolderView
            contentView = convertView
        }
        val models = this.models
        val sentence = models?.get(position)
        // With pinyin, text and pinyin are joined by a caret, e.g. text "你好" and pinyin "nǐ hǎo"
        // give "你好^nǐ hǎo"; otherwise only the text is passed, and a null sentence becomes the
        // string "null".
        if (isShowPinyin && sentence?.pinyin != null && sentence.pinyin.isNotEmpty()) {
            initPinyinVocLayout(context, holder.sentenceLayout, "${sentence.text}^${sentence.pinyin}", key, pykey, true)
        } else {
            initPinyinVocLayout(context, holder.sentenceLayout, "${sentence?.text}", key, pykey, true)
        }
        holder.sentenceSimpleValue.text = sentence?.trans?.text
        // As with the text, a null audio value reaches getReplaceUrl as the string "null".
        holder.audioWordLayout.setUrl(getReplaceUrl("${sentence?.audio}"))

        // Visibility is set on every bind because a recycled row still carries the previous row's
        // state.
        if (showTrans) {
            holder.sentenceSimpleValue.show2()
        } else {
            holder.sentenceSimpleValue.setGone()
        }

        // Fresh weight-1, zero-width params with 15dp top and bottom margins are applied on each
        // bind.
        val param = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        param.setMargins(0, dip2px(15f), 0, dip2px(15f))
        holder.main.layoutParams = param

        // Each branch clears the listener on the other view, because a recycled row may still hold
        // a listener from the other mode.
        if (isShowPinyin && sentence?.pinyin != null && sentence.pinyin.isNotEmpty()) {
            holder.sentenceLayout.setOnClickListener(null)
            holder.sentenceLayout.isClickable = false
            holder.main.setOnClick(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // post runs the popup after the current click dispatch finishes, anchored to
                    // sentenceLayout.
                    holder.sentenceLayout.post {
                        showDialogPopMenu(context, sentence.text, holder.sentenceLayout)
                    }
                }
            })
        } else {
            holder.main.setOnClickListener(null)
            holder.main.isClickable = false
            holder.sentenceLayout.setOnClick(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    holder.sentenceLayout.post {
                        showDialogPopMenu(context, sentence?.text ?: "", holder.sentenceLayout)
                    }
                }
            })
        }
        return contentView
    }


    /**
     * A null context returns without showing anything.
     */
    fun showDialogPopMenu(context: Context?, value: String, view: View) {
        context ?: return

        val pView = LayoutInflater.from(context).inflate(R.layout.popwindow_copy, null)

        val popupWindow = PopupWindow(pView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        pView.findViewById<LinearLayout>(R.id.copyBtn).setOnClickListener {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText(null, value))
            popupWindow.dismiss()
            context.showToastRes(R.string.msg_copy)
        }
        popupWindow.isOutsideTouchable = true
        // Together with isOutsideTouchable, a background drawable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        // Measuring with UNSPECIFIED specs gives the popup's natural width before it is shown.
        pView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        // Used to centre the popup on the anchor: a 300px anchor and a 100px popup give an x
        // offset of 100; the y offset of minus the anchor height minus 50dp lifts it above the
        // anchor.
        val popWidth = pView.measuredWidth     //  width

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // centre the popup horizontally above the anchor view
        popupWindow.showAsDropDown(view, (view.width - popWidth) / 2, -view.height - dip2px(50f))
    }

    /**
     * Its fields are assigned only in getView's inflation branch, and reads on reuse depend on
     * that.
     */
    class HolderView {
        lateinit var sentenceLayout: LinearLayout;
        lateinit var main: LinearLayout;
        lateinit var sentenceSimpleValue: TextView;
        lateinit var audioLayoutSentence: RelativeLayout;
        lateinit var audioSentence: ImageView;
        lateinit var audioProgressSentence: ColorfulRingProgressView;
        lateinit var audioSpeedProgressSentence: ColorfulRingProgressView;
        lateinit var audioSpeedAudio: ImageView;
        lateinit var audioSpeed: RelativeLayout;
        lateinit var audioWordLayout: AudioWordLayout;
    }
}
