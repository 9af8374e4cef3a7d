/*
 * Builds and shows the app's popup dialogs. Each public show method inflates a view binding, fills
 * its views and wires click handlers that call the caller's callback and dismiss. It then passes
 * the root view to DialogHelper.applyDialogWindow with an animation style, width and gravity,
 * shows the dialog and returns it. The sentence test dialog keeps state: one shared index holder
 * and one current-sentence holder go to renderSentence, RecordResultCallback and
 * SentenceRecordCallback, so arrow taps and speech results all redraw the same binding.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.base.BasePlayActivity
import billing.currencyCode
import app.binding.BindDialogBinding
import app.binding.DelSessionDialogBinding
import app.binding.DialogBuyTxBinding
import app.binding.DialogHskkShowMessageBinding
import app.binding.DialogShowEssayExrBinding
import app.binding.DialogShowMessage2Binding
import app.binding.DialogShowSentenceBinding
import app.binding.DialogTitleContentBinding
import app.binding.HskkLevelDialogBinding
import app.binding.StarFeedbackBinding
import app.drawable.DrawableHelper
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.HSKKLevel
import com.norrizo.bean.MarkPopup
import com.norrizo.bean.ProductItem
import com.norrizo.bean.RecordInfo
import com.norrizo.bean.Sentence
import com.norrizo.bean.VCConfigWord
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.utils.BillingClientUtil
import com.norrizo.view.flow.RecyclerFlowLayout
import util.DensityUtil
import kotlin.jvm.internal.Ref
import com.norrizo.comm.initPinyinLayout

object DialogHelper2 {
    val instance = this
    /**
     * Lets the user pick one level from list at the bottom of the screen; picking reports the
     * level through itemClick and then closes the dialog.
     */
    fun showLevelDialog(ctx:Context,list:ArrayList<HSKKLevel>,itemClick:(HSKKLevel)->Unit):Dialog{
        val bind = HskkLevelDialogBinding.inflate(LayoutInflater.from(ctx))
        val dialog = Dialog(ctx)
        bind.hskkLevelLayout.setLevels(
            list,
            {level->
                onLevelPicked(itemClick, dialog, level) })
        DialogHelper.applyDialogWindow(
            ctx, dialog, bind.root,
            R.style.anim_bottom,
            width = (App.screenWidth),
            height = 0,
            gravity = Gravity.BOTTOM,
            clickOutsizeDismiss = true
        )
        dialog.show()
        return dialog
    }

    /**
     * Shows an exercise prompt. When typeAdapter is "sxt" it adds a tips line and a divider that
     * shows only when typeDesc is non-empty; other exercises may show an image instead. In both
     * branches a non-empty participle list fills the flow view, otherwise the cleaned subject text
     * is used.
     */
    fun showExerciseDialog(ctx: Context, ex: Exercise):Dialog{
        val bind = DialogShowEssayExrBinding.inflate(LayoutInflater.from(ctx))
        val dialog = Dialog(ctx)

        // Strips the markup tags but keeps their inner text, e.g. "[w=3]你好[/w] [u]老师[/u]" becomes
        // "你好 老师". The lazy match stops at the first closing tag, so neighbouring tagged spans
        // stay separate. The result is written back into ex.subject, so the caller's Exercise
        // keeps the stripped text; a null subject stays null.
        ex.subject = ex.subject?.replace(Regex("\\[w=(\\d+)\\](.*?)\\[/w\\]"),"$2")
            ?.replace(Regex("\\[u\\](.*?)\\[/u\\]"),"$1")
        bind.essayExrTitleView.text = ex.typeName ?: ""
        if(ex.typeAdapter=="sxt"){
            bind.essayExrTipsView.setTextOrHide(ex.typeDesc)
            // takeIf turns an empty list into null, so only a list with at least one entry takes
            // the flow view path.
            if(ex.participles?.subject?.takeIf { it.isNotEmpty() }!=null){
                ex.participles?.subject?.let {
                    bind.essayExrFlowContentView.setParticipleData(it,
                        false, true,
                        itemClickListener = {v,d->bindSxtFlowItem(v,d) })
                }
            }else {
                bind.essayExrContentView.setTextOrHide(ex.subject)

            }
            bind.essayExrLineView.setVisibleIf(!ex.typeDesc.isNullOrEmpty())

        }else{
            if(!ex.image.isNullOrEmpty()){

                bind.essayExrImageView.loadImageOrIgnore(ex.image)
                bind.essayExrImageView.show2()
                // The flow view is switched to wrap its content only when an image is shown.
                bind.essayExrFlowContentView.layoutParams.width= ViewGroup.LayoutParams.WRAP_CONTENT
            }
            if(ex.participles?.subject?.takeIf { it.isNotEmpty() }!=null){
                ex.participles?.subject?.let {
                    bind.essayExrFlowContentView.setParticipleData(it, false, true,
                        itemClickListener = {v,d->bindFlowItem(v,d) })
                }
            }else {
                bind.essayExrContentView.setTextOrHide(ex.subject)

            }
        }
        bind.essayExrCloseView.setOnClickListener {onEssayCloseClicked(dialog,it) }
        DialogHelper.applyDialogWindow(ctx, dialog, bind.root,R.style.anim_bottom,
            width = (App.screenWidth), height = 0, gravity = Gravity.BOTTOM, clickOutsizeDismiss = true)
        dialog.show()
        return dialog
    }
    /**
     * Opens the full-screen sentence test dialog at startIndex; callback receives every index that
     * gets rendered, starting with startIndex right away.
     */
    fun showSentenceTestDialog(
        ctx: Context, startIndex: Int,word: VCConfigWord?,showSubject:Boolean,
        list: ArrayList<Sentence>, showScore:Boolean, callback: (Int) -> Unit):Dialog{
        val bind = DialogShowSentenceBinding.inflate(LayoutInflater.from(ctx))
        bind.showSentenceTypeName.text = "${ctx.getString(R.string.sentence_test)}\n${ctx.getString(R.string.sentence_test_msg)}"
        bind.showSentenceTotalView.text = "/${list.size}"
        val binding = bind
        // Index and current sentence live in Ref holders rather than locals so that renderSentence
        // and both callbacks read and write the same values: arrow taps change index.element, and
        // a later speech result redraws whatever index is current.
        val sentence = Ref.ObjectRef<Sentence?>()
        val index = Ref.IntRef()
        index.element = startIndex
        renderSentence(ctx, list, callback, bind, sentence, word,showScore, index = startIndex,showSubject=showSubject)
        // Built first because SentenceRecordCallback holds it and hands it to SpeechManager when a
        // recording starts.
        val resultCallback = RecordResultCallback(
            ctx,
            index,
            binding,
            list,
            callback,
            sentence,
            word,
            showScore,
            showSubject
        )
        bind.showSentenceRecordLayout.actionListener =
            SentenceRecordCallback(
                index,
                ctx,
                list,
                callback,
                binding,
                sentence,
                word,
                showScore,
                showSubject,
                resultCallback
            )
        bind.showSentenceRecordLayout.setRightVisible(startIndex < list.size - 1)
        val dialog = Dialog(ctx)
        // Stops playback when the dialog goes away, but only if ctx is a BasePlayActivity.
        dialog.setOnDismissListener { onDialogDismissed(ctx, it) }
        bind.showSentenceCloseView.setOnClickListener {onCloseClicked(dialog,it) }
        DialogHelper.applyDialogWindow(
            ctx, dialog, bind.root, R.style.anim_bottom,
            width = App.screenWidth , height = App.screenHeight, gravity = Gravity.BOTTOM, clickOutsizeDismiss = true)
        dialog.show()
        return dialog
    }
    /**
     * Two-button message dialog: callback gets 0 for the left button and 1 for the right, then the
     * dialog closes.
     */
    fun showMessageDialog(ctx: Context, title: String?, message: String?,
                          left:String,right:String,
                          callback:(Int)->Unit):Dialog{
        val bind = DialogHskkShowMessageBinding.inflate(LayoutInflater.from(ctx))
        val dialog = Dialog(ctx)
        bind.hskkShowMsgTitleView.setTextOrHide(title)
        bind.hskkShowMsgContentView.setTextOrHide(message)
        bind.hskkShowMsgLeftView.text = left
        bind.hskkShowMsgRightView.text = right
        bind.hskkShowMsgLeftView.setOnClickListener { onLeftClicked(callback, dialog, it) }
        bind.hskkShowMsgRightView.setOnClickListener {onRightClicked(callback,dialog,it) }
        DialogHelper.applyDialogWindow(
            ctx, dialog, bind.root, R.style.anim_center,
            width = (App.screenWidth*4/5),
            height = 0,
            gravity = Gravity.CENTER,
            clickOutsizeDismiss = true
        )
        dialog.show()
        return dialog
    }

    /**
     * One-button dialog: the button gets a DrawableHelper background built from a colour and a 13
     * dp value, and tapping it runs action and then dismisses.
     */
    fun showSingleButtonDialog(ctx:Context,msg:String,btn:String,action:()->Unit):Dialog{
        val bind = DialogShowMessage2Binding.inflate(LayoutInflater.from(ctx))
        val dialog = Dialog(ctx)
        bind.message2ContentView.text= msg
        bind.message2BtnView.background =
            DrawableHelper.roundedSolidInt("#3FA2FB", DensityUtil.dpToPx(ctx, 13))
        bind.message2BtnView.text = btn
        bind.message2BtnView.setOnClickListener {onButtonClicked(action,dialog,it) }
        DialogHelper.applyDialogWindow(ctx, dialog, bind.root, R.style.anim_bottom,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            clickOutsizeDismiss = true
        )
        dialog.show()
        return dialog
    }

    /**
     * Offers a bind action: the button runs bindFun then dismisses, while the close view only
     * dismisses.
     */
    fun showBindDialog(ctx:Context,bindFun:()->Unit):Dialog{
        val bind = BindDialogBinding.inflate(LayoutInflater.from(ctx))
        val dialog = Dialog(ctx)
        bind.bindCloseView.setOnClickListener { onBindCloseClicked(dialog,it) }
        bind.bindBtnView.setOnClickListener { onBindButtonClicked(bindFun,dialog,it) }

        DialogHelper.applyDialogWindow(ctx, dialog, bind.root, R.style.anim_bottom
            , App.screenWidth, height = 0, gravity = Gravity.BOTTOM, clickOutsizeDismiss = true)
        // Shown only when ctx is a BaseActivity that is not finishing; for any other context the
        // dialog is still built and returned but never shown.
        if(ctx is BaseActivity){
            if(!ctx.isFinishing){
                dialog.show()
            }
        }
        return dialog
    }

    /**
     * Purchase dialog for the first product in items only. With an empty list the product view is
     * not shown and the button gets no listener, though the dialog is still built.
     */
    fun showBuyTxDialog(ctx:Context,items: ArrayList<ProductItem>,back:(ProductItem)->Unit):Dialog{
        val bind = DialogBuyTxBinding.inflate(LayoutInflater.from(ctx))
        val dialog = Dialog(ctx)
        with(bind){
            bind.dialogBuyTxBtnView.background = DrawableHelper.roundedSolidInt("#19B0F8", DensityUtil.dpToPx(ctx,13))
            bind.dialogBuyTxProductView.background = DrawableHelper.roundedSolidInt("#1A19B0F8", DensityUtil.dpToPx(ctx,10))
            val item = items.firstOrNull()
            if (item != null) {
                dialogBuyTxProductView.show2()
                val bbSkuDetails =
                    BillingClientUtil.productMap[item.googleKeyId]
                val priceStr: String? = bbSkuDetails?.currencyCode()
                val currency = priceStr
                    ?: "${item.currency}"
                val price: Double? = bbSkuDetails?.getPriceAmount( item.googlePid ?: "")
                    ?: item.price
                dialogBuyTxNumView.text = String.format(ctx.getString(
                            R.string.tx_format),
                            item.num?: 0
                )
                dialogBuyTxPriceView.text= BillingClientUtil.formatPrice(price)
                dialogBuyTxCodeView.text="$currency"
                dialogBuyTxBtnView.setOnClickListener { onBuyItemClicked(dialog,back,item,it) }
            }
        }
        DialogHelper.applyDialogWindow(ctx, dialog, bind.root, R.style.anim_bottom,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            clickOutsizeDismiss = true
        )

        // Same guard as showBindDialog: only a BaseActivity that is not finishing shows the
        // dialog.
        if(ctx is BaseActivity){
            if(!ctx.isFinishing){
                dialog.show()
            }
        }
        return dialog
    }

    /**
     * Fills the stars up to and including the tapped one, empties the rest, then reports a 1-based
     * rating. Tapping the third star (i = 2) fills three stars and sends 3, and the dialog is
     * dismissed right after.
     */
    private fun onStarClicked(ss: ArrayList<ImageView>, callback: (Int) -> Unit, i: Int, dialog: Dialog, it: View?) {
        ss.forEachIndexed { index, imageView ->
            if (index <=i) {
                imageView.setImageResource(R.mipmap.feedback_star_y)
            } else {
                imageView.setImageResource(R.mipmap.feedback_star_n)
            }
        }
        callback.invoke(i + 1)
        dialog.dismiss()
    }

    /**
     * Skipping reports 0, a value no star can produce, since the five stars report 1 to 5.
     */
    private fun onSkipClicked(callback: (Int) -> Unit, dialog: Dialog, it: View?) {
        callback.invoke(0)
        dialog.dismiss()
    }

    private fun onLevelPicked(itemClick: (HSKKLevel) -> Unit, dialog: Dialog, level: HSKKLevel) {
        itemClick.invoke(level)
        dialog.dismiss()
    }

    // Flow items need no extra binding here
    private fun bindSxtFlowItem(v: View, d: RecyclerFlowLayout.FlowData) {
    }

    private fun bindFlowItem(v: View, d: RecyclerFlowLayout.FlowData) {
    }

    private fun onEssayCloseClicked(dialog: Dialog, it: View?) {
        dialog.dismiss()
    }

    private fun onLeftClicked(callback: (Int) -> Unit, dialog: Dialog, it: View?) {
        callback.invoke(0)
        dialog.dismiss()
    }
    private fun onRightClicked(callback: (Int) -> Unit,dialog: Dialog, it: View?) {
        callback.invoke(1)
        dialog.dismiss()
    }

    private fun onButtonClicked(action: () -> Unit, dialog: Dialog, it: View?) {
        action.invoke()
        dialog.dismiss()
    }

    private fun onDialogDismissed(ctx: Context, it: DialogInterface?) {
        (ctx as? BasePlayActivity)?.stopPlayback()
    }

    private fun onCloseClicked(dialog: Dialog, it: View?) {
        dialog.dismiss()
    }

    // Shows the sentence at the given index and updates the previous/next state
    internal fun renderSentence(
        ctx: Context, list: ArrayList<Sentence>, callback: (Int) -> Unit,
        bind: DialogShowSentenceBinding, sentenceRef: Ref.ObjectRef<Sentence?>,
        word: VCConfigWord?, showScore: Boolean, showSubject: Boolean,
        index: Int, autoPlay: Boolean = false, recordInfo: RecordInfo? = null
    ) {
        (ctx as? BasePlayActivity)?.stopPlayback()
        // An index outside the list, such as one past the end after next, skips the callback and
        // all sentence content, leaving the previous sentence on screen; only the arrow visibility
        // below is still updated.
        if (index >= 0 && index < list.size) {
            val sentence = list[index]
            callback.invoke(index)
            bind.showSentenceIndexView.text = (index + 1).toString()
            // The shared holder is updated here so that SentenceRecordCallback records against
            // this sentence's text.
            sentenceRef.element = sentence
            // A new record result is stored on the Sentence itself, so it shows again when the
            // user navigates away and back.
            if (recordInfo != null) {
                sentence.recordInfo = recordInfo
            }
            // Reset before every load or play; a missing audio path becomes an empty string.
            bind.showSentenceAudioLayout.reset()
            if (autoPlay) {
                bind.showSentenceAudioLayout.playPath(sentence.audio ?: "", true)
            } else {
                bind.showSentenceAudioLayout.loadUrl(sentence.audio ?: "")
            }
            bind.showSentenceUserRecordLayout.setRecord(sentence.recordInfo, word, showScore)
            // The divider shows only when this sentence already has a record.
            bind.showSentenceLineView.setVisibleIf(sentence.recordInfo != null)
            if (showSubject) {
                initPinyinLayout(ctx, bind.showSentenceSubjectLayout, sentence.text, 0, false, true)
            } else {
                bind.showSentenceSubjectLayout.setGone()
            }
            bind.showSentenceTrView.setTextOrHide(sentence.trans?.text)
        }
        // Arrows follow the index: with three sentences, index 0 shows only the right arrow and
        // index 2 shows only the left.
        bind.showSentenceRecordLayout.setRightVisible(index < list.size - 1)
        bind.showSentenceRecordLayout.setLeftVisible(index > 0)
    }

    /**
     * Public entry that forwards every argument to renderSentence, with autoPlay and recordInfo
     * required; RecordResultCallback uses it to redraw after a result.
     */
    fun showSentence(
        ctx: Context, list: ArrayList<Sentence>, callback: (Int) -> Unit,
        bind: DialogShowSentenceBinding, sentence: Ref.ObjectRef<Sentence?>,
        word: VCConfigWord?, showScore: Boolean, showSubject: Boolean,
        index: Int, autoPlay: Boolean,recordInfo:RecordInfo?
    ) {
        renderSentence(
            ctx,
            list,
            callback,
            bind,
            sentence,
            word,
            showScore,
            showSubject,
            index,
            autoPlay,
            recordInfo
        )
    }
    fun showTcDialog(ctx: Context, title: String?, content: String?): Dialog {
        val bind = DialogTitleContentBinding.inflate(LayoutInflater.from(ctx))
        val dialog = Dialog(ctx)
        bind.tcTitleView.setTextOrHide(title)
        bind.tcContentView.setTextOrHide(content)
        DialogHelper.applyDialogWindow(
            ctx, dialog, bind.root, R.style.anim_bottom,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            clickOutsizeDismiss = true
        )
        dialog.show()
        return dialog
    }
    private fun onBindCloseClicked(dialog: Dialog, it: View?) {
        dialog.dismiss()
    }

    private fun onBindButtonClicked(bindFun: () -> Unit, dialog: Dialog, it: View?) {
        bindFun.invoke()
        dialog.dismiss()
    }

    /**
     * Unlike the other handlers, this one dismisses before calling back.
     */
    private fun onBuyItemClicked(dialog: Dialog, back: (ProductItem) -> Unit, item: ProductItem, it: View?) {
        dialog.dismiss()
        back.invoke(item)
    }
    /**
     * Confirmation dialog: OK runs action then dismisses, cancel only dismisses. Like
     * showBindDialog, it is shown only for a BaseActivity that is not finishing.
     */
    fun showDelSessionDialog(ctx: Context,action:()->Unit):Dialog{
        val bind = DelSessionDialogBinding.inflate(LayoutInflater.from(ctx))
        val dialog = Dialog(ctx)
        bind.delSessionOkView.setOnClickListener { onDelOkClicked(action,dialog,it) }
        bind.delSessionCancelView.setOnClickListener { onDelCancelClicked(dialog,it) }

        DialogHelper.applyDialogWindow(ctx, dialog, bind.root, R.style.anim_bottom
            , App.screenWidth, height = 0, gravity = Gravity.BOTTOM, clickOutsizeDismiss = true)
        if(ctx is BaseActivity){
            if(!ctx.isFinishing){
                dialog.show()
            }
        }
        return dialog
    }

    private fun onDelOkClicked(action: () -> Unit, dialog: Dialog, it: View?) {
        action.invoke()
        dialog.dismiss()
    }

    private fun onDelCancelClicked(dialog: Dialog, it: View?) {
        dialog.dismiss()
    }
    /**
     * Rating dialog with five star views and a skip view; the message is feed.data?.content, or an
     * empty string when that is null.
     */
    fun showStarFeedbackDialog(ctx:Context,feed:MarkPopup,callback:(Int)->Unit ):Dialog{
        val bind = StarFeedbackBinding.inflate(LayoutInflater.from(ctx))
        bind.starContentView.text = feed.data?.content?:""
        val dialog = Dialog(ctx)

        val ss = arrayListOf<ImageView>(bind.starFeedbackStar1View,
            bind.starFeedbackStar2View,
            bind.starFeedbackStar3View,
            bind.starFeedbackStar4View,
            bind.starFeedbackStar5View)
        // Each listener captures its own i, so a tap on any star passes that star's position to
        // onStarClicked.
        ss.forEachIndexed { i,it ->
            it.setOnClickListener { onStarClicked(ss,callback,i,dialog,it) }

        }
        bind.starFeedbackSkipView.setOnClickListener {onSkipClicked(callback,dialog,it) }
        DialogHelper.applyDialogWindow(ctx, dialog, bind.root, R.style.anim_bottom,
            width = App.screenWidth,
            height = 0,
            gravity = Gravity.BOTTOM,
            clickOutsizeDismiss = true
        )
        dialog.show()
        return dialog
    }
}
