/*
 * Binds each Sentence to a recycled row. Its text is laid out by addVocabularyViewsDefault, joined
 * with pinyin when pinyin is on and present. The audio URL and stored translation are also set,
 * and a tap opens a popup above the sentence that copies its text. The translation flag is read on
 * each getView, so a change only reaches rows bound afterwards.
 */
package app.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.base.ExerciseAdapter2
import app.binding.PopwindowCopyBinding
import app.binding.VocabularySentenceBinding
import com.norrizo.R
import com.norrizo.bean.Sentence
import com.norrizo.comm.setGone
import com.norrizo.comm.setOnClick
import com.norrizo.comm.show2
import com.norrizo.comm.showToastRes
import util.addVocabularyViewsDefault
import com.norrizo.comm.dip2px
import com.norrizo.comm.getReplaceUrl
import view.click.DebouncedClickListener

/**
 * The list is copied into a new ArrayList, so later changes to the caller's list do not reach the
 * adapter.
 */
class SentenceAdapter(
    ctx: Context,
    private val key: String,
    private val category: String?,
    list: List<Sentence>?,
    private val showPinyin: Boolean,
) : ExerciseAdapter2(ctx, list?.let { ArrayList(it) }) {

    private var showSentenceTranslate = false   //词本例句是否显示翻译模式

    fun setShowTranslation(showTranslation: Boolean) {
        this.showSentenceTranslate = showTranslation
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val bind = if (convertView == null) {
            VocabularySentenceBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            VocabularySentenceBinding.bind(convertView)
        }

        val item = modelList?.get(position) as Sentence?

        if (showPinyin&& (item?.pinyin?.length?:0)>0){
            // Text and pinyin are joined with "^"; for example, "你好" and "nǐ hǎo" give "你好^nǐ
            // hǎo". A null or empty pinyin takes the plain branch below instead.
            val text="${item?.text}${"^"}${item?.pinyin}"
            context2.addVocabularyViewsDefault(bind.sentenceLayout,text,key,category,true)
        }else {
            context2.addVocabularyViewsDefault(bind.sentenceLayout,item?.text.toString(),key,category,true)
        }

        bind.sentenceSimpleValue.setText(item?.trans?.text)
        bind.sentenceTranslationLayout.setValue(item?.text?:"")

        bind.audioLayoutSentence.setUrl(getReplaceUrl(item?.audio.toString()))

        // With the flag off, the stored translation is hidden. With it on, the translation is
        // shown when present; otherwise it is hidden and translate() is called on the translation
        // layout, which was given the source text just above.
        if (showSentenceTranslate) {
            if (item?.trans?.text.isNullOrEmpty()) {
                //没有译文时交给翻译控件处理
                bind.sentenceTranslationLayout.translate()
                bind.sentenceSimpleValue.setGone()
            } else {
                bind.sentenceSimpleValue.show2()
            }
        } else {
            bind.sentenceSimpleValue.setGone()
        }

        // 给main设置每个例句的边界
        val params = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        params.setMargins(0, dip2px(15f), 0, dip2px(15f))
        bind.main.layoutParams = params


        // The same pinyin test picks the tap target: the whole row when there is pinyin,
        // sentenceLayout alone when there is not. The other view's listener is cleared because a
        // recycled row may still carry the one from its previous binding.
        if (showPinyin&& (item?.pinyin?.length?:0)>0){
            bind.sentenceLayout.setOnClickListener(null)
            bind.sentenceLayout.isClickable = false
            bind.main.setOnClick(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    bind.sentenceLayout.post {
                        showCopyPopup(context2, item?.text!!,bind.sentenceLayout)
                    }
                }
            })
        }else{
            bind.main.setOnClickListener(null)
            bind.main.isClickable = false
            bind.sentenceLayout.setOnClick(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    bind.sentenceLayout.post {
                        showCopyPopup(context2, item?.text?:"",bind.sentenceLayout)
                    }
                }
            })
        }


        return bind.root
    }

    fun showCopyPopup(context: Context?, value:String, view: View) {
        if (context==null){
            return
        }

        val popBinding=PopwindowCopyBinding.inflate(LayoutInflater.from(context))
        val popupWindow = PopupWindow(popBinding.root, WRAP_CONTENT, WRAP_CONTENT)
        popBinding.copyBtn.setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, value)
            clipboard.setPrimaryClip(clip)
            popupWindow.dismiss()
            context.showToastRes(R.string.msg_copy)
        }
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(BitmapDrawable())



        // 创建一个测量规格
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // The popup content is not laid out yet, so it is measured here first; without this,
        // measuredWidth would read 0 and the centring offset below would be off.
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // 测量视图大小，这将会设置MeasuredWidth和MeasuredHeight
        popBinding.root.measure(widthMeasureSpec, heightMeasureSpec)
        // 获取PopupWindow的宽度
        val viewWidth = popBinding.root.measuredWidth
        // 获取锚点视图在屏幕上的位置
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Offsets are measured from the anchor's bottom-left corner. The x offset centres the
        // popup, e.g. an anchor 300px wide and a popup 100px wide give (300-100)/2 = 100. The y
        // offset of minus the anchor height moves it to the anchor's top, then 50dp higher.
        popupWindow.showAsDropDown(view,
            (view.width- viewWidth)/2,
            -view.height-dip2px(50f))
    }

}
