/*
 * Builds, configures and shows the app's dialogs from one object. Most functions inflate a layout
 * or view binding, fill it from their arguments and wire the buttons. They then pass everything to
 * applyDialogWindow for background, content view, animation, size and gravity before calling show.
 * Picks travel back as ItemSelectListener positions, lambdas, posted events or values written to
 * UserPrefs, and most buttons dismiss right after reporting. Some functions cast the context to
 * BaseActivity or Activity, and several skip show() while that activity is finishing. The exam and
 * practice cards also write parentIndex onto the Exercise objects they receive.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import app.base.BasePlayActivity
import app.binding.DialogRemindMeTimeBinding
import app.binding.DialogStopExamHskkBinding
import app.binding.SwitchScreenBinding
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.bean.Adv
import com.norrizo.bean.Exam
import com.norrizo.bean.Exercise
import com.norrizo.bean.Rank
import com.norrizo.bean.Share
import com.norrizo.bean.User
import com.norrizo.bean.VipBuyGuide
import com.norrizo.bean.VipFeeBean
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.buy.NewVipBuyActivity
import com.norrizo.comm.*
import com.norrizo.event.CardClickEvent
import com.norrizo.event.DayNight
import com.norrizo.event.EssayEvent
import com.norrizo.event.LangEvent
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.SectionStartActivity
import com.norrizo.playui.AudioWordLayout
import com.norrizo.utils.country.SideBar
import com.norrizo.view.CircleImageView
import com.norrizo.view.ClickTextView
import com.norrizo.view.MyGridView
import com.norrizo.view.MyListView
import http.HttpCallback
import com.norrizo.http.HttpUtil
import com.norrizo.utils.ShareItemAdapter as ShareGridAdapter
import com.norrizo.utils.StringItemAdapter as StringListAdapter
import com.norrizo.utils.PayTypeAdapter
import app.contact.ContactIndexHelper as LetterHelper
import app.contact.ContactEntry as LanguageItem
import app.contact.SortKeyComparator as PinyinComparator
import contact.PinyinConverter
import org.jetbrains.anko.runOnUiThread
import androidx.core.content.ContextCompat
import util.DensityUtil
import com.norrizo.bean.Participle
import com.norrizo.comm.htmlFormat
import com.norrizo.view.flow.RecyclerFlowLayout
import adapter.LocalizedCountryAdapter as LanguageAdapter
import com.norrizo.me.adapter.LanguageAdapter as LanguageNameAdapter
import util.UserPrefs
import app.adapter.SentenceAdapter
import com.norrizo.core.adapter.CardCircleAdapter as ExerciseGridAdapter
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList

object DialogHelper {
    /**
     * instance is this same object, so DialogHelper.instance and DialogHelper reach the same
     * members.
     */
    val instance = this
    /**
     * Applies the shared window setup to a dialog. If the context or the dialog's window is null,
     * it returns before any of this, so the dialog keeps no content view. A width or height of
     * zero or less means WRAP_CONTENT, and a gravity of 0 leaves the window's default gravity in
     * place.
     */
    fun applyDialogWindow(context: Context?, dialog: Dialog, dialogView: View, animationStyle: Int, width: Int, height: Int, gravity: Int, clickOutsizeDismiss: Boolean) {
        if (context == null || dialog.window == null) return
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.dialog_shape))
        // Android requires window features to be requested before setContentView, so this call has
        // to stay ahead of the next line.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        // clickOutsizeDismiss only covers touches outside the window. The back key stays able to
        // cancel unless the caller also calls setCancelable(false), as the privacy and web dialogs
        // do and the version dialog does when cancel is false.
        dialog.setCanceledOnTouchOutside(clickOutsizeDismiss)
        // Many centred dialogs pass 0 as animationStyle, and the value goes to setWindowAnimations
        // unchanged.
        dialog.window?.setWindowAnimations(animationStyle)
        val layoutParams = dialog.window?.attributes
        if (gravity != 0) {
            dialog.window?.setGravity(gravity)
        }
        // Callers pass pixel sizes, mostly fractions of App.screenWidth. Integer arithmetic
        // truncates, so 1080 * 4 / 5 gives 864 and 1000 * 2 / 3 gives 666.
        if (width > 0) {
            layoutParams?.width = width
        } else {
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Height follows the same rule as width. The full-screen cards pass screen height minus
        // status bar height, and showWordDialog passes a measured content height.
        if (height > 0) {
            layoutParams?.height = height
        } else {
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Writing the attributes back is what makes the width and height changes take effect on
        // the window.
        dialog.window?.attributes = layoutParams
    }


    fun showDelAccountDialog(context: Context, verify: String?, listener: (Int)->Unit): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_account_del, null)
        // The Dialog is created before the buttons are wired because each click handler captures
        // it in order to dismiss it.
        val dialog = Dialog(context)

        // A null verify gives an empty label. The text is only displayed, and nothing in this
        // dialog compares it with input.
        dialogView.findViewById<TextView>(R.id.delAccountVerify).text = if (verify != null) verify else ""

        // Both buttons dismiss first and call the listener afterwards. Closing by outside touch or
        // the back key calls nothing.
        dialogView.findViewById<TextView>(R.id.delAccountBtnCancel).setOnClickListener {
            dialog.dismiss()
            listener(0)
        }

        dialogView.findViewById<TextView>(R.id.delAccountBtnOk).setOnClickListener {
            dialog.dismiss()
            listener(1)
        }

        // A full-width bottom sheet with the bottom slide animation. Height 0 lets the window wrap
        // its content.
        applyDialogWindow(context, dialog, dialogView, R.style.MyDialogBottomAnim, App.screenWidth, 0, Gravity.BOTTOM, true)
        // For a context that is not a BaseActivity, or an activity that is finishing, the dialog
        // is configured and returned but never shown. Pick 0 means cancel and 1 means confirm.
        if (context is BaseActivity) if (!context.isFinishing) dialog.show()

        return dialog
    }

    fun showContinueExamDialog(context: Context): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_continue_exam, null)
        val dialog = Dialog(context)

        dialogView.findViewById<TextView>(R.id.continueExam).setOnClick { dialog.dismiss() }

        // Touch outside is off, so the continue button or the back key close it. setCancelable is
        // left at the Dialog default here.
        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 2 / 3, 0, Gravity.CENTER, false)
        dialog.show()

        return dialog
    }

    fun showContinueScreenDialog(context: Context): Dialog {
        val binding = SwitchScreenBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        // Behaves like showContinueExamDialog but is built from a generated view binding instead
        // of findViewById. Nothing is reported, and the caller only gets the Dialog back.
        binding.continueScreen.setOnClickListener { dialog.dismiss() }
        applyDialogWindow(context, dialog, binding.root, 0, App.screenWidth * 2 / 3, 0, Gravity.CENTER, false)
        dialog.show()
        return dialog
    }

    /**
     * The HSKK pause dialog: 0 continues, 1 restarts the current part (offered when showPrepare),
     * 2 closes it any other way. resetCurrent shows that the current recording starts over.
     */
    fun showResetExamDialog(context: Context, showPrepare: Boolean, resetCurrent: Boolean, listener: (Int) -> Unit): Dialog {
        val binding = DialogStopExamHskkBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        var picked = 2
        // The restart button and its divider share one condition, so they appear or disappear
        // together.
        binding.resetExamHSKK.setVisibleIf(showPrepare)
        binding.resetExamLine.setVisibleIf(showPrepare)
        binding.resetExamHSKKMsg.setVisibleIf(resetCurrent)
        binding.continueExamHSKK.setOnClickListener { picked = 0; dialog.dismiss() }
        binding.resetExamHSKK.setOnClickListener { picked = 1; dialog.dismiss() }
        // Reporting sits in the dismiss listener rather than in the click handlers, so every way
        // of closing reports once. A click sets picked before calling dismiss, which is why the
        // listener sees 0 or 1 instead of the initial 2.
        dialog.setOnDismissListener { listener(picked) }
        applyDialogWindow(context, dialog, binding.root, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()
        return dialog
    }

    /** Picks the daily reminder time, saves it under "remind_time" and shows it in timeView. */
    fun showTimePickerDialog(context: Context, timeView: TextView): Dialog {
        val binding = DialogRemindMeTimeBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        // With two-digit labels, a wheel position equals its numeric value. For example, position
        // 9 holds "09" and position 23 holds "23".
        val hours = (0..23).map { String.format("%02d", it) }
        val minutes = (0..59).map { String.format("%02d", it) }
        // A stored value without a colon splits into one element, so getOrNull(1) gives null for
        // the minute default instead of throwing. With nothing stored, "21:30" gives "21" and
        // "30".
        val time = UserPrefs.getStringOrDefault("remind_time", "21:30").split(":")
        binding.hourWheelView.setData(hours)
        binding.minuteWheelView.setData(minutes)
        binding.hourWheelView.setDefaultValue(time.getOrNull(0))
        binding.minuteWheelView.setDefaultValue(time.getOrNull(1))
        // backView closes without saving, leaving both the preference and timeView unchanged.
        binding.backView.setOnClickListener { dialog.dismiss() }
        binding.save.setOnClickListener {
            // The saved value is rebuilt from the two wheel positions, so it always has the
            // two-digit HH:mm shape that the split above reads back. Positions 7 and 5 give
            // "07:05".
            val value = hours[binding.hourWheelView.currentPosition] + ":" + minutes[binding.minuteWheelView.currentPosition]
            UserPrefs.putString2("remind_time", value)
            // timeView is written only after the preference, so the label shows what was saved.
            timeView.text = value
            dialog.dismiss()
        }
        applyDialogWindow(context, dialog, binding.root, R.style.MyDialogBottomAnim, App.screenWidth, 0, Gravity.BOTTOM, true)
        dialog.show()
        return dialog
    }

    fun showDownloadDialog(context: Context, size: String, listener: ItemSelectListener?): Dialog
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_download_message_layout, null)
        val dialog = Dialog(context)

        // size fills the format placeholder of download_message as passed. No unit is added here.
        dialogView.findViewById<TextView>(R.id.dialogDownloadMessageTitle).text = String.format(context.getString(R.string.download_message), size)

        dialogView.findViewById<TextView>(R.id.dialogDownloadMessageAction).setOnClickListener {
            // Only the action button reports, with position 0. Outside touch or the back key close
            // the dialog without a call.
            dialog.dismiss()
            listener?.onItemSelected(0)
        }
        // The whole row toggles the checkbox, and each toggle saves the new state right away.
        dialogView.findViewById<LinearLayout>(R.id.dialogDownloadMessageCheckLayout).setOnClickListener {
            dialogView.findViewById<CheckBox>(R.id.dialogDownloadMessageCheckBox).isChecked = !dialogView.findViewById<CheckBox>(R.id.dialogDownloadMessageCheckBox).isChecked
            UserPrefs.putBoolean2("dialogDownloadMessageCheckBox", dialogView.findViewById<CheckBox>(R.id.dialogDownloadMessageCheckBox).isChecked)
        }

        // R.style.TransparentDialog is passed in the animation slot of applyDialogWindow, as it is
        // for the debug, study-record and privacy dialogs.
        applyDialogWindow(context, dialog, dialogView, R.style.TransparentDialog, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()

        return dialog
    }

    fun showPayTypeDialog(context: Context?, title: String, data: ArrayList<String>, icon: ArrayList<Int>, listener: ItemSelectListener): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_type_list, null)

        // An empty title keeps whatever title the layout defines. showPayTypeDialogNoTitle relies
        // on this by passing an empty string.
        if (!title.isNullOrEmpty()) dialogView.findViewById<TextView>(R.id.payTypeTitle).text = title

        // context!! makes a non-null context a precondition even though the parameter type is
        // nullable. The same pattern recurs in most functions that take Context?.
        val dialog = Dialog(context!!)

        // data and icon are read as parallel lists, and the pick reports the tapped row's
        // position.
        dialogView.findViewById<ListView>(R.id.payTypeListView).adapter = PayTypeAdapter(context, data, icon)

        // Here the listener runs before dismiss, the reverse of the order in the delete-account
        // dialog.
        dialogView.findViewById<ListView>(R.id.payTypeListView).setOnItemClickListener { _, _, position, _ ->
            listener.onItemSelected(position)
            dialog.dismiss()
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 3 / 4, 0, Gravity.CENTER, true)
        dialog.show()

        return dialog
    }

    fun showPayTypeDialogNoTitle(context: Context?, data: ArrayList<String>, icon: ArrayList<Int>, listener: ItemSelectListener): Dialog {

        return showPayTypeDialog(context, "", data, icon, listener)
    }


    fun showVipFeeDialog(context: Context, vipFeeBean: VipFeeBean) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_vip_fee, null)

        // The header title comes straight from vipFeeBean.title. The rest of ll_content is built
        // in code below.
        dialogView.findViewById<TextView>(R.id.tv_title).text = vipFeeBean.title

        // Each item adds a bold 15sp title, then one 14sp line per content string, appended to
        // ll_content in list order. A null items or content list adds nothing, leaving only the
        // header title.
        vipFeeBean.items?.forEach {
            val tv = TextView(context)
            tv.textSize = 15f
            // Colour, size and bold style of these rows are set in code, not taken from the
            // layout.
            tv.setTextColor(Color.parseColor("#ff274157"))
            tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv.text = it.title
            val marginParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            marginParams.setMargins(DensityUtil.dpToPx(20f), DensityUtil.dpToPx(24f), DensityUtil.dpToPx(20f), 0)
            dialogView.findViewById<LinearLayout>(R.id.ll_content).addView(tv, marginParams)

            it.content?.forEach { content ->
                val tvContent = TextView(context)
                tvContent.textSize = 14f
                tvContent.setTextColor(Color.parseColor("#ff6f879e"))
                tvContent.text = content
                val marginParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                marginParams.setMargins(DensityUtil.dpToPx(20f), DensityUtil.dpToPx(8f), DensityUtil.dpToPx(20f), 0)
                dialogView.findViewById<LinearLayout>(R.id.ll_content).addView(tvContent, marginParams)

            }
        }

        // Nothing is returned, so callers cannot dismiss this dialog themselves. With no button
        // wired, it closes by outside touch or the back key.
        val dialog = Dialog(context)
        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()
    }

    fun showShareDialog(context: Context?, share: Share, type: Int, listener: ItemSelectListener?)
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_message, null)
        // Any type other than 1 swaps the header image for the no-data picture.
        if (type != 1) dialogView.findViewById<ImageView>(R.id.shareMessageBg).setImageResource(R.mipmap.ic_no_data)

        // Title and content are both parsed as HTML, so markup in the Share fields is rendered
        // rather than shown as text.
        dialogView.findViewById<TextView>(R.id.shareMessageTitle).text = Html.fromHtml(share.title)
        dialogView.findViewById<TextView>(R.id.shareMessageContent).text = Html.fromHtml(share.content)

        val dialog = Dialog(context!!)
        // Share reports 0 before dismissing. The close icon dismisses without reporting.
        dialogView.findViewById<TextView>(R.id.shareMessageShare).setOnClickListener {
            listener?.onItemSelected(0)
            dialog.dismiss()
        }

        dialogView.findViewById<ImageView>(R.id.shareMessageClose).setOnClickListener {
            dialog.dismiss()
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()
    }

    fun showPracticeCardDialog(context: Context?, data: ArrayList<Exercise>, listener: ItemSelectListener)
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_exercise_card, null)
        val dialog = Dialog(context!!)

        // The back icon closes without reporting, while submit reports 0.
        dialogView.findViewById<ImageView>(R.id.iconBackCard).setOnClick { dialog.dismiss() }
        dialogView.findViewById<TextView>(R.id.practiceCardSubmit).setOnClick {
            listener.onItemSelected(0)
            dialog.dismiss()
        }

        // The grid shows a flat list of cells. Each cell's parentIndex points back to its
        // top-level exercise in data.
        val realData = ArrayList<Exercise>()

        var counter = 0
        data.forEach {
            // Only a null children list counts as a plain exercise here. An empty list adds no
            // cells but still takes an index. Example: A, then B with an empty list, then C gives
            // cells A and C with indices 0 and 2.
            if (it.children == null) {
                // parentIndex is written onto the caller's Exercise objects, so the values stay on
                // them after the dialog closes and are overwritten on the next call.
                it.parentIndex = counter
                counter++
                realData.add(it)
            }
            else
            {
                it.children?.forEach { child ->
                    child.parentIndex = counter
                }

                // The children go in right after the cells built so far, so grid order follows
                // data order.
                it.children?.let { it1 -> realData.addAll(it1) }
                counter++
            }
        }

        // This false flag and the null-only test above are what set this dialog apart from
        // showPracticeCardDialogFull.
        dialogView.findViewById<GridView>(R.id.gridView).adapter = ExerciseGridAdapter(context, realData, false)
        // A tap posts the cell's parentIndex, not its grid position, so every child of one parent
        // leads to the same question. The second argument is 2 here, where the exam cards post 1.
        dialogView.findViewById<GridView>(R.id.gridView).setOnItemClickListener { _, _, position, _ ->
            postEvent(CardClickEvent(realData[position].parentIndex, 2))
            dialog.dismiss()
        }

        val screenSize = App.state
        // The height is screen height minus status bar height, so the card fills the screen below
        // the status bar.
        applyDialogWindow(context, dialog, dialogView, R.style.MyDialogBottomAnim, screenSize.screenWidth, screenSize.screenHeight - screenSize.statusBarHeight, Gravity.CENTER, true)
        dialog.show()
    }

    fun showDebugPasswordDialog(context: Context, pwd: String, listener: ItemSelectListener?): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_debug, null)
        val dialog = Dialog(context)

        dialogView.findViewById<TextView>(R.id.dialogDebugOk).setOnClickListener {

            val inputPwd = dialogView.findViewById<EditText>(R.id.dialogDebugContent).text.toString().trim()
            // Empty input closes the dialog without calling the listener. Both sides are trimmed
            // before they are compared.
            if (inputPwd.isNotEmpty())
            {
                if (inputPwd==pwd.trim())
                {
                    // On a match the dialog closes first and the listener then receives 0.
                    dialog.dismiss()
                    listener?.onItemSelected(0)
                }
                else
                {
                    // A wrong entry only shows a toast and leaves the dialog open for another try.
                    // The listener is called only on a match.
                    context.showToast("口令验证失败")
                }
            }
            else
            {
                dialog.dismiss()
            }
        }

        applyDialogWindow(context, dialog, dialogView, R.style.TransparentDialog, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        // This cast means the context must be a BaseActivity. The dialog is not shown while that
        // activity is finishing.
        if (!(context as BaseActivity).isFinishing) dialog.show()

        return dialog
    }

    fun showVersionDialog(context: Context?, cancel: Boolean, content: String, leftBtn: String, listener: ItemSelectListener)
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_version_layout, null)

        // An empty content keeps the layout's own text, while leftBtn is always written, even when
        // empty.
        if (!TextUtils.isEmpty(content)) dialogView.findViewById<TextView>(R.id.versionContent).text = content

        dialogView.findViewById<TextView>(R.id.versionLeftBtn).text = leftBtn

        val dialog = Dialog(context!!)

        dialogView.findViewById<TextView>(R.id.versionLeftBtn).setOnClickListener {
            dialog.dismiss()
            // When the dialog is cancelable, the left button only closes it. When it is not, the
            // left button also reports pick 0, since the user has no other way out.
            if (!cancel) listener.onItemSelected(0)
        }
        dialogView.findViewById<TextView>(R.id.versionRightBtn).setOnClickListener {
            // The right button reports 1 and then dismisses whatever cancel is, so pick 1 is the
            // one result both modes share.
            listener.onItemSelected(1)
            dialog.dismiss()
        }

        // cancel controls both the back key here and touch-outside in applyDialogWindow.
        dialog.setCancelable(cancel)

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, cancel)
        dialog.show()
    }

    fun showDelStudyRecordDialog(context: Context, message: String, btn1: String?, btn2: String?, showCheckBox: Boolean, listener: ItemSelectListener?): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_del_study_record, null)
        val dialog = Dialog(context)

        dialogView.findViewById<TextView>(R.id.dialogDelStudyRecordTitle).text = message

        dialogView.findViewById<LinearLayout>(R.id.dialogDelStudyRecordCheckBoxLayout).setVisibleIf(showCheckBox)
        // Every change of the checkbox is written to local_dialogDelStudyRecordCheckBox. This
        // function never reads it back, so the initial state comes from the layout.
        dialogView.findViewById<CheckBox>(R.id.dialogDelStudyRecordCheckBox).setOnCheckedChangeListener { _, isChecked -> UserPrefs.putBoolean2("local_dialogDelStudyRecordCheckBox", isChecked) }
        // Tapping the row flips the checkbox, and the change listener above saves the new state.
        dialogView.findViewById<LinearLayout>(R.id.dialogDelStudyRecordCheckBoxLayout).setOnClickListener { dialogView.findViewById<CheckBox>(R.id.dialogDelStudyRecordCheckBox).isChecked = !dialogView.findViewById<CheckBox>(R.id.dialogDelStudyRecordCheckBox).isChecked }

        // A null label leaves that button's layout text and gives it no click handler.
        if (btn1 != null) {
            dialogView.findViewById<TextView>(R.id.dialogDelStudyRecordBtn1).setTextOrHide(btn1)
            // Tapping btn1 reports 0 and closes. Its label goes through setTextOrHide.
            dialogView.findViewById<TextView>(R.id.dialogDelStudyRecordBtn1).setOnClickListener {
                listener?.onItemSelected(0)
                dialog.dismiss()
            }
        }

        // btn2 follows the same rule as btn1 and reports 1 instead of 0.
        if (btn2 != null) {
            dialogView.findViewById<TextView>(R.id.dialogDelStudyRecordBtn2).setTextOrHide(btn2)
            dialogView.findViewById<TextView>(R.id.dialogDelStudyRecordBtn2).setOnClickListener {
                listener?.onItemSelected(1)
                dialog.dismiss()
            }
        }

        applyDialogWindow(context, dialog, dialogView, R.style.TransparentDialog, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        // As in showDebugPasswordDialog, the cast makes a BaseActivity context a precondition.
        if (!(context as BaseActivity).isFinishing) dialog.show()

        return dialog
    }

    fun showPrivacyDialog(context: Context, listener: ItemSelectListener?, cancelable: Boolean = false): Dialog {
        val dialog = Dialog(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null)
        // The privacy text and the two tag strings p1 and p2 go to setTaggedText, and taps on the
        // tagged parts are handled by PrivacyLinkClickListener.
        dialogView.findViewById<ClickTextView>(R.id.privacyContent).setTaggedText(context.getString(R.string.privacy_content), "p1", "p2")
        dialogView.findViewById<ClickTextView>(R.id.privacyContent).clickListener = PrivacyLinkClickListener(context)
        dialogView.findViewById<TextView>(R.id.privacyNo).setOnClickListener {
            // The disagree event is tracked on every tap, even when the dialog stays open.
            context.logAnalyticsEvent("launchprivacy_click_disagree")
            // When the dialog is not cancelable, disagreeing does not close it. It only flashes a
            // message for 2 seconds, so agreeing is the only way forward.
            if (!cancelable) {
                // Each disagree tap schedules its own hide, so quick repeated taps hide the
                // message when the first timer fires.
                dialogView.findViewById<TextView>(R.id.privacyNoMessage).show2()
                runAfterDelay(2000) {
                    dialogView.findViewById<TextView>(R.id.privacyNoMessage).setGone()
                }
            } else {
                dialog.dismiss()
            }
        }
        dialogView.findViewById<TextView>(R.id.privacyYes).setOnClickListener {
            context.logAnalyticsEvent("launchprivacy_click_agree")
            // Agreeing reports 1. The disagree button never calls the listener, even when it
            // closes a cancelable dialog.
            listener?.onItemSelected(1)
            dialog.dismiss()
        }

        // cancelable still decides touch-outside here, although the back key is turned off after
        // show.
        applyDialogWindow(context, dialog, dialogView, R.style.TransparentDialog, App.screenWidth * 4 / 5, 0, Gravity.CENTER, cancelable)
        // When the context is not a BaseActivity, or is finishing, show is skipped, yet
        // setCancelable still runs and the dialog is still returned.
        if (context is BaseActivity) if (!context.isFinishing) dialog.show()

        // Set after show, so whatever cancelable says, the back key cannot cancel this dialog.
        // Only the buttons close it.
        dialog.setCancelable(false)

        return dialog
    }

    fun showAdvDialog(context: Context?, m: Adv, tag: String) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_adv, null)
        val dialog = Dialog(context!!)
        // The scrolling movement method lets a long description scroll inside the text view
        // itself.
        dialogView.findViewById<TextView>(R.id.advContent).movementMethod = ScrollingMovementMethod.getInstance()
        dialogView.findViewById<TextView>(R.id.advContent).text = htmlFormat(m.desc)
        dialogView.findViewById<TextView>(R.id.advTitle).text = m.name
        // No button is wired, so the dialog closes only through outside touch or the back key, and
        // nothing is reported.
        dialogView.findViewById<TextView>(R.id.advTag).text = tag
        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()
    }

    fun showSaveHistoryDialog(context: Context?, isSave: Boolean, listener: ItemSelectListener): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_save_history, null)
        val dialog = Dialog(context!!)
        // isSave chooses between show2 and setGone for the saveToHistory view. The buttons behave
        // the same either way.
        if (isSave) {
            dialogView.findViewById<TextView>(R.id.saveToHistory).show2()
        } else {
            dialogView.findViewById<TextView>(R.id.saveToHistory).setGone()
        }
        dialogView.findViewById<TextView>(R.id.ok).apply {

            setOnClick {
                // Only ok reports, with 1. Cancel dismisses silently, as do outside touch and the
                // back key.
                listener.onItemSelected(1)
                dialog.dismiss()
            }
        }
        dialogView.findViewById<TextView>(R.id.cancel).apply {

            setOnClick {
                dialog.dismiss()
            }
        }
        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()

        return dialog
    }

    fun showLessonBackDialog(context: Context, listener: ItemSelectListener?): Dialog {

        return showLessonBackDialogTitled(context, "", listener)
    }

    fun showLessonBackDialogTitled(context: Context, title: String, listener: ItemSelectListener?): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_lesson_back, null)
        // Measuring with unspecified specs gives the view's natural width. The x offset below
        // needs it before the window has laid anything out.
        dialogView.measure(0, 0)

        // An empty title keeps the layout's own title, so showLessonBackDialog, which passes "",
        // shows that default.
        if (!TextUtils.isEmpty(title)) dialogView.findViewById<TextView>(R.id.lessonBackTitle).text = title

        val dialog = Dialog(context)

        dialogView.findViewById<LinearLayout>(R.id.lessonBack).apply {

            setOnClickListener {
                // lessonBack reports 0 and lessonBackReport reports 1. Both close the dialog
                // afterwards.
                listener?.onItemSelected(0)
                dialog.dismiss()
            }
        }

        dialogView.findViewById<LinearLayout>(R.id.lessonBackReport).apply {

            setOnClickListener {
                listener?.onItemSelected(1)
                dialog.dismiss()
            }
        }
        // Width and height 0 make the window wrap its content, and Gravity.TOP anchors it to the
        // top edge, which the x and y offsets below then adjust.
        applyDialogWindow(context, dialog, dialogView, 0, 0, 0, Gravity.TOP, true)
        dialog.window?.attributes?.apply {
            // Moves the window left from its centred spot so its left edge sits base_intent in
            // from the screen edge. Example: on a 1080 px screen with a 400 px view, -(1080 - 400)
            // / 2 = -340, plus base_intent. The attributes are changed before show() is called.
            this.x = -(App.screenWidth - dialogView.measuredWidth) / 2 + context.resources.getDimension(R.dimen.base_intent).toInt()
        }
        dialog.window?.attributes?.apply {
            // y moves the window down from the top edge by the base_intent_2 dimension, read in
            // pixels.
            this.y = context.resources.getDimension(R.dimen.base_intent_2).toInt()
        }
        dialog.show()

        return dialog
    }

    fun showViewDialog(context: Context, dialogView: View): Dialog
    {
        val dialog = Dialog(context)

        // Touch outside does not dismiss, so the supplied view or the back key must close it. The
        // caller builds dialogView and gets the Dialog back.
        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, false)
        dialog.show()

        return dialog
    }

    /**
     * Shows a reference or review text: the subject words on top, then each participle row as a
     * flow (taps look the word up), or the plain content when there are no rows.
     */
    fun showSimpleContentDialog(context: Context?, subjects: List<String>?, content: String, references: ArrayList<ArrayList<Participle>>?,
                                reviews: ArrayList<Participle>?, clickable: Boolean, showPinyin: Boolean, sid: String?, mid: String?): Dialog? {
        // Without a context nothing is built and null is returned, which is why the return type is
        // nullable.
        context ?: return null
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        // 16 dp of padding on every side, converted to pixels through DensityUtil with the
        // context.
        val pad = DensityUtil.dpToPx(context, 16)
        layout.setPadding(pad, pad, pad, pad)
        // Subjects are joined with single spaces into one text view above the rows.
        if (!subjects.isNullOrEmpty()) layout.addView(TextView(context).apply { text = subjects.joinToString(" ") })
        // references wins whenever it is non-null, even if empty. Only a null references falls
        // back to wrapping reviews as a single row. Example: an empty references with three
        // participles in reviews gives no rows, so the plain content is shown instead.
        val rows = references ?: reviews?.let { arrayListOf(it) }
        if (rows.isNullOrEmpty()) {
            // Without rows, content passes through htmlFormat and is shown as a single text view.
            layout.addView(TextView(context).apply { text = htmlFormat(content) })
        } else {
            rows.forEach { row ->
                layout.addView(RecyclerFlowLayout(context).apply {
                    // Every row gets the same clickable and showPinyin flags. Each tap hands the
                    // tapped view and its data to WordPopupHelper.showFlowWordPopup, together with
                    // sid and mid.
                    setParticipleData(row, clickable, showPinyin) { v, d -> WordPopupHelper.showFlowWordPopup(v, d, sid, mid) }
                })
            }
        }
        // The column is wrapped in a NestedScrollView so long content scrolls inside the 4/5-width
        // window that showViewDialog sets up.
        return showViewDialog(context, NestedScrollView(context).apply { addView(layout) })
    }

    fun showShareListDialog(context: Context?, listener: ItemSelectListener): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_list, null)
        val dialog = Dialog(context!!)

        // Cancel closes without reporting anything.
        dialogView.findViewById<TextView>(R.id.shareCancel).setOnClickListener { dialog.dismiss() }

        // The grid adapter gets null as its second argument, and a tap passes the grid index
        // straight to the listener.
        dialogView.findViewById<GridView>(R.id.shareGridView).adapter = ShareGridAdapter(context, null)
        dialogView.findViewById<GridView>(R.id.shareGridView).setOnItemClickListener { _, _, i, _ ->
            listener.onItemSelected(i)
            dialog.dismiss()
        }

        applyDialogWindow(context, dialog, dialogView, R.style.MyDialogBottomAnim, App.screenWidth, 0, Gravity.BOTTOM, true)
        dialog.show()

        return dialog
    }

    fun showEssayDialog(context: Context?, model: Exercise, exrId: String, keywords: String?, content: String?, cardLeft: Int, successBack: () -> Unit): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_essay, null)
        val dialog = Dialog(context!!)

        // cardLeft fills the format placeholder of dialog_essay_title, and the result is parsed as
        // HTML.
        dialogView.findViewById<TextView>(R.id.essayTitle).text = Html.fromHtml(String.format(context.getString(R.string.dialog_essay_title), cardLeft))

        // Confirm tracks an event, then submits through the activity when the context is a
        // BasePlayActivity. Any other context only closes the dialog. successBack is never called
        // here, only handed to submitEssay.
        dialogView.findViewById<TextView>(R.id.essayOk).setOnClick {

            // The tracked event name depends on whether the dialog sits on a course screen or a
            // self-study screen.
            if (context is SectionStartActivity || context is BngExamActivity) {

                context.logAnalyticsEvent("Courses_BuyTeacherCorrectionPopup_Confirm")
            } else {
                context?.logAnalyticsEvent("Self_BuyTeacherCorrectionPopup_Confirm")
            }
            // toString() on a null keywords or content gives the text "null".
            (context as? BasePlayActivity)?.submitEssay(model, EssayEvent(exrId, keywords.toString(), content.toString()), successBack)
            // cancel() also fires any cancel listener before dismissing, unlike the dismiss() used
            // on the cancel button.
            dialog.cancel()
        }

        // Cancel tracks the matching cancel event and closes without submitting.
        dialogView.findViewById<TextView>(R.id.essayCancel).setOnClick {

            if (context is SectionStartActivity || context is BngExamActivity) {

                context.logAnalyticsEvent("Courses_BuyTeacherCorrectionPopup_Cancel")
            } else {
                context?.logAnalyticsEvent("Self_BuyTeacherCorrectionPopup_Cancel")
            }
            dialog.dismiss()
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()

        return dialog
    }

    fun showSubmitExamDialog(context: Context?, title: String, listener: ItemSelectListener): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_submit_exam, null)
        val dialog = Dialog(context!!)

        dialogView.findViewById<TextView>(R.id.submitExamTitle).text = title

        // Submit reports 1 and cancel reports 0. Outside touch or the back key close it without a
        // report.
        dialogView.findViewById<TextView>(R.id.submitExamOK).setOnClick {
            listener.onItemSelected(1)
            dialog.dismiss()
        }

        dialogView.findViewById<TextView>(R.id.submitExamCancel).setOnClick {
            listener.onItemSelected(0)
            dialog.dismiss()
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()

        return dialog
    }

    fun showStartCardDialog(context: Context?, listener: ItemSelectListener?)
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_start_card, null)
        val dialog = Dialog(context!!)

        // Only the start button reports. Outside touch or the back key close it without calling
        // the listener, which may be null.
        dialogView.findViewById<TextView>(R.id.cardStart).setOnClick {
            listener?.onItemSelected(0)
            dialog.dismiss()
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()
    }

    fun showExamCardDialog(context: Context?, data: Exam?, sectionCategory: Int, listener: ItemSelectListener): Dialog
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_exam_card, null)
        val dialog = Dialog(context!!)

        // The close view dismisses without reporting, while submit reports 0 and then dismisses.
        dialogView.findViewById<View>(R.id.examCardCloseView).setOnClickListener { dialog.dismiss() }
        dialogView.findViewById<TextView>(R.id.examCardSubmit).setOnClickListener {
            listener.onItemSelected(0)
            dialog.dismiss()
        }

        // Running cell number for the whole card, starting at 1. It is passed to each group's
        // adapter and advanced by that group's cell count, so numbering continues across sections.
        var counter = 1
        // A null data or sections list leaves examCardContent empty, but the card is still shown
        // with its submit and close controls.
        data?.sections?.forEach {
            // item_exam_card is inflated once per section as a header using itemExamCardTitle. It
            // is inflated again for each group below that header, using itemExamCardSectionName
            // and the grid.
            val dialogSectionBinding = LayoutInflater.from(context).inflate(R.layout.item_exam_card, null)
            dialogSectionBinding.findViewById<TextView>(R.id.itemExamCardTitle).text = it.name
            dialogSectionBinding.findViewById<TextView>(R.id.itemExamCardTitle).show2()
            // Headers and groups are appended to examCardContent in order, so the list reads
            // section header, its groups, then the next header.
            dialogView.findViewById<LinearLayout>(R.id.examCardContent).addView(dialogSectionBinding)
            // Question index inside this section. It restarts at 0 for each section and is what a
            // cell click reports through parentIndex.
            var questionCounter = 0

            // A section without groups adds only its header and leaves counter unchanged.
            if (it.items?.isNotEmpty() == true)
            {
                it.items.forEach { s ->
                    val dialogSectionBinding1 = LayoutInflater.from(context).inflate(R.layout.item_exam_card, null)
                    dialogSectionBinding1.findViewById<TextView>(R.id.itemExamCardSectionName).text = s.name

                    dialogSectionBinding1.findViewById<TextView>(R.id.itemExamCardSectionName).show2()
                    dialogView.findViewById<LinearLayout>(R.id.examCardContent).addView(dialogSectionBinding1)

                    val ess = ArrayList<Exercise>()
                    // A group takes exercises from its nested items when it has any. It uses its
                    // own exercises list only when items is null or empty. Nested items whose
                    // exercises are null are skipped.
                    if (s.items?.isNotEmpty() == true) {
                        for ((_, item) in s.items.withIndex()) {
                            if (item.exercises != null) {
                                for ((_, ex) in item.exercises.withIndex()) {
                                    ex.parentIndex = questionCounter
                                    // A parent with children is replaced by its children in the
                                    // grid. All children share the parent's index, so tapping any
                                    // of them jumps to the same question. Example: A, then B with
                                    // b1 and b2, gives cells A, b1, b2 with indices 0, 1, 1, and
                                    // questionCounter ends at 2.
                                    if (ex.children?.isNotEmpty() == true) {
                                        ex.children?.forEach { h ->
                                            h.parentIndex = questionCounter
                                            ess.add(h)
                                        }
                                    } else {
                                        ess.add(ex)
                                    }
                                    questionCounter++
                                }
                            }
                        }
                    } else if (s.exercises != null) {
                        // This branch applies the same nesting rule to exercises that hang
                        // directly off the group.
                        for ((_, ex) in s.exercises.withIndex()) {
                            ex.parentIndex = questionCounter
                            if (ex.children?.isNotEmpty() == true) {
                                ex.children?.forEach { h ->
                                    h.parentIndex = questionCounter
                                    ess.add(h)
                                }
                            } else {
                                ess.add(ex)
                            }
                            questionCounter++
                        }
                    }

                    // The adapter gets the group's cells, the running counter value for its first
                    // cell, and the result of the current-section test.
                    val sectionAdapter = ExerciseGridAdapter(context, ess, true, counter, sectionCategory == it.category)
                    dialogSectionBinding1.findViewById<MyGridView>(R.id.itemExamCardGridView).adapter = sectionAdapter
                    dialogSectionBinding1.findViewById<MyGridView>(R.id.itemExamCardGridView).show2()
                    // Only the grid of the current section (matched by category) answers taps. The
                    // other sections are display only.
                    if (sectionCategory == it.category) {
                        dialogSectionBinding1.findViewById<MyGridView>(R.id.itemExamCardGridView).setOnItemClickListener { _, _, position, _ ->
                            postEvent(CardClickEvent(ess[position].parentIndex, 1))
                            dialog.dismiss()
                        }
                    }

                    // Counts cells, not questions, so children each take a number. In the example
                    // above, counter goes from 1 to 4.
                    counter += ess.size
                }
            }

            // The scroll target is this section's header view. The scroll moves the parent of
            // examCardContent, when that parent is a View, so that the header's top lines up with
            // the top of the visible area.
            if (sectionCategory == it.category) {
                // Scroll the card list to the current section once the layout is done
                runAfterDelay(600) {
                    (dialogView.findViewById<LinearLayout>(R.id.examCardContent).parent as? View)?.scrollTo(0, dialogSectionBinding.top)
                }
            }
        }

        val screenSize = App.state
        applyDialogWindow(context, dialog, dialogView, R.style.MyDialogBottomAnim, screenSize.screenWidth, screenSize.screenHeight - screenSize.statusBarHeight, Gravity.CENTER, true)
        dialog.show()

        return dialog
    }

    fun showWebDialog(context: Context, title: String?, url: String?): Dialog
    {
        val dialog = Dialog(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_web_view, null)

        // Outside touch stays enabled through applyDialogWindow's true flag, so it also closes the
        // dialog, as this icon does.
        dialogView.findViewById<ImageView>(R.id.webViewClose).setOnClickListener { dialog.dismiss() }

        // A null title shows as empty text.
        dialogView.findViewById<TextView>(R.id.webViewTitle).text = if (title!=null) title else ""

        // The page is fetched off the main thread. The connection is closed in finally, whether or
        // not the read succeeds.
        Thread {
            // Any failure while connecting or reading lands in the outer catch, is printed, and
            // leaves the content view as the layout set it.
            try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                // readText reads the whole response into memory before any parsing, and use closes
                // the reader afterwards.
                val response = connection.inputStream.bufferedReader().use { it.readText() }
                // Views may only be touched on the UI thread, so the parsing and the text update
                // are posted back to it.
                context.runOnUiThread {
                    // The lazy group stops at the first closing body tag, and [\s\S] lets it span
                    // line breaks. IGNORE_CASE also lets it match upper-case tags.
                    val regex = """<body[^>]*>([\s\S]*?)</body>""".toRegex(RegexOption.IGNORE_CASE)
                    val match = regex.find(response)
                    if (match != null) {
                        val bodyContent = match.groupValues[1]
                        // Only the first body element's inner content is shown. Newlines become
                        // <br/> so line breaks survive HTML rendering. If no body tag matches, the
                        // content view is left unchanged.
                        val finalContent = bodyContent.replace("\n", "<br/>")
                        dialogView.findViewById<TextView>(R.id.webViewContent).setHtmlText(finalContent)
                    }
                }
            } finally {
                connection.disconnect()
            }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()

        applyDialogWindow(context, dialog, dialogView, R.style.MyDialogBottomAnim, App.screenWidth, 0, Gravity.BOTTOM, true)
        // show is skipped for a finishing BaseActivity and for any other kind of context. The
        // fetch thread has already started in both cases.
        if (context is BaseActivity) if (!context.isFinishing) dialog.show()
        // The back key cannot cancel this dialog, so the close icon is the way out.
        dialog.setCancelable(false)

        return dialog
    }

    fun showCommentSelectDialog(context: Context?, listener: ItemSelectListener?)
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_comment_select, null)
        val dialog = Dialog(context!!)

        // Play reports 0 and feedback reports 1, and both then close the dialog.
        dialogView.findViewById<TextView>(R.id.commentSelectPlay).setOnClick {
            listener?.onItemSelected(0)
            dialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.commentSelectFeedback).setOnClick {
            listener?.onItemSelected(1)
            dialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.commentSelectClose).setOnClick {
            // Close tracks comment_item3 through umEvent and reports nothing.
            umEvent(context, "comment_item3")

            dialog.dismiss()
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()
    }

    fun showTextSizeDialog(context: Context?): Dialog
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_text_size, null)
        val dialog = Dialog(context!!)

        // The size option is highlighted only when the stored scale is exactly 1f. Any other value
        // highlights the large option, which stores 1.3f.
        dialogView.findViewById<TextView>(if (UserPrefs.getFloat2("local_text_size", 1f)==1f) R.id.textSizeDefault else R.id.textSizeMax).setTextColor(context.getColorCompat(R.color.orange_main))
        // Both options save the scale and show the same tip, but neither applies it to the current
        // screen here. showCollectionDialog does that through changeTextSize.
        dialogView.findViewById<TextView>(R.id.textSizeDefault).setOnClick {
            context.logAnalyticsEvent("My_Setting_FontSmall")

            UserPrefs.putFloat2("local_text_size", 1f)
            // The tip is a toast from str_font_size_tips, shown for either choice.
            context.showToastRes(R.string.str_font_size_tips)
            dialog.dismiss()
        }

        dialogView.findViewById<TextView>(R.id.textSizeMax).setOnClick {
            context.logAnalyticsEvent("My_Setting_FontBig")

            UserPrefs.putFloat2("local_text_size", 1.3f)
            context.showToastRes(R.string.str_font_size_tips)
            dialog.dismiss()
        }

        dialogView.findViewById<TextView>(R.id.textSizeCancel).setOnClick {
            dialog.dismiss()
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()

        return dialog
    }

    fun showExamCardWithStats(context: Context?, data: Exam?, sectionCategory: Int, listener: ItemSelectListener): Dialog
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_exam_card, null)
        val dialog = Dialog(context!!)

        dialogView.findViewById<View>(R.id.examCardCloseView).setOnClickListener { dialog.dismiss() }
        dialogView.findViewById<TextView>(R.id.examCardSubmit).setOnClickListener {

            listener.onItemSelected(0)
            dialog.dismiss()
        }

        // userTotal and total accumulate over every group of every section. They are written to
        // the counters once, after the loop.
        var userTotal = 0
        var total = 0

        var counter = 1
        // forEachIndexed supplies sIndex, which the position test below compares with
        // sectionCategory - 1.
        data?.sections?.forEachIndexed { sIndex, it ->
            val dialogSectionBinding = LayoutInflater.from(context).inflate(R.layout.item_exam_card, null)
            dialogSectionBinding.findViewById<TextView>(R.id.itemExamCardTitle).text = it.name
            dialogSectionBinding.findViewById<TextView>(R.id.itemExamCardTitle).show2()
            dialogView.findViewById<LinearLayout>(R.id.examCardContent).addView(dialogSectionBinding)
            // questionCounter restarts per section, as in showExamCardDialog.
            var questionCounter = 0

            if (it.items?.isNotEmpty() == true)
            {
                it.items.forEach { s ->
                    val dialogSectionBinding1 = LayoutInflater.from(context).inflate(R.layout.item_exam_card, null)
                    dialogSectionBinding1.findViewById<TextView>(R.id.itemExamCardSectionName).text = s.name

                    // Groups are built the same way as in showExamCardDialog. The difference is
                    // that the current section is matched by position rather than by category.
                    dialogSectionBinding1.findViewById<TextView>(R.id.itemExamCardSectionName).visibility = View.VISIBLE
                    dialogView.findViewById<LinearLayout>(R.id.examCardContent).addView(dialogSectionBinding1)

                    val ess = ArrayList<Exercise>()
                    if (s.items?.isNotEmpty() == true) {
                        for ((_, item) in s.items.withIndex()) {
                            if (item.exercises != null) {
                                for ((_, ex) in item.exercises.withIndex()) {
                                    ex.parentIndex = questionCounter
                                    if (ex.children?.isNotEmpty() == true) {
                                        ex.children?.forEach { h ->
                                            h.parentIndex = questionCounter
                                            ess.add(h)
                                        }
                                    } else {
                                        ess.add(ex)
                                    }
                                    questionCounter++
                                }
                            }
                        }
                    } else if (s.exercises != null) {
                        for ((_, ex) in s.exercises.withIndex()) {
                            ex.parentIndex = questionCounter
                            if (ex.children?.isNotEmpty() == true) {
                                ex.children?.forEach { h ->
                                    h.parentIndex = questionCounter
                                    ess.add(h)
                                }
                            } else {
                                ess.add(ex)
                            }
                            questionCounter++
                        }
                    }

                    // total counts cells, so a parent with three children adds 3, not 1.
                    total += ess.size
                    userTotal += if (ess.isNotEmpty())
                    {
                        // This local counter shadows the running cell number. It only counts the
                        // cells in this group that have an answer.
                        var counter = 0
                        // A cell counts as answered when userAnswer is non-null, so an empty
                        // answer string still counts.
                        ess.forEach {
                            if (it.userAnswer!=null) counter++
                        }

                        counter
                    } else {
                        0
                    }

                    // Here the current section is matched by position: sectionCategory is 1-based
                    // against the 0-based sIndex. Example: sectionCategory 2 selects the second
                    // section.
                    val sectionAdapter = ExerciseGridAdapter(context, ess, true, counter, sectionCategory - 1 == sIndex)
                    dialogSectionBinding1.findViewById<MyGridView>(R.id.itemExamCardGridView).adapter = sectionAdapter
                    dialogSectionBinding1.findViewById<MyGridView>(R.id.itemExamCardGridView).show2()
                    if (sectionCategory - 1 == sIndex) {
                        dialogSectionBinding1.findViewById<MyGridView>(R.id.itemExamCardGridView).setOnItemClickListener { _, _, position, _ ->
                            postEvent(CardClickEvent(ess[position].parentIndex, 1))
                            dialog.dismiss()
                        }
                    }

                    // This is the outer running counter again, because the shadowing one exists
                    // only inside the if block above.
                    counter += ess.size
                }
            }

            if (sectionCategory - 1 == sIndex) {
                // Scroll the card list to the current section once the layout is done
                runAfterDelay(600) {
                    (dialogView.findViewById<LinearLayout>(R.id.examCardContent).parent as? View)?.scrollTo(0, dialogSectionBinding.top)
                }
            }
        }

        // userTotal is the number of answered cells and total is all cells, children counted one
        // by one. They show as, for example, "7" and "/20".
        dialogView.findViewById<TextView>(R.id.examCardUserNum).text = "$userTotal"
        // With no data, both read 0 and /0.
        dialogView.findViewById<TextView>(R.id.examCardTotalNum).text = "/$total"

        val screenSize = App.state
        applyDialogWindow(context, dialog, dialogView, R.style.MyDialogBottomAnim, screenSize.screenWidth, screenSize.screenHeight - screenSize.statusBarHeight, Gravity.CENTER, true)
        dialog.show()

        return dialog
    }

    /**
     * Returned without being shown, so the caller decides when to show and dismiss it.
     */
    fun showGifLoadingDialog(context: Context?, tips: String, listener: ItemSelectListener?): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_gif_loading, null)
        // DialogCustomTheme is the dialog theme here and is passed again as the animation style
        // below.
        val dialog = Dialog(context!!, R.style.DialogCustomTheme)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // skipMemoryCache(true) keeps the gif out of Glide's memory cache, and fitCenter scales it
        // to fit the image view.
        Glide.with(context).asGif().load(R.mipmap.loading).skipMemoryCache(true).fitCenter().into(dialogView.findViewById<ImageView>(R.id.gifImg))

        // The window is a fixed 110 dp square, converted to pixels.
        applyDialogWindow(context, dialog, dialogView, R.style.DialogCustomTheme, DensityUtil.dpToPx(110f), DensityUtil.dpToPx(110f), Gravity.CENTER, true)

        // setCancelable(true) lets the back key close the loading dialog, in addition to outside
        // touch.
        dialog.setCancelable(true)

        return dialog
    }

    fun showLockDialog(context: Context?, type: Int, tips: String, listener: ItemSelectListener?)
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_lock_layout, null)
        val dialog = Dialog(context!!)

        // tips is shown as given for every type. Only the button label and the tracking depend on
        // type.
        dialogView.findViewById<TextView>(R.id.lockTips).text = tips

        // Types outside 1 to 4 leave the button's layout text and track nothing.
        when (type) {
            1 -> {
                context.logAnalyticsEvent("Home_Companion_LastUnit_Notfinish")
                dialogView.findViewById<TextView>(R.id.lockBtn).text = context.getString(R.string.str_review_1)
            }
            2 -> {
                context.logAnalyticsEvent("Courses_NoUnlock_ClickStudy")
                dialogView.findViewById<TextView>(R.id.lockBtn).text = context.getString(R.string.str_study)
            }
            3 -> {
                context.logAnalyticsEvent("Home_COM_LastUnitReview_NoTime")
                dialogView.findViewById<TextView>(R.id.lockBtn).text = context.getString(R.string.check_lesson_time)
            }
            4 -> {
                context.logAnalyticsEvent("Home_Companion_LastUnitReview_LowCorrectRate")
                dialogView.findViewById<TextView>(R.id.lockBtn).text = context.getString(R.string.review_unit)
            }
        }

        // Types 3 and 4 both report pick 2. An unknown type reports nothing but still dismisses.
        dialogView.findViewById<TextView>(R.id.lockBtn).setOnClick {
            when (type)
            {
                1 -> listener?.onItemSelected(0)
                2 -> listener?.onItemSelected(1)
                3 -> listener?.onItemSelected(2)
                4 -> listener?.onItemSelected(2)
            }

            dialog.dismiss()
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()
    }

    fun showTryPlusDialog(context: Context, from: String): Dialog
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_try_plus, null)
        val dialog = Dialog(context)

        dialogView.findViewById<TextView>(R.id.tryPlusBtn).setOnClickListener {
            // from is passed as both of the last two arguments to openVipBuy, and the dialog
            // closes after that call.
            context.openVipBuy(false, from, from)
            dialog.dismiss()
        }

        applyDialogWindow(context, dialog, dialogView, R.style.MyDialogBottomAnim, App.screenWidth, 0, Gravity.BOTTOM, true)
        dialog.show()

        return dialog
    }

    fun showExamTipsDialog(context: Context, html: String): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_exam_tips, null)
        val dialog = Dialog(context)

        dialogView.findViewById<ImageView>(R.id.examTipsCloseView).setOnClickListener { dialog.dismiss() }

        // html is rendered through setHtmlText. The close icon, outside touch and the back key
        // close it, and nothing is reported.
        dialogView.findViewById<TextView>(R.id.examTipsContentView).setHtmlText(html)

        applyDialogWindow(context, dialog, dialogView, R.style.MyDialogBottomAnim, App.screenWidth, 0, Gravity.BOTTOM, true)
        dialog.show()

        return dialog
    }

    fun showLanguageTranDialog(context: Context?, listener: ItemSelectListener): Dialog
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_language_tran, null)
        val dialog = Dialog(context!!)

        val pinyinComparator = PinyinComparator()
        val mLetterHelper = LetterHelper()
        val mPinyinConverter = PinyinConverter()

        val datas = ArrayList<LanguageItem>()

        languageList.forEach {
            val id = it.id
            val name = it.name
            // Names are converted to pinyin first, so Chinese names sort by their romanized
            // spelling alongside Latin ones.
            val py = mPinyinConverter.convert(name)
            val languageItem = LanguageItem(id, name, "", py, null, "")
            // The sort key comes from the pinyin. It falls back to the raw name when the pinyin
            // yields no letter.
            var k = mLetterHelper.firstLetter(py)
            if (k == null) k = mLetterHelper.firstLetter(name)
            languageItem.sortKey = k
            datas.add(languageItem)
        }
        // unsorted keeps languageList order, so a row tapped in the sorted list can be mapped back
        // to its languageList index.
        val unsorted = ArrayList(datas)
        java.util.Collections.sort(datas, pinyinComparator)
        // The adapter shows the sorted list, so adapter rows and datas indices agree.
        val adapter = LanguageAdapter(context, datas)
        dialogView.findViewById<ListView>(R.id.languageTranListView).adapter = adapter
        // The index comes from an identity match (===) in unsorted, whose order equals
        // languageList. Example: if sorting moves the second entry to the top, tapping row 0
        // resolves to index 1.
        dialogView.findViewById<ListView>(R.id.languageTranListView).setOnItemClickListener { _, _, pos, _ ->
            val position = unsorted.indexOfFirst { it === datas[pos] }
            UserPrefs.putString2("local_language_id", languageList[position].id)
            // All four preferences are written before the listener runs, so the caller can read
            // the new language right away.
            UserPrefs.putString2("local_language_name", languageList[position].name)
            // Choosing Chinese sets the translation language to English. Any other choice uses the
            // chosen language itself.
            UserPrefs.putString2("local_tr_lang", if (languageList[position].id=="zh") "en" else languageList[position].id)
            UserPrefs.putString2("local_tr_lang_name", if (languageList[position].id=="zh") "English" else languageList[position].name)
            // The listener receives the languageList index, not the row in the sorted list.
            listener.onItemSelected(position)
            dialog.dismiss()
        }

        // The character code of the letter's first char is handed to the adapter's section lookup.
        dialogView.findViewById<SideBar>(R.id.languageTranSidebar).setOnTouchingLetterChangedListener { s ->
            val position = adapter.getPositionForSection(s[0].code)
            // -1 means no entry starts with the touched letter, so the list stays where it is.
            if (position != -1) {
                dialogView.findViewById<ListView>(R.id.languageTranListView).setSelection(position)
            }
        }
        dialogView.findViewById<ImageView>(R.id.iconBackLanguageTran).setOnClick { dialog.dismiss() }

        val screenSize = App.state
        applyDialogWindow(context, dialog, dialogView, R.style.MyDialogBottomAnim, screenSize.screenWidth, screenSize.screenHeight - screenSize.statusBarHeight, Gravity.CENTER, true)
        dialog.show()

        return dialog
    }

    fun showWordDialog(context: Context?, data: VocabularyGrammar, finish: Boolean?, listener: ItemSelectListener? = null): Dialog
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_vocab_help, null)
        val dialog = Dialog(context!!)
        // The audio address passes through getReplaceUrl before AudioWordLayout gets it.
        val audioUrl = getReplaceUrl(data.audio)
        dialogView.findViewById<AudioWordLayout>(R.id.audioLayoutView).setUrl(audioUrl)
        dialogView.findViewById<TextView>(R.id.wordValue).text = data.text
        // Pinyin, meaning and part of speech go through setTextOrHide, while the word text is set
        // directly.
        dialogView.findViewById<TextView>(R.id.wordPinyin).setTextOrHide(data.pinyin)
        dialogView.findViewById<TextView>(R.id.wordMsg).setTextOrHide(data.trans?.text)
        dialogView.findViewById<TextView>(R.id.wordProp).setTextOrHide(data.trans?.prop)
        // A null finish selects str_learn_2, while true and false select the other two labels.
        if (finish == null) {
            dialogView.findViewById<TextView>(R.id.wordBtn).text = context.getString(R.string.str_learn_2)
        } else {
            dialogView.findViewById<TextView>(R.id.wordBtn).text = if (finish) context.getString(R.string.finish_no_new_content_tips) else context.getString(R.string.str_store_study)
        }
        // The button's handling goes to DismissingClickListener, built from the listener and this
        // dialog.
        dialogView.findViewById<TextView>(R.id.wordBtn).setOnClick(DismissingClickListener(listener, dialog))

        // The tortoise icon mirrors the stored speed flag. Each tap below flips the flag and
        // redraws the icon from the new value.
        if (UserPrefs.isSpeedOpen())
            dialogView.findViewById<ImageView>(R.id.tortoiseImg).setImageResource(R.drawable.icon_tortoise_light)
        else dialogView.findViewById<ImageView>(R.id.tortoiseImg).setImageResource(R.mipmap.ic_tortoise)

        // A null word text is passed as an empty string. The final true and
        // setShowTranslation(true) go to the adapter as given.
        val sentenceAdapter = SentenceAdapter(context, data.text.orEmpty(), data.pinyin, data.sentences, true)
        sentenceAdapter.setShowTranslation(true)
        dialogView.findViewById<MyListView>(R.id.wordListView).adapter = sentenceAdapter

        dialogView.findViewById<ImageView>(R.id.tortoiseImg).setOnClickListener {
            // The flag is flipped and then read back, so the icon follows the stored value rather
            // than a local copy.
            UserPrefs.setSpeedOpen(!UserPrefs.isSpeedOpen())
            if (UserPrefs.isSpeedOpen()) {
                dialogView.findViewById<ImageView>(R.id.tortoiseImg).setImageResource(R.drawable.icon_tortoise_light)
            } else {
                dialogView.findViewById<ImageView>(R.id.tortoiseImg).setImageResource(R.mipmap.ic_tortoise)
            }
        }

        // (1 shl 30) - 1 is the largest size a MeasureSpec can hold. AT_MOST with it lets the
        // scroll content measure to its full wrapped height.
        val widthWrapContent = View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST)
        val heightWrapContent = View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST)
        dialogView.findViewById<NestedScrollView>(R.id.scrollContent).measure(widthWrapContent, heightWrapContent)

        // The window height is the content's measured height from above, so the bottom sheet fits
        // its content rather than filling the screen.
        applyDialogWindow(context, dialog, dialogView, R.style.MyDialogBottomAnim, App.screenWidth, dialogView.findViewById<NestedScrollView>(R.id.scrollContent).measuredHeight, Gravity.BOTTOM, true)
        dialog.show()

        return dialog
    }

    fun showItemChoiceDialog(context: Context?, listener: ItemSelectListener): Dialog
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_item_choice, null)
        val dialog = Dialog(context!!)

        dialogView.findViewById<TextView>(R.id.item1).setOnClick {
            // item1 reports 0 and item2 reports 1, and both then dismiss.
            listener.onItemSelected(0)
            dialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.item2).setOnClick {
            listener.onItemSelected(1)
            dialog.dismiss()
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()

        return dialog
    }

    fun showLockMessageDialog(context: Context?, listener: ItemSelectListener?)
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_lock_message, null)
        val dialog = Dialog(context!!)

        dialogView.findViewById<TextView>(R.id.lockMessageBtn).setOnClick {
            // The single button reports 0 and closes. Nothing else reports.
            listener?.onItemSelected(0)
            dialog.dismiss()
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()
    }

    fun showPracticeCardDialogFull(context: Context?, data: ArrayList<Exercise>, listener: ItemSelectListener)
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_exercise_card, null)
        val dialog = Dialog(context!!)

        dialogView.findViewById<ImageView>(R.id.iconBackCard).setOnClick { dialog.dismiss() }
        dialogView.findViewById<TextView>(R.id.practiceCardSubmit).setOnClick {
            listener.onItemSelected(0)
            dialog.dismiss()
        }

        val realData = ArrayList<Exercise>()

        // Each top-level exercise takes one index, and a parent's children all share it. Example:
        // A, B with b1 and b2, then C gives cells A, b1, b2, C with indices 0, 1, 1, 2. An empty
        // children list counts as a plain exercise.
        var counter = 0
        data.forEach {
            if (it.children.isNullOrEmpty()) {
                it.parentIndex = counter
                counter++
                realData.add(it)
            }
            else
            {
                it.children?.forEach { child ->
                    child.parentIndex = counter
                }

                it.children?.let { it1 -> realData.addAll(it1) }
                counter++
            }
        }

        // This true flag and the isNullOrEmpty test above are what set this dialog apart from
        // showPracticeCardDialog.
        dialogView.findViewById<GridView>(R.id.gridView).adapter = ExerciseGridAdapter(context, realData, true)
        // As in showPracticeCardDialog, the posted index is the cell's parentIndex and the event's
        // second argument is 2.
        dialogView.findViewById<GridView>(R.id.gridView).setOnItemClickListener { _, _, position, _ ->
            postEvent(CardClickEvent(realData[position].parentIndex, 2))
            dialog.dismiss()
        }

        val screenSize = App.state
        applyDialogWindow(context, dialog, dialogView, R.style.MyDialogBottomAnim, screenSize.screenWidth, screenSize.screenHeight - screenSize.statusBarHeight, Gravity.CENTER, true)
        dialog.show()
    }

    fun showMedalExpiredDialog(context: Context?, icon: String?, listener: ItemSelectListener?): Dialog
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_medal_expired_tips, null)
        val dialog = Dialog(context!!)

        dialogView.findViewById<ImageView>(R.id.medalExpiredIcon).loadImageOrIgnore(icon)
        dialogView.findViewById<TextView>(R.id.medalExpiredStudy).setOnClick {
            // Study reports 0 and closes. The icon string goes to loadImageOrIgnore unchanged.
            listener?.onItemSelected(0)
            dialog.dismiss()
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()

        return dialog
    }

    fun showMessageDialog(context: Context?, content: String, listener: ItemSelectListener?): Dialog
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_msg, null)
        val dialog = Dialog(context!!)
        dialogView.findViewById<TextView>(R.id.msgContent).text = content

        dialogView.findViewById<TextView>(R.id.rightBtn).apply {

            setOnClick {
                // Right reports 1 and left reports 0. The labels stay as dialog_msg defines them,
                // whereas showMessageTwoButtonDialog can replace them.
                listener?.onItemSelected(1)
                dialog.dismiss()
            }
        }
        dialogView.findViewById<TextView>(R.id.leftBtn).apply {

            setOnClick {
                listener?.onItemSelected(0)
                dialog.dismiss()
            }
        }
        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)

        dialog.show()

        return dialog
    }

    fun showMessageTwoButtonDialog(context: Context?, content: String, left: String, right: String, listener: ItemSelectListener?): Dialog
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_msg, null)
        val dialog = Dialog(context!!)
        dialogView.findViewById<TextView>(R.id.msgContent).text = content
        // An empty left or right string keeps that label from dialog_msg.
        if (left.isNotEmpty()) dialogView.findViewById<TextView>(R.id.leftBtn).text = left
        if (right.isNotEmpty()) dialogView.findViewById<TextView>(R.id.rightBtn).text = right

        dialogView.findViewById<TextView>(R.id.leftBtn).apply {

            setOnClickListener {
                listener?.onItemSelected(0)
                dialog.dismiss()
            }
        }

        dialogView.findViewById<TextView>(R.id.rightBtn).apply {

            setOnClickListener {
                listener?.onItemSelected(1)
                dialog.dismiss()
            }
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()

        return dialog
    }

    fun showLanguageListDialog(context: Context?, data: ArrayList<String>): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_language_list, null)
        val dialog = Dialog(context!!)

        // The raw id|name strings in data go to LanguageNameAdapter unchanged.
        dialogView.findViewById<ListView>(R.id.languageListView).adapter = LanguageNameAdapter(context, data)
        dialogView.findViewById<ListView>(R.id.languageListView).setOnItemClickListener { _, _, position, _ ->
            val lid = data[position].split("|")[0]
            val name = data[position].split("|")[1]
            // The tracking event name embeds the id, for example My_Setting_ClickLang_en.
            context.logAnalyticsEvent("My_Setting_ClickLang_$lid")
            // The id is saved under LAUNAGE and then read back from there as the value sent to the
            // server.
            UserPrefs.putString2("LAUNAGE", lid)
            // Sent with an empty callback, and the event and refresh below run without waiting for
            // the reply.
            HttpUtil.updateLanguage(UserPrefs.getString2("LAUNAGE"), object : HttpCallback<User>(context) {

            })
            dialog.dismiss()
            // LangEvent is posted after dismiss and before setAppLocale runs on a BaseActivity
            // context.
            postEvent(LangEvent())
            (context as? BaseActivity)?.setAppLocale(lid)
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()

        return dialog
    }

    fun showListDialog(context: Context, listValues: ArrayList<String>, title: String, listener: ItemSelectListener): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_list, null)
        val dialog = Dialog(context)

        // title fills listItemTitle, and a full-width bottom sheet hosts the list.
        dialogView.findViewById<TextView>(R.id.listItemTitle).text = title
        dialogView.findViewById<ListView>(R.id.listItemListView).adapter = StringListAdapter(context, listValues)
        // Reports the tapped row index within listValues, then closes.
        dialogView.findViewById<ListView>(R.id.listItemListView).setOnItemClickListener { _, _, i, _ ->
            listener.onItemSelected(i)
            dialog.dismiss()
        }

        applyDialogWindow(context, dialog, dialogView, R.style.MyDialogBottomAnim, App.screenWidth, 0, Gravity.BOTTOM, true)

        dialog.show()

        return dialog
    }

    fun showCollectionDialog(collected: Int, context: Context?, x: Float, listener: ItemSelectListener): Dialog
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_nb_collection, null)
        val dialog = Dialog(context!!)
        // This dialog sets up its window by hand instead of through applyDialogWindow, because it
        // is anchored to the top-left rather than centred. requestWindowFeature still comes before
        // setContentView.
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.dialog_shape))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        // collected -1 hides the collect entry. 1 shows the collected icon, and any other value
        // shows the uncollected one.
        if (collected == -1) dialogView.findViewById<LinearLayout>(R.id.collection).setGone()
        // The font label that matches the stored scale is coloured. As in showTextSizeDialog, any
        // scale other than exactly 1f marks the large label.
        val textSize = UserPrefs.getFloat2("local_text_size", 1f)
        if (textSize == 1f) {
            dialogView.findViewById<TextView>(R.id.defaultLabel).setTextColor(context.getColorCompat(R.color.orange_text))
        } else {
            dialogView.findViewById<TextView>(R.id.maxLabel).setTextColor(context.getColorCompat(R.color.orange_text))
        }
        // local_isDay defaults to true, so with nothing stored the day entry is highlighted. Only
        // the matching entry gets its icon and colour.
        val isDay = UserPrefs.getBoolean2("local_isDay", true)
        if (isDay) {
            dialogView.findViewById<ImageView>(R.id.dayIcon).setImageResource(R.mipmap.ic_day)
            dialogView.findViewById<TextView>(R.id.dayTitle).setTextColor(context.getColorCompat(R.color.orange_text))
        } else {
            dialogView.findViewById<ImageView>(R.id.nightIcon).setImageResource(R.mipmap.ic_night)
            dialogView.findViewById<TextView>(R.id.nightTitle).setTextColor(context.getColorCompat(R.color.orange_text))
        }
        if (collected == 1) {
            dialogView.findViewById<ImageView>(R.id.collectionIcon).setImageResource(R.mipmap.collection_icon)
        } else {
            dialogView.findViewById<ImageView>(R.id.collectionIcon).setImageResource(R.mipmap.collection)
        }
        dialogView.findViewById<LinearLayout>(R.id.collection).apply {
            setOnClickListener {
                // Collect reports 0 and error reports 1. The font and day/night entries act
                // directly and never call the listener.
                listener.onItemSelected(0)
                dialog.dismiss()
            }
        }
        dialogView.findViewById<LinearLayout>(R.id.error).apply {
            setOnClickListener {
                listener.onItemSelected(1)
                dialog.dismiss()
            }
        }
        dialogView.findViewById<TextView>(R.id.defaultLabel).apply {
            setOnClickListener {
                context.logAnalyticsEvent("Self_Learn_FontSmall")
                // The scale is saved first and then read back, so changeTextSize receives the
                // stored value.
                UserPrefs.putFloat2("local_text_size", 1f)
                // The new font scale is applied to the current screen at once. This cast means the
                // context must be an Activity.
                changeTextSize(context as Activity, UserPrefs.getFloat2("local_text_size", 1f))
                dialog.dismiss()
            }
        }
        dialogView.findViewById<TextView>(R.id.maxLabel).apply {
            setOnClickListener {
                context.logAnalyticsEvent("Self_Learn_FontBig")
                UserPrefs.putFloat2("local_text_size", 1.3f)
                changeTextSize(context as Activity, UserPrefs.getFloat2("local_text_size", 1f))
                dialog.dismiss()
            }
        }
        dialogView.findViewById<LinearLayout>(R.id.dayLayout).apply {
            setOnClickListener {
                // local_isDay is saved before DayNight is posted, so a receiver that reads the
                // preference sees the new value.
                UserPrefs.putBoolean2("local_isDay", true)
                dialog.dismiss()
                postEvent(DayNight(true))
            }
        }
        dialogView.findViewById<LinearLayout>(R.id.nightLayout).apply {
            setOnClickListener {
                UserPrefs.putBoolean2("local_isDay", false)
                dialog.dismiss()
                postEvent(DayNight(false))
            }
        }
        val window = dialog.window
        val layoutParams = window?.attributes
        // LEFT or TOP gravity turns x and y into offsets from the top-left corner, and the x
        // calculation below relies on that.
        window?.setGravity(Gravity.LEFT or Gravity.TOP)
        // x is measured from the left edge, so subtracting dp(x) from the screen width places the
        // popup dp(x) in from the right. Example: a 1080 px screen with dp(x) = 450 gives x = 630.
        if (layoutParams!=null) layoutParams.x = App.screenWidth - DensityUtil.dpToPx(x)
        // The popup sits 50 dp below the top edge.
        if (layoutParams!=null) layoutParams.y = DensityUtil.dpToPx(50f)
        if (layoutParams!=null) layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        if (layoutParams!=null) layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setWindowAnimations(R.style.RightTopPopWindowAnimationStyle)
        window?.setAttributes(layoutParams)
        dialog.show()

        return dialog
    }

    fun showSimpleMessageDialog(context: Context?, content: String, listener: ItemSelectListener?, ok: Int = R.string.dialog_upgrade_1_1): Dialog
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_msg_simple, null)
        val dialog = Dialog(context!!)
        dialogView.findViewById<TextView>(R.id.msgSimpleContent).text = content
        // ok is a string resource id for the single button label, defaulting to
        // dialog_upgrade_1_1. The button reports 0 and closes.
        dialogView.findViewById<TextView>(R.id.msgSimpleOk).text = context.getString(ok)

        dialogView.findViewById<TextView>(R.id.msgSimpleOk).apply {

            setOnClick {
                listener?.onItemSelected(0)
                dialog.dismiss()
            }
        }
        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 3 / 4, 0, Gravity.CENTER, true)
        dialog.show()

        return dialog
    }

    fun showVipBuyDialog(context: Context, guide: VipBuyGuide) {
        val dialog = Dialog(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_vip_buy, null)

        // Views here are found with safe calls, so a view missing from the layout only skips that
        // step.
        dialogView.findViewById<TextView>(R.id.tv_buy)?.setOnClickListener {
            context.logAnalyticsEvent("Courses_PayVIP_PopClickPay")
            context.startActivity(NewVipBuyActivity::class.java)
            dialog.dismiss()
        }

        dialogView.findViewById<TextView>(R.id.tv_limit)?.text = guide.subTitle
        dialogView.findViewById<TextView>(R.id.tv_title)?.text = guide.title

        // Each guide item adds a 16sp line with ic_point at its start and 4 dp between icon and
        // text, placed 30 dp below the previous line.
        guide.items?.forEach {
            val itemTitle = TextView(context)
            itemTitle.text = it
            itemTitle.setTextColor(Color.parseColor("#ff333333"))
            itemTitle.textSize = 16f
            itemTitle.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(R.mipmap.ic_point) , null, null, null)
            itemTitle.compoundDrawablePadding = DensityUtil.dpToPx(4f)
            val marginParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            marginParams.setMargins(0, DensityUtil.dpToPx(30f), 0, 0)
            dialogView.findViewById<LinearLayout>(R.id.ll_content_vip_buy_dialog).addView(itemTitle, marginParams)
        }

        // A VIP discount label takes priority: it is shown and the plain discount view is hidden.
        // Otherwise the plain discount label is used.
        if (!guide.vipDiscountLabel.isNullOrEmpty())
        {
            dialogView.findViewById<TextView>(R.id.tv_hint)?.text = guide.vipDiscountLabel
            dialogView.findViewById<TextView>(R.id.tv_hint)?.show2()
            dialogView.findViewById<TextView>(R.id.tv_price_off)?.setGone()
        }
        else
        {
            dialogView.findViewById<TextView>(R.id.tv_price_off)?.text = guide.discountLabel
        }
        guide.vipdes?.let {
            // The refund row appears only when vipdes is present. Its tap opens WebActivity with
            // the url extra, which is empty when url is null.
            dialogView.findViewById<ImageView>(R.id.iv_refund).loadImageOrIgnore(it.icon)
            dialogView.findViewById<TextView>(R.id.tv_refund).setTextOrHide(it.title)
            dialogView.findViewById<LinearLayout>(R.id.vip_buy_why_need_buy).show2()
            dialogView.findViewById<LinearLayout>(R.id.vip_buy_why_need_buy).setOnClickListener { _ ->
                context.startActivityWithExtra(WebActivity::class.java, "url", it.url?:"")
            }
        }
        if (!guide.bg.isNullOrEmpty())
        {
            // bg!! holds because the isNullOrEmpty test above has just passed.
            context?.loadImage(guide.bg!!, dialogView.findViewById<ImageView>(R.id.image_bg))
        }
        guide.buttonBg?.let {
            try {
                // When buttonBg is present, the buy button gets a left-to-right gradient from its
                // from colour to its to colour.
                val gradientDrawable = GradientDrawable()
                val dp50 = DensityUtil.dpToPx(50f).toFloat()
                // Eight values, an x and y radius for each of the four corners, all 50 dp, which
                // rounds the button ends.
                gradientDrawable.cornerRadii = floatArrayOf(dp50, dp50, dp50, dp50, dp50, dp50, dp50, dp50)
                // parseColor throws on a malformed colour string. The catch then leaves the buy
                // button with its layout background.
                gradientDrawable.colors = intArrayOf(Color.parseColor(it.from),Color.parseColor(it.to))// 添加颜色数组
                gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT// 设置渐变类型为线性渐变
                gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT // 设置渐变方向
                dialogView.findViewById<TextView>(R.id.tv_buy)?.background = gradientDrawable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        applyDialogWindow(context, dialog, dialogView, R.style.MyDialogBottomAnim, App.screenWidth, 0, Gravity.BOTTOM, true)

        // Runs on every dismiss, including the one after the buy button, so a quit event is
        // tracked after a pay click too.
        dialog.setOnDismissListener {
            context.logAnalyticsEvent("Courses_PayVIP_PopClickQuit")
        }

        dialog.show()

        // Tracked after show(), so the show event fires once per call.
        context.logAnalyticsEvent("Courses_PayVIP_PopShow")
    }

    fun showNoteDialog(context: Context?, onNote: (String) -> Unit): Dialog
    {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_note_layout, null)
        val dialog = Dialog(context!!)
        // Keeps the soft keyboard open while the note editor is showing.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // The back icon closes without passing anything to onNote.
        dialogView.findViewById<ImageView>(R.id.iconBackNote).setOnClick { dialog.dismiss() }

        dialogView.findViewById<TextView>(R.id.submitNote).setOnClick {
            dialog.dismiss()
            // The text is passed untrimmed, so a note of only spaces still counts as non-empty.
            val content = dialogView.findViewById<EditText>(R.id.noteContent).text.toString()
            // Empty notes are not handed on. Save differs from submit only in the tracking call.
            if (content.isNotEmpty()) {
                onNote(content)
            }
        }
        dialogView.findViewById<TextView>(R.id.noteSave).setOnClick {
            dialog.dismiss()
            val content = dialogView.findViewById<EditText>(R.id.noteContent).text.toString()
            if (content.isNotEmpty()) {
                context?.logAnalyticsEvent("Self_Learn_SaveMyNote")
                onNote(content)
            }
        }

        val screenSize = App.state
        applyDialogWindow(context, dialog, dialogView, R.style.MyDialogBottomAnim, screenSize.screenWidth, screenSize.screenHeight - screenSize.statusBarHeight, Gravity.CENTER, true)
        dialog.show()

        // Restores the status bar on every dismiss. This cast means the context must be an
        // Activity.
        dialog.setOnDismissListener {
            KeyboardUtil.hideKeyboard(context as Activity)
        }

        return dialog
    }

    /**
     * The meaning of position depends on the dialog. In most two-button dialogs, 0 is the left or
     * cancel button and 1 is the right or confirm button.
     */
    fun interface ItemSelectListener {
        fun onItemSelected(position: Int)
    }

    fun showConfirmDialog(context: Context?, title: String?, content: String, left: String, right: String, listener: ItemSelectListener?): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_msg_title, null)
        val dialog = Dialog(context!!)

        // An empty left or right string keeps that label from dialog_msg_title.
        if (left.isNotEmpty()) dialogView.findViewById<TextView>(R.id.leftBtn).text = left
        if (right.isNotEmpty()) dialogView.findViewById<TextView>(R.id.rightBtn).text = right

        dialogView.findViewById<TextView>(R.id.leftBtn).apply {

            setOnClickListener {
                // Left reports 0 and right reports 1, and each then closes the dialog.
                listener?.onItemSelected(0)
                dialog.dismiss()
            }
        }

        dialogView.findViewById<TextView>(R.id.rightBtn).apply {

            setOnClickListener {
                listener?.onItemSelected(1)
                dialog.dismiss()
            }
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)

        // Content and title are filled after the window setup but before show, so they are there
        // on first display. msgTitle is only touched for a non-empty title.
        dialogView.findViewById<TextView>(R.id.msgContent).text = content
        if (!title.isNullOrEmpty()) {
            dialogView.findViewById<TextView>(R.id.msgTitle).show2()
            dialogView.findViewById<TextView>(R.id.msgTitle).text = title
        }

        // An exception from show() is printed instead of thrown, and the dialog is returned either
        // way.
        try {
            dialog.show()
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return dialog
    }

    fun showRankDialog(context: Context?, model: Rank, listener: ItemSelectListener?) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rank, null)
        val dialog = Dialog(context!!)

        // An exception here stops filling in the remaining fields, but the dialog is still shown
        // with whatever was set before it.
        try {
            // Users viewing their own entry get no follow action.
            if (model.uid == UserPrefs.getString2("uid")) {
                dialogView.findViewById<TextView>(R.id.rankAction).setGone()
            } else {
                // followed 1 shows the followed label, and any other value shows the follow label.
                // The tap reports 0 in both cases.
                dialogView.findViewById<TextView>(R.id.rankAction).text = if (model.followed == 1) context.getString(R.string.rank_followed) else context.getString(R.string.rank_follow)
                dialogView.findViewById<TextView>(R.id.rankAction).setOnClick {
                    listener?.onItemSelected(0)
                    dialog.dismiss()
                }
            }

            // vip 1 and 2 each pick a badge, and any other value sets it to GONE.
            if (model.vip == 1) {
                dialogView.findViewById<ImageView>(R.id.vip).show2()
                dialogView.findViewById<ImageView>(R.id.vip).setImageResource(R.mipmap.ic_vip_1)
            } else if (model.vip == 2) {
                dialogView.findViewById<ImageView>(R.id.vip).show2()
                dialogView.findViewById<ImageView>(R.id.vip).setImageResource(R.mipmap.ic_vip_2)
            } else {
                dialogView.findViewById<ImageView>(R.id.vip).visibility = View.GONE
            }

            dialogView.findViewById<ImageView>(R.id.rankingClose).setOnClick { dialog.dismiss() }

            context?.loadImage(model.avatar, dialogView.findViewById<CircleImageView>(R.id.rankAvatar))

            // gender 1 and 2 each pick an icon, and any other value goes to setGone.
            when (model.gender) {
                1 -> dialogView.findViewById<ImageView>(R.id.rankSex).setImageResource(R.mipmap.ic_rank_sex_1)
                2 -> dialogView.findViewById<ImageView>(R.id.rankSex).setImageResource(R.mipmap.ic_rank_sex_2)
                else -> dialogView.findViewById<ImageView>(R.id.rankSex).setGone()
            }

            // countryName and levelLabel fall back to empty strings when null. Example: country
            // "Peru", age 0 and level "L2" give "Peru" and "L2" with four spaces between them.
            val country = if (model.countryName != null) model.countryName else ""
            // An age of zero or less is left blank.
            val age = if (model.age > 0) model.age.toString() else ""
            val level = if (model.levelLabel != null) model.levelLabel else ""
            // Missing parts become empty strings, so the double-space separators remain even when
            // a part is absent.
            dialogView.findViewById<TextView>(R.id.rankMessage).text = "$country  $age  $level"
            dialogView.findViewById<TextView>(R.id.rankName).text = model.nickname
            dialogView.findViewById<TextView>(R.id.rankAnswer).setText(model.ansTotal)
            dialogView.findViewById<TextView>(R.id.rankWord).setText(model.wordsStars)
            // parseInt throws on a non-numeric studyDuration, and the catch below absorbs it.
            dialogView.findViewById<TextView>(R.id.rankDuration).text = timeFormatHsm(Integer.parseInt(model.studyDuration))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        applyDialogWindow(context, dialog, dialogView, 0, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        dialog.show()
    }
}
