/*
 * Shows a popup for a tapped word with its pinyin, text, translation, optional audio playback and
 * a button that adds or removes it as a new word. Both public entry points map their data into
 * buildWordPopup. That method places the popup above or below the word by screen half, tints the
 * word until dismissal and aligns the arrow after layout. The button's state comes from
 * loadWordStatus, and each change goes through sendWordStatus, which reports the new state back to
 * the click handler.
 */
package dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.base.BasePlayActivity
import app.binding.PopWordBinding
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Msg
import com.norrizo.bean.Participle
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.show2
import com.norrizo.comm.showToast
import com.norrizo.http.HttpUtil
import com.norrizo.view.flow.RecyclerFlowLayout
import http.HttpCallback
import util.DensityUtil
import com.norrizo.comm.getReplaceUrl
import kotlin.math.max
import kotlin.math.min

object WordPopupHelper {
    /**
     * Translucent tint put on the tapped word while its popup is open.
     */
    private val maskColor = Color.parseColor("#1A000000")

    // 发送添加/删除生词请求
    private fun sendWordStatus(
        view: ImageView,
        id: String,
        wordIndex: String?,
        sentenceIndex: String?,
        isAdded: Boolean,
        onUpdated: (Boolean) -> Unit
    ) {
        (view.context as? BaseActivity)?.showLoadingDialog()

        // The loading dialog shown above, present only when the context is a BaseActivity, is
        // closed in onFinish.
        HttpUtil.setWordStatus(id, wordIndex, sentenceIndex, isAdded, object : HttpCallback<Msg>() {
            override fun onSuccess2(t: Msg) {
                view.context?.showToast(t.msg)
                // onUpdated lets the caller's listener update its own flag before the icon here is
                // set to match the requested state.
                onUpdated(isAdded)

                if (isAdded) {
                    view.setImageResource(R.mipmap.dict_add_word_y)
                } else {
                    view.setImageResource(R.mipmap.dict_add_word_n)
                }
            }

            override fun onFinish() {
                (view.context as? BaseActivity)?.dismissLoadingDialog()
            }
        })
    }

    // 获取单词状态
    private fun loadWordStatus(id: String, wordIndex: String?, sentenceIndex: String?, view: ImageView) {
        HttpUtil.getWordStatus(id, object : HttpCallback<Participle>() {
            override fun onSuccess2(t: Participle) {
                // The add button is shown and wired only when s is "1"; otherwise it is left as it
                // is.
                if (t.s == "1") {
                    view.show2()
                    // isAdded is captured by the click listener and rewritten after each
                    // successful request, so repeated taps alternate between add and remove.
                    var isAdded = t.c
                    if (isAdded == "1") {
                        view.setImageResource(R.mipmap.dict_add_word_y)
                    } else {
                        view.setImageResource(R.mipmap.dict_add_word_n)
                    }

                    view.setOnClickListener {
                        // Requests the opposite of the current state: isAdded "1" sends false,
                        // which removes the word.
                        sendWordStatus(view, id, wordIndex, sentenceIndex, isAdded != "1") { isAddedNew ->
                            isAdded = if (isAddedNew) "1" else "0"
                            if (isAdded == "1") {
                                view.setImageResource(R.mipmap.dict_add_word_y)
                            } else {
                                view.setImageResource(R.mipmap.dict_add_word_n)
                            }
                        }
                    }
                }
            }
        })
    }

    // 构建单词弹出窗口
    private fun buildWordPopup(
        view: View,
        pinyin: String,
        word: String,
        translation: String,
        audio: String?,
        id: String?,
        wordIndex: String?,
        sentenceIndex: String?
    ): View {
        val wordPopupBinding = PopWordBinding.inflate(LayoutInflater.from(view.context))
        try {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val y = location[1]
            // True when the word's top lies below the screen's middle, e.g. y 1500 on a 2400-pixel
            // screen; the popup then opens above the word with the lower arrow shown.
            val isUpperHalf = y > App.screenHeight / 2

            if (isUpperHalf) {
                wordPopupBinding.dictWordTagTop.setGone()
                wordPopupBinding.dictWordTagDown.show2()
            } else {
                wordPopupBinding.dictWordTagTop.show2()
                wordPopupBinding.dictWordTagDown.setGone()
            }

            // The original background is kept so the dismiss listener can put it back after the
            // tint.
            val beforeBackground = view.background
            view.setBackgroundColor(maskColor)

            wordPopupBinding.dictWordPinYin.setTextOrHide(pinyin)
            wordPopupBinding.dictWordText.setTextOrHide(word)
            wordPopupBinding.dictWordTr.setTextOrHide(translation)

            if (!audio.isNullOrEmpty()) {
                wordPopupBinding.dictWordPlay.show2()
                wordPopupBinding.dictWordPlay.setOnClickListener {
                    playWordAudio(view, audio, it)
                }
            } else {
                wordPopupBinding.dictWordPlay.setGone()
            }

            // The add button is filled in later, when the status request answers, not before the
            // popup appears.
            loadWordStatus(id ?: "", wordIndex, sentenceIndex, wordPopupBinding.dictWordAdd)

            // Measuring with unspecified specs gives the content's natural size, which is needed
            // below to centre and clamp x and to place the popup above the word.
            wordPopupBinding.root.measure(0, 0)

            val builder = PopupBuilderHelper.Builder(view.context)
            val popupWindow = builder
                .setContentView(wordPopupBinding.root)
                .setAnimationStyle(if (isUpperHalf) R.style.word_top else R.style.word_bottom)
                .create()

            // Centres the popup over the word, then clamps it to the screen, e.g. word at x 20
            // with width 40 and a popup 200 wide gives -60, clamped to 0.
            var x = location[0] + view.width / 2 - wordPopupBinding.root.measuredWidth / 2
            x = when {
                x < 0 -> 0
                x > App.screenWidth - wordPopupBinding.root.measuredWidth -> App.screenWidth - wordPopupBinding.root.measuredWidth
                else -> x
            }

            // Above the word, the popup's bottom meets the word's top; below it, the popup's top
            // meets the word's bottom.
            val popupY = if (isUpperHalf) {
                location[1] - wordPopupBinding.root.measuredHeight
            } else {
                location[1] + view.height
            }

            // The popup does not take focus; dismissing it restores the word's background.
            popupWindow.popupWindow.isFocusable = false
            popupWindow.popupWindow.setOnDismissListener {
                restoreBackground(view, beforeBackground)
            }

            val arrow = DensityUtil.dpToPx(view.context, 15)
            val padding = DensityUtil.dpToPx(view.context, 13)

            // Posted so the popup's on-screen position is read after it has been laid out.
            wordPopupBinding.root.post {
                alignTagArrows(wordPopupBinding, location, view, arrow, padding)
            }

            popupWindow.showAtLocation(view.rootView, Gravity.NO_GRAVITY, x, popupY)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return wordPopupBinding.root
    }

    // 播放单词音频
    private fun playWordAudio(view: View, audio: String, it: View?) {
        (view.context as? BasePlayActivity)?.playFile(null, getReplaceUrl(audio))
    }

    // 恢复背景
    private fun restoreBackground(view: View, beforeBackground: Drawable?) {
        view.background = beforeBackground
    }

    // 对齐标签箭头
    private fun alignTagArrows(
        wordPopupBinding: PopWordBinding,
        location: IntArray,
        view: View,
        arrow: Int,
        padding: Int
    ) {
        val popupLocation = IntArray(2)
        wordPopupBinding.root.getLocationOnScreen(popupLocation)

        // Puts the arrow's centre under the word's centre, relative to the popup's left edge, e.g.
        // word at 300 and popup at 200, word width 60 and arrow 46 give 100 + 7 = 107. The result
        // is then kept between padding and screenWidth minus padding.
        var tx = location[0] - popupLocation[0] + (view.measuredWidth - arrow) / 2
        tx = min(tx, App.screenWidth - padding)
        tx = max(tx, padding)

        // Both arrow views get the same margin, because either one may be the visible one.
        val lp = wordPopupBinding.dictWordTagDown.layoutParams as? LinearLayout.LayoutParams
        lp?.leftMargin = tx
        val lpDown = wordPopupBinding.dictWordTagTop.layoutParams as? LinearLayout.LayoutParams
        lpDown?.leftMargin = tx
        wordPopupBinding.dictWordTagDown.requestLayout()
        wordPopupBinding.dictWordTagTop.requestLayout()
    }

    // 显示单词弹出窗口
    fun showWordPopup(view: View, data: Participle, wordIndex: String? = null, sentenceIndex: String? = null) {
        // Maps Participle fields p, t, ts and a to pinyin, word, translation and audio, turning
        // null text into empty strings, which setTextOrHide receives.
        buildWordPopup(view, data.p.orEmpty(), data.t.orEmpty(), data.ts.orEmpty(), data.a, data.id, wordIndex, sentenceIndex)
    }

    // 显示流布局单词弹出窗口
    fun showFlowWordPopup(view: View, data: RecyclerFlowLayout.FlowData, wordIndex: String? = null, sentenceIndex: String? = null) {
        // Same mapping for flow-layout items, using their named pinyin, text, translation and
        // audio fields.
        buildWordPopup(view, data.pinyin.orEmpty(), data.text.orEmpty(), data.translation.orEmpty(), data.audio, data.id, wordIndex, sentenceIndex)
    }
}
