/*
 * Builds and shows the bottom sheets and centered dialogs used by the HSKK screens: level picking,
 * exercise details, messages, confirmations, tips, terms, binding, a coin purchase, session
 * deletion, star ratings and a sentence recorder. Each builder inflates a layout, fills its views,
 * wires clicks that run the caller's callback and dismiss, sizes the window through
 * DialogHelper.applyDialogWindow, shows the dialog and returns it. The sentence recorder is the
 * one with shared state: the dialog, SentenceActionListener and the recognition callback all hold
 * the same Ref holders for the current position and sentence, and all of them redraw through
 * bindSentence.
 */
package com.norrizo.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.norrizo.App
import com.norrizo.AudioBaseActivity
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.HSKKLevel
import com.norrizo.bean.MarkPopup
import com.norrizo.bean.ProductItem
import com.norrizo.bean.RecordInfo
import com.norrizo.bean.RecordSTInfo
import com.norrizo.bean.Sentence
import com.norrizo.bean.VCConfigWord
import com.norrizo.comm.setGone
import com.norrizo.comm.logObject
import com.norrizo.comm.setHtmlColored
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.show2
import com.norrizo.comm.setVisibleIf
import com.norrizo.hskk.view.HSKKLevelLayout
import com.norrizo.hskk.view.RecordLayout
import com.norrizo.hskk.view.UserRecordResultLayout
import com.norrizo.playui.AudioMainLayout
import com.norrizo.view.MyRoundedImageView
import com.norrizo.view.flow.RecyclerFlowLayout

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.runOnUiThread

import app.drawable.DrawableHelper as ShapeDrawableFactory

import app.speech.RecordCallback as RecognitionResultHandler

import com.norrizo.comm.initPinyinLayout

import billing.currencyCode
import dialog.getPriceAmount

import util.DensityUtil
import dialog.DialogHelper

/**
 * Builds the HSKK bottom sheets and centered dialogs. Each method inflates its own layout, wires
 * the clicks, then sizes and shows the dialog through DialogHelper.applyDialogWindow.
 */
object HSKKDialog {

    /**
     * Opens a full-width bottom sheet that lists the given levels; choosing one hands it to
     * itemClick and then closes the sheet.
     */
    fun showLevelDialog(
        context: Context,
        levels: ArrayList<HSKKLevel>,
        itemClick: (level: HSKKLevel) -> Unit
    ): Dialog {
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_select_level, null)
        val dialog = Dialog(context)
        val layout: HSKKLevelLayout = view.findViewById(R.id.hskkLevelLayout)
        // The callback runs itemClick before dismiss, so the caller sees the choice while the
        // dialog is still attached.
        layout.setLevels(levels) {
            itemClick(it)
            dialog.dismiss()
        }
        // Every bottom sheet in this object passes the same style resource, App.screenWidth as its
        // width and Gravity.BOTTOM; only the sentence dialog also passes App.screenHeight.
        DialogHelper.applyDialogWindow(
            context,
            dialog,
            view,
            2131952422,
            App.screenWidth,
            0,
            Gravity.BOTTOM,
            true
        )
        dialog.show()
        return dialog
    }

    /**
     * Opens a bottom sheet showing one exercise, with its type name as the title and either a
     * plain text or a word-by-word flow of the subject. The layout depends on typeAdapter.
     */
    fun showEssayExercise(
        context: Context,
        exercise: Exercise
    ): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_hskk_exercises_item, null)
        val dialog = Dialog(context)
        // Strips the markup tags and keeps their inner text, so "[w=3]abc[/w] [u]de[/u]" becomes
        // "abc de". The result is written back into exercise.subject, so the caller's Exercise is
        // changed too, and a null subject stays null.
        exercise.subject = exercise.subject?.replace("\\[w=(\\d+)\\](.*?)\\[/w\\]".toRegex(), "$2")
            ?.replace("\\[u\\](.*?)\\[/u\\]".toRegex(), "$1")
        val exrTitleView: TextView = view.findViewById(R.id.essayExrTitleView)
        exrTitleView.text = exercise.typeName ?: ""
        // With the "sxt" adapter the sheet shows typeDesc as a tip and never loads an image; any
        // other adapter skips the tip and may show an image instead.
        val adapter = exercise.typeAdapter == "sxt"
        if (adapter) {
            val exrTipsView: TextView = view.findViewById(R.id.essayExrTipsView)
            exrTipsView.setHtmlColored(exercise.typeDesc)
            // When the exercise has no participle subject, the plain subject goes into the text
            // view; otherwise the participles fill the flow layout, and its item click handler
            // does nothing.
            if (exercise.participles?.subject.isNullOrEmpty()) {
                val exrContentView: TextView = view.findViewById(R.id.essayExrContentView)
                exrContentView.setHtmlColored(exercise.subject)
            } else {
                exercise.participles?.subject?.let {
                    val exrFlowContentView: RecyclerFlowLayout =
                        view.findViewById(R.id.essayExrFlowContentView)
                    exrFlowContentView.setParticipleData(it, false, true) { _, _ ->

                    }
                }
            }
            // The divider below the tip appears only when typeDesc has text.
            view.findViewById<View>(R.id.essayExrLineView)
                .setVisibleIf(!exercise.typeDesc.isNullOrEmpty())
        } else {
            // An image is loaded only when exercise.image is non-empty.
            if (!exercise.image.isNullOrEmpty()) {
                val exrImageView = view.findViewById<MyRoundedImageView>(R.id.essayExrImageView)
                exrImageView.loadImageOrIgnore(exercise.image)
                exrImageView.show2()
                // When an image is shown, the flow layout is set to wrap its content so it does
                // not take the full row beside the image.
                view.findViewById<RecyclerFlowLayout>(R.id.essayExrFlowContentView).layoutParams.width =
                    LinearLayout.LayoutParams.WRAP_CONTENT
                logObject("=======111")
            }
            // The same rule as in the "sxt" branch decides between plain text and participle flow.
            if (exercise.participles?.subject.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.essayExrContentView).setHtmlColored(exercise.subject)
            } else {
                exercise.participles?.subject?.let {
                    logObject("=======222")
                    view.findViewById<RecyclerFlowLayout>(R.id.essayExrFlowContentView)
                        .setParticipleData(it, false, true) { _, _ ->

                        }
                }
            }
        }
        // The close icon is the only control that dismisses this sheet from inside its own view.
        val closeView: ImageView = view.findViewById(R.id.essayExrCloseView)
        closeView.setOnClickListener {
            dialog.dismiss()
        }
        DialogHelper.applyDialogWindow(
            context,
            dialog,
            view,
            2131952422,
            App.screenWidth,
            0,
            Gravity.BOTTOM,
            true
        )
        dialog.show()
        return dialog
    }

    /**
     * Opens a centered two-button dialog whose title and content are rendered as colored HTML.
     * back receives 0 for the left button and 1 for the right one, and the dialog then closes.
     */
    fun showMessageDialog(
        context: Context,
        title: String?,
        content: String?,
        left: String,
        right: String,
        back: (Int) -> Unit
    ): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_hskk_show_msg, null)
        val dialog = Dialog(context)
        val titleView: TextView = view.findViewById(R.id.hskkShowMsgTitleView)
        titleView.setHtmlColored(title)
        val contentView: TextView = view.findViewById(R.id.hskkShowMsgContentView)
        contentView.setHtmlColored(content)
        val leftView: TextView = view.findViewById(R.id.hskkShowMsgLeftView)
        leftView.text = left
        val rightView: TextView = view.findViewById(R.id.hskkShowMsgRightView)
        rightView.text = right
        leftView.setOnClickListener {
            back.invoke(0)
            dialog.dismiss()
        }
        rightView.setOnClickListener {
            back.invoke(1)
            dialog.dismiss()
        }
        // Centered dialogs are four fifths of the screen width; on a 1080 px wide screen that is
        // 1080 * 4 / 5 = 864 px.
        DialogHelper.applyDialogWindow(
            context,
            dialog,
            view,
            2131952423,
            App.screenWidth * 4 / 5,
            0,
            Gravity.CENTER,
            true
        )
        dialog.show()
        return dialog
    }

    /**
     * Opens a bottom sheet holding a message and one rounded button; tapping the button runs
     * btnAction and then dismisses.
     */
    fun showConfirmDialog(
        context: Context,
        content: String,
        btn: String,
        btnAction: () -> Unit
    ): Dialog {

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_hskk_message2, null)
        val dialog = Dialog(context)
        val contentView: TextView = view.findViewById(R.id.message2ContentView)
        contentView.text = content

        val btnView: TextView = view.findViewById(R.id.message2BtnView)
        // The button background is a solid rounded shape built in code with a 13 dp corner radius,
        // which DensityUtil turns into pixels for this context.
        btnView.background = ShapeDrawableFactory.roundedSolidInt(
            "#3FA2FB",
            DensityUtil.dpToPx(context, 13)
        )
        btnView.text = btn
        btnView.setOnClickListener {
            btnAction.invoke()
            dialog.dismiss()
        }
        DialogHelper.applyDialogWindow(
            context,
            dialog,
            view,
            2131952422,
            App.screenWidth,
            0,
            Gravity.BOTTOM,
            true
        )
        dialog.show()
        return dialog
    }

    /**
     * Shows the sentence at [index] with its audio, record result, text and translation,
     * and updates the previous/next buttons of the record layout.
     */
    internal fun bindSentence(
        context: Context,
        list: ArrayList<Sentence>,
        selectIndex: (index: Int) -> Unit,
        view: View,
        sentenceRef: Ref.ObjectRef<Sentence?>,
        word: VCConfigWord?,
        isAnalyze: Boolean,
        showText: Boolean,
        index: Int,
        playAll: Boolean = false,
        recordInfo: RecordInfo? = null
    ) {
        (context as? AudioBaseActivity)?.stopPlayback()
        // Out-of-range indexes skip all content binding, but the previous/next visibility below is
        // still updated.
        if (index >= 0 && index < list.size) {
            val item = list[index]
            // selectIndex is told about the new position before the views change, every time a
            // sentence is bound.
            selectIndex(index)
            view.findViewById<TextView>(R.id.showSentenceIndexView).text =
                (index + 1).toString()
            // The shared ref now points at this sentence, which is the one that
            // SentenceActionListener records against.
            sentenceRef.element = item
            // A fresh result is stored on the sentence itself, so it shows again when the user
            // returns to this index later; a null recordInfo leaves any earlier result in place.
            if (recordInfo != null) {
                item.recordInfo = recordInfo
            }
            // The audio layout is reset before the new source is set, so the previous sentence's
            // state does not carry over.
            view.findViewById<AudioMainLayout>(R.id.showSentenceAudioLayout).reset()
            val audioLayout = view.findViewById<AudioMainLayout>(R.id.showSentenceAudioLayout)
            // playAll starts playback right away through playPath; otherwise the audio is only
            // loaded. A null audio becomes an empty path.
            if (playAll) {
                audioLayout.playPath(item.audio ?: "", true)
            } else {
                audioLayout.loadUrl(item.audio ?: "")
            }
            view.findViewById<UserRecordResultLayout>(R.id.showSentenceUserRecordLayout)
                .setRecord(item.recordInfo, word, isAnalyze)
            // The divider shows only when the sentence has a record result.
            view.findViewById<View>(R.id.showSentenceLineView).setVisibleIf(item.recordInfo != null)
            // With showText off, the pinyin subject area is hidden and the translation is still
            // set.
            if (showText) {
                initPinyinLayout(
                    context,
                    view.findViewById<LinearLayout>(R.id.showSentenceSubjectLayout),
                    item.text,
                    0,
                    false,
                    true
                )
            } else {
                view.findViewById<LinearLayout>(R.id.showSentenceSubjectLayout).setGone()
            }
            view.findViewById<TextView>(R.id.showSentenceTrView)
                .setHtmlColored(item.trans?.text)
        }
        // Next is visible while a later sentence exists and previous while index is above 0; with
        // 3 sentences, index 2 hides next and shows previous.
        view.findViewById<RecordLayout>(R.id.showSentenceRecordLayout)
            .setRightVisible(index < list.size - 1)
        view.findViewById<RecordLayout>(R.id.showSentenceRecordLayout).setLeftVisible(index > 0)
    }

    /**
     * Opens a full-screen bottom sheet for recording the sentences of list one at a time, starting
     * at position. It shows a counter of the form "/size" and keeps the current index and sentence
     * in Ref holders shared with the listeners.
     */
    fun showSentenceDialog(
        context: Context,
        position: Int,
        word: VCConfigWord?,
        showText: Boolean,
        list: ArrayList<Sentence>,
        isAnalyze: Boolean,
        selectIndex: (index: Int) -> Unit
    ): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_hskk_sentence, null)
        view.findViewById<TextView>(R.id.showSentenceTypeName).text =
            "${context.getString(R.string.hsk_oral_recording_full_1)}\n${context.getString(R.string.hsk_oral_recording_full_2)}"
        view.findViewById<TextView>(R.id.showSentenceTotalView).text = "/" + list.size
        // Both holders are mutable and shared: SentenceActionListener changes mPosition on
        // previous/next, and the recognition callback reads it when a result arrives.
        val sentenceRef = Ref.ObjectRef<Sentence?>()
        val mPosition = Ref.IntRef()
        mPosition.element = position
        // The first bind uses the starting position, with no autoplay and no new record result.
        bindSentence(context, list, selectIndex, view, sentenceRef, word, isAnalyze, showText, position)

        // Only onRecordResult does any work; onRecordStart is empty.
        val recordListener = object : RecognitionResultHandler {
            override fun onRecordStart(recordInfo: RecordInfo) {
            }

            override fun onRecordResult(
                recordInfo: RecordInfo,
                stRecordInfo: RecordSTInfo?,
                jsonList: ArrayList<*>?
            ) {
                // stInfo must be attached before the rebind, because setRecord reads it from the
                // stored recordInfo.
                recordInfo.setStInfo(stRecordInfo)
                // The rebind runs on the UI thread because it touches views. It uses mPosition at
                // the moment the result arrives and attaches the result to that sentence.
                context.runOnUiThread {
                    bindSentence(
                        context,
                        list,
                        selectIndex,
                        view,
                        sentenceRef,
                        word,
                        isAnalyze,
                        showText,
                        mPosition.element,
                        false,
                        recordInfo
                    )
                    // After a result is shown, the record layout switches to its restart state.
                    view.findViewById<RecordLayout>(R.id.showSentenceRecordLayout).showReStart()
                }
            }
        }
        // Navigation and recording actions from the record layout go to SentenceActionListener,
        // which shares the same holders and recognition callback.
        view.findViewById<RecordLayout>(R.id.showSentenceRecordLayout)
            .actionListener =
                SentenceActionListener(
                    mPosition,
                    context,
                    list,
                    selectIndex,
                    view,
                    sentenceRef,
                    word,
                    isAnalyze,
                    showText,
                    recordListener
                )
        // The next button shows only while a sentence follows the starting one.
        view.findViewById<RecordLayout>(R.id.showSentenceRecordLayout).setRightVisible(position < list.size - 1)
        val dialog = Dialog(context)
        // Dismissing in any way stops the activity's audio, but only when the context is an
        // AudioBaseActivity.
        dialog.setOnDismissListener {
            (context as? AudioBaseActivity)?.stopPlayback()
        }
        view.findViewById<ImageView>(R.id.showSentenceCloseView).setOnClickListener {
            dialog.dismiss()
        }
        DialogHelper.applyDialogWindow(
            context,
            dialog,
            view,
            2131952422,
            App.screenWidth,
            App.screenHeight,
            Gravity.BOTTOM,
            true
        )
        dialog.show()
        return dialog
    }


    /**
     * Opens a centered tip dialog whose single button only dismisses it.
     */
    fun showTipsDialog(
        context: Context,
        content: String,
        btn: String,
    ): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_hskk_message3, null)
        val dialog = Dialog(context)
        val contentView: TextView = view.findViewById(R.id.tipsMessageContentView)
        contentView.text = content
        // An empty btn keeps the button text that the layout already has.
        if (btn.isNotEmpty()) {
            val btnView: TextView = view.findViewById(R.id.tipsMessageCloseView)
            btnView.text = btn
        }
        view.findViewById<TextView>(R.id.tipsMessageCloseView).setOnClickListener {
            dialog.dismiss()
        }
        DialogHelper.applyDialogWindow(
            context,
            dialog,
            view,
            2131952423,
            App.screenWidth * 4 / 5,
            0,
            Gravity.CENTER,
            true
        )
        // The dialog is shown only when the context is a BaseActivity that is not finishing; for
        // any other context the comparison is null == false, so the dialog is built and returned
        // but not shown.
        if ((context as? BaseActivity)?.isFinishing == false) {
            dialog.show()
        }
        return dialog
    }


    /**
     * Opens a bottom sheet with a title and body rendered as colored HTML; it has no close control
     * of its own.
     */
    fun showTermsDialog(context: Context, title: String?, content: String?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_terms_conditions, null)
        val dialog = Dialog(context)
        view.findViewById<TextView>(R.id.tcTitleView).setHtmlColored(title)
        view.findViewById<TextView>(R.id.tcContentView).setHtmlColored(content)
        DialogHelper.applyDialogWindow(
            context,
            dialog,
            view,
            2131952422,
            App.screenWidth,
            0,
            Gravity.BOTTOM,
            true
        )
        dialog.show()
        return dialog
    }

    /**
     * Opens a bottom sheet that offers binding: the button runs back and then dismisses, while the
     * close icon only dismisses.
     */
    fun showBindDialog(context: Context, back: () -> Unit): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_hskk_bind, null)
        val dialog = Dialog(context)
        view.findViewById<ImageView>(R.id.bindCloseView).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.bindBtnView).setOnClickListener {
            back()
            dialog.dismiss()
        }
        DialogHelper.applyDialogWindow(
            context,
            dialog,
            view,
            2131952422,
            App.screenWidth,
            0,
            Gravity.BOTTOM,
            true
        )
        // Like showTipsDialog, it is shown only for a BaseActivity that is not finishing.
        if ((context as? BaseActivity)?.isFinishing == false) {
            dialog.show()
        }
        return dialog
    }


    /**
     * Opens a bottom sheet that offers the first product in items. If items is empty, the product
     * row stays hidden and the buy button gets no click handler.
     */
    fun showBuyTxDialog(
        context: Context,
        items: ArrayList<ProductItem>,
        back: (ProductItem) -> Unit
    ): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_hskk_buy_tx, null)
        val dialog = Dialog(context)
        val buyBtnView = view.findViewById<TextView>(R.id.dialogBuyTxBtnView)
        buyBtnView.background =
            ShapeDrawableFactory.roundedSolidInt(
                "#19B0F8",
                DensityUtil.dpToPx(context, 13)
            )
        view.findViewById<LinearLayout>(R.id.dialogBuyTxProductView).background =
            ShapeDrawableFactory.roundedSolidInt(
                "#1A19B0F8",
                DensityUtil.dpToPx(context, 10)
            )
        //默认第一个
        items.firstOrNull()?.let { pItem ->
            view.findViewById<LinearLayout>(R.id.dialogBuyTxProductView).show2()
            // Store details are looked up by google_pid_parent when set and by googlePid
            // otherwise.
            val productDetails =
                BillingClientUtil.productMap[pItem.google_pid_parent ?: pItem.googlePid]
            var price = pItem.price
            var currencyCode = pItem.currency.toString()
            // When store details exist, their currency and the price for googlePid win, and the
            // item's own values are the fallback; without them the item's price and currency are
            // shown.
            productDetails?.let {
                currencyCode = it.currencyCode() ?: pItem.currency.toString()
                price = it.getPriceAmount(pItem.googlePid ?: "") ?: pItem.price
            }
            // The count goes through the tx_format string, with 0 used when num is null.
            view.findViewById<TextView>(R.id.dialogBuyTxNumView).text =
                context.getString(R.string.tx_format).format(pItem.num ?: 0)
            view.findViewById<TextView>(R.id.dialogBuyTxPriceView).text =
                BillingClientUtil.formatPrice(price)
            view.findViewById<TextView>(R.id.dialogBuyTxCodeView).text =
                currencyCode
            // Unlike most builders here, this one dismisses before calling back.
            buyBtnView.setOnClickListener {
                dialog.dismiss()
                back(pItem)
            }
        }

        DialogHelper.applyDialogWindow(
            context,
            dialog,
            view,
            2131952422,
            App.screenWidth,
            0,
            Gravity.BOTTOM,
            true
        )
        // Shown only when the context is a BaseActivity that is not finishing.
        if ((context as? BaseActivity)?.isFinishing == false) {
            dialog.show()
        }
        return dialog
    }

    /**
     * Opens a bottom sheet asking to delete a session: OK runs back and dismisses, Cancel only
     * dismisses.
     */
    fun showDeleteSessionDialog(context: Context, back: () -> Unit): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_hskk_del_session, null)
        val dialog = Dialog(context)
        view.findViewById<TextView>(R.id.delSessionOkView).setOnClickListener {
            back()
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.delSessionCancelView).setOnClickListener {
            dialog.dismiss()
        }
        DialogHelper.applyDialogWindow(
            context,
            dialog,
            view,
            2131952422,
            App.screenWidth,
            0,
            Gravity.BOTTOM,
            true
        )
        if ((context as? BaseActivity)?.isFinishing == false) {
            dialog.show()
        }
        return dialog
    }


    /**
     * Opens a bottom sheet with five stars and a skip option; it reports the chosen rating through
     * back and closes.
     */
    fun showStarDialog(
        context: Context,
        model: MarkPopup,
        back: (Int) -> Unit
    ): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_hskk_star_feedback, null)
        val contentView = view.findViewById<TextView>(R.id.starContentView)
        contentView.text = model.data?.content ?: ""
        val dialog = Dialog(context)
        // The list order sets each star's rating: position 0 is one star and position 4 is five.
        val starList = arrayListOf<ImageView>()
        starList.add(view.findViewById(R.id.starFeedbackStar1View))
        starList.add(view.findViewById(R.id.starFeedbackStar2View))
        starList.add(view.findViewById(R.id.starFeedbackStar3View))
        starList.add(view.findViewById(R.id.starFeedbackStar4View))
        starList.add(view.findViewById(R.id.starFeedbackStar5View))
        starList.forEachIndexed { index, star ->
            star.setOnClickListener {
                // Tapping star index 2 fills stars 0 to 2 and grays 3 and 4 before the dialog
                // closes.
                starList.forEachIndexed { i, item ->
                    item.setImageResource(if (i <= index) R.mipmap.hsk_star else R.mipmap.hsk_star_gray)
                }
                // back gets index + 1, which runs from 1 to 5; skip sends 0.
                back.invoke(index + 1)
                dialog.dismiss()
            }
        }
        view.findViewById<TextView>(R.id.starFeedbackSkipView).setOnClickListener {
            back.invoke(0)
            dialog.dismiss()
        }
        DialogHelper.applyDialogWindow(
            context,
            dialog,
            view,
            2131952422,
            App.screenWidth,
            0,
            Gravity.BOTTOM,
            true
        )
        dialog.show()
        return dialog
    }


}
