/*
 * Shared helpers for the app's screens: building question text into pinyin-over-characters flows
 * or highlighted text views, restoring saved answers onto exercise models, routing action strings
 * and deep-link URIs to activities, and building randomized vocabulary quizzes. It also formats
 * durations and dates, converts between view and bitmap, and keeps an offline copy of downloadable
 * H5 bundles. The bundle helpers hold their state in one Gson-encoded map, keyed by bundle path
 * and saved through setLocalString, and move each entry through states 1 (download started), 2
 * (failed) and 3 (unzipped). newH5Zip fetches the list, and each entry goes through
 * checkH5ZipModel, then checkH5ZipLocal, then downAndUnzipNewH5Zip. The top-level random and
 * ymdFormat instances are shared by every caller in the process.
 */
package com.norrizo.comm

import kotlin.jvm.internal.Ref
import android.app.Activity
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrizo.App
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.WebActivity
import com.norrizo.WebAlphaActivity
import com.norrizo.WebPayActivity
import com.norrizo.bean.CacheFile
import com.norrizo.bean.Exercise
import com.norrizo.bean.NewH5ZipModel
import com.norrizo.bean.Record
import com.norrizo.bean.SectionItem
import com.norrizo.bean.SectionStart
import com.norrizo.bean.UserAnswer
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.VocabularyList
import com.norrizo.bean.VocabularyTest
import com.norrizo.core.PracticeMainActivity
import com.norrizo.exam.ExamListActivity
import com.norrizo.exam.ExamMainActivity
import com.norrizo.home.AuthActivity
import com.norrizo.home.QRCodeResultActivity
import com.norrizo.hsktest.HSKTestTipsActivity
import http.HttpCallback
import com.norrizo.http.HttpUtil
import com.norrizo.live.LiveClassScheduleActivity
import com.norrizo.live.LiveHomeworkActivity
import com.norrizo.live.util.CustomMovementMethod
import com.norrizo.live.util.LiveUtil
import com.norrizo.me.CreateAccountActivity
import com.norrizo.essay.EssayActivity
import com.norrizo.me.FeedBackActivity
import com.norrizo.me.GiftActivity
import com.norrizo.me.LoginActivity
import com.norrizo.me.NotifyListActivity
import com.norrizo.me.RegisterEmailActivity
import com.norrizo.me.ServiceHelpActivity
import com.norrizo.me.SessionDetailActivity
import com.norrizo.me.UserInfoActivity
import com.norrizo.me.fragment.BuyFragment
import com.norrizo.setting.AboutActivity
import com.norrizo.view.KeyWordTextView
import com.norrizo.view.flowlayout.TagFlowLayout
import com.norrizo.vocabulary.VocabularyMainActivity

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * Blank marker that initPinyinVocLayout puts in place of the key word when showLine is set.
 */
const val lineEmpty = " ____ "
/**
 * HTML fragment that initPinyinLayout puts in place of every run of underscores in plain
 * paragraphs.
 */
const val lineHighLight = "<font color='#2E8BFF'>____</font>"
/**
 * Tight parentheses that initPinyinLayout widens into khMax so the blank is easier to see.
 */
const val khMini = "()"
const val khMax = "(  )"
/**
 * Shared generator used by vocabularyFactory and wordExerciseFactory to pick distractors and
 * exercise types.
 */
val random = Random()

/**
 * Unpadded year-month-day pattern shared by timeToString and stringToTime; SimpleDateFormat keeps
 * internal state, so use this instance from one thread at a time.
 */
val ymdFormat = SimpleDateFormat("yyyy-M-d")

/**
 * Convenience overload that passes color 0, which makes plain paragraphs go through setRichText
 * instead of setColoredText.
 */
fun initPinyinLayout(context: Context?, contentLayout: LinearLayout, content: String, isAnalysis: Boolean, isShowPinyin: Boolean, highColor: String? = null) {

    initPinyinLayout(context, contentLayout, content, 0, isAnalysis, isShowPinyin, highColor)
}

/**
 * Fills contentLayout with one child view per "\n"-separated paragraph, where each paragraph is
 * either "characters^pinyin" or plain text. A null context returns before anything is touched.
 */
fun initPinyinLayout(
    context: Context?, contentLayout: LinearLayout, content: String, color: Int, isAnalysis: Boolean, isShowPinyin: Boolean, highColor: String? = null
) {
    context ?: return
    contentLayout?.let {
        // Existing children are cleared first, so calling again replaces the content instead of
        // appending to it.
        it.removeAllViews()
        it.show2()
        val paragraphs = content.split("\n")
        // Each paragraph is split on "^"; exactly two parts means it has a characters half and a
        // pinyin half.
        for (spans in paragraphs.map { it.split("^") }) {
            // A flow layout is used only when the pinyin half exists and isShowPinyin is on; in
            // every other case the paragraph falls through to a single text view.
            if (spans.size == 2 && isShowPinyin) {
                var text = spans[0]
                if (isAnalysis) {
                    // In analysis mode a highlighted span is rewritten to [g]...[/g] markers
                    // before the space split, so the marker travels with its token. This only
                    // happens when the text holds both the default color tag and a closing tag,
                    // and the opening tag that gets replaced is the default one or the one built
                    // from highColor.
                    if (text.contains("<font color='#38A0FE'>") && text.contains("</font>")) {
                        if (highColor.isNullOrEmpty()) {
                            text = text.replace("<font color='#38A0FE'>", "[g]").replace("</font>", "[/g]")
                        } else {
                            val hexColor = String.format("<font color='%s'>", highColor)
                            text = text.replace(hexColor, "[g]").replace("</font>", "[/g]")
                        }
                    }
                }
                // Characters and pinyin are each split on single spaces, and both lists go to the
                // adapter, which lays them out inside the TagFlowLayout just added.
                val hz = text.split(" ")
                val flowLayout = TagFlowLayout(context)
                contentLayout.addView(flowLayout)
                val py = spans[1].split(" ")
                flowLayout.adapter = PinyinLayoutAdapter(hz, py, "        ", hz, isShowPinyin, isAnalysis, highColor, context, contentLayout, color)
            } else {
                // Plain branch: only spans[0] is used, so any pinyin half is dropped when
                // isShowPinyin is false.
                val textview = LayoutInflater.from(context).inflate(R.layout.hz, null) as KeyWordTextView
                var text = spans[0]
                // A non-zero color tints the whole view and goes through setColoredText, while
                // color 0 keeps the layout's default color and uses setRichText.
                if (color != 0) {
                    textview.setTextColor(color)
                    // The regex "__*" matches one underscore followed by any number more, so
                    // "a___b" becomes "a" + lineHighLight + "b"; each run becomes a single
                    // highlighted blank.
                    text = text.replace("__*".toRegex(), lineHighLight)
                    text = text.replace(khMini, khMax)
                    textview.setColoredText(text, isAnalysis, color)
                } else {
                    text = text.replace("__*".toRegex(), lineHighLight)
                    text = text.replace(khMini, khMax)
                    textview.setRichText(text, isAnalysis, false)
                }
                // Plain paragraphs span the full width and wrap their height, so they stack
                // vertically in contentLayout.
                textview.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                contentLayout.addView(textview)
            }
        }
    }
}

/**
 * Overload for vocabulary text: no blank line and pinyin shown whenever the content has it.
 */
fun initPinyinVocLayout(context: Context?, contentLayout: LinearLayout, content: String, key: String, pyKey: String?, isAnalysis: Boolean, littleFont: Boolean? = false) {
    initPinyinVocLayout(context, contentLayout, content, key, pyKey, false, true, isAnalysis, littleFont)
}

/**
 * Renders vocabulary example content with the key word marked, as a pinyin flow layout when the
 * content has a "^" half and isShowPinyin is on, otherwise as one HTML text view. Newlines are
 * removed, so the whole content is treated as one paragraph.
 */
fun initPinyinVocLayout(
    context: Context?, contentLayout: LinearLayout, content: String, key: String, pyKey: String?, showLine: Boolean, isShowPinyin: Boolean, isAnalysis: Boolean, littleFont: Boolean? = false
) {
    context ?: return
    contentLayout?.let {
        it.removeAllViews()
        it.show2()
        val spans = content.replace("\n", "").split("^")
        val spanCount = spans.size
        if (spanCount == 2 && isShowPinyin) {
            // Spaces are stripped from the key so that a multi-word key stays one token after the
            // space split.
            var newKey = key.replace(" ", "")
            if (newKey.contains("|")) {
                // Alternatives separated by "|" are reordered longest first, so regex alternation
                // tries the longer ones first; for example, "ab|abc" becomes "abc|ab".
                newKey = newKey.split("|").sortedByDescending { it.length }.joinToString("|")
            }
            var newPy = pyKey?.replace(" ", "")

            var text = spans[0]
            var py = spans[1]
            // Only a key containing spaces needs the text and the pinyin rewritten, so that its
            // occurrence becomes a single token matching newKey.
            if (key.contains(" ")) {
                text = text.replace(key, newKey)
                if (pyKey != null) {
                    // Both sides are lowercased before the replace, so the match ignores case; as
                    // a result, the whole pinyin line is lowercased in this case.
                    py = py.toLowerCase().replace(pyKey.toLowerCase(), newPy!!.toLowerCase())
                }
            }
            val hz = text.split(" ")
            val pys = py.split(" ")

            val flowLayout = TagFlowLayout(context)
            contentLayout.addView(flowLayout)
            // newKey is handed over inside a mutable holder object, together with the key as
            // given, the split tokens and the display flags.
            flowLayout.adapter = PinyinVocLayoutAdapter(context, littleFont, Ref.ObjectRef<String>().apply { element = newKey }, hz, showLine, key, isAnalysis, pys, hz)
        } else {
            // The same longest-first key normalisation is repeated here because this branch does
            // not share the variable from the pinyin branch.
            var newKey = key.replace(" ", "")
            if (newKey.contains("|")) {
                newKey = newKey.split("|").sortedByDescending { it.length }.joinToString("|")
            }

            val textview = LayoutInflater.from(context).inflate(R.layout.hz_voc, null) as TextView
            var text = ""
            if (showLine) {
                text = spans[0].replace(" ", "")
                // This is a literal replace, not a regex one, so a key with "|" alternatives only
                // matches if that exact string appears. Each match becomes the blank produced by
                // the format_theme resource.
                text = text.replace(newKey, context.getString(R.string.format_theme).format(lineEmpty))
                textview.setHighlightHtml(text, isAnalysis)
            } else {
                text = spans[0].replace(" ", "")
                // In this regex replace each match of any alternative is wrapped in the highlight
                // font tag, keeping the matched text.
                text = text.replace(newKey.toRegex()) {
                    "<font color='#38A0FE'>${it.groupValues[0]}</font>"
                }
                // Text containing the full-width "B：" gets a line break inserted before the first
                // "B：", so the two speakers appear on separate lines.
                if (text.contains("B：")) {
                    text = text.split("B：")[0] + "<br>" + text.replaceFirst(text.split("B：")[0], "")
                }

                textview.setHighlightHtml(text, isAnalysis)
            }
            textview.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // textSize here is in sp: 17 for the small variant, otherwise 20, which also covers a
            // null littleFont.
            if (littleFont == true) {
                textview.textSize = 17F
            } else {
                textview.textSize = 20F
            }
            contentLayout.addView(textview)
        }
    }
}

/**
 * Turns number answers into letters. "|" separates groups and "-" separates items inside a group;
 * for example, "1-2|3" becomes "A-B|C". Each number n becomes the character with code n + 64.
 */
fun numToLetter(temp: String): String {
    var result = ""
    // dropLastWhile discards trailing empty pieces, so "1|" is processed like "1".
    temp.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().forEach {
        it.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().forEach {
            val letter = (Integer.parseInt(it) + 64).toChar()
            result += "$letter-"
        }
        // The group's last "-" is cut off and replaced by "|"; for "1-2" the result goes from
        // "A-B-" to "A-B|".
        val p = result.lastIndexOf("-")
        result = result.substring(0, p) + "|"
    }
    // The final group separator is removed after the loop.
    result = result.substring(0, result.lastIndexOf("|"))
    // A 0 maps to code 64, which is '@'; removing '@' here makes zeros vanish from the result.
    result = result.replace("@", "")
    return result
}

/**
 * Rounds to the nearest whole dp by adding 0.5 before truncating; for example, 100 px at density 3
 * gives 33.83, which becomes 33.
 */
fun px2dip(context: Context, pxValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}


/**
 * Rounds to the nearest pixel; for example, 10 dp at density 2.75 gives 27.5 + 0.5, which becomes
 * 28.
 */
fun dip2px(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * Same conversion as the overload above, using the application's display density for callers
 * without a Context.
 */
fun dip2px(dpValue: Float): Int {
    val scale = App.instance.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * Builds the analysis sentence for an exercise. Explicit rightValue and ansValue strings take
 * priority; otherwise the answer and the stored user answer are parsed as integers and used as
 * indexes into latter.
 */
fun analysisFormat(context: Context?, model: Exercise, rightValue: String? = null, ansValue: String? = null): String {
    context ?: return ""
    var rightAnswer = 0
    var userAnswer = -1
    val ans = model.userAnswer?.ans
    // Indexes are parsed only when ansValue is absent and a non-empty answer is stored; otherwise
    // they stay at 0 and -1.
    if (ansValue == null) {
        if (ans != null && ans.isNotEmpty()) {
            rightAnswer = model.answer.toInt()
            userAnswer = ans.toInt()
        }
    }
    // res 0 gives the wrong-answer text with both answers, res 1 gives the correct text with the
    // user's answer, and anything else, including no user answer, shows only the right answer.
    val value = when (model.userAnswer?.res) {
        0 -> {
            val content = context.resources.getString(R.string.analysis_user_error)
            String.format(content, rightValue ?: latter[rightAnswer], ansValue ?: latter[userAnswer])
        }
        1 -> {
            val content = context.resources.getString(R.string.analysis_user_success)
            String.format(content, ansValue ?: latter[userAnswer])
        }
        else -> {
            val content = context.resources.getString(R.string.analysis_success)
            String.format(content, rightValue ?: latter[rightAnswer])
        }
    }
    return value
}

/**
 * Zero-padded h:m:s with hours not capped at 24; for example, 3725 gives "01:02:05" and 90000
 * gives "25:00:00".
 */
fun getTimeFormate(time: Int): String {
    val temp = StringBuilder()
    val h = time / 3600
    if (h < 10) {
        temp.append("0")
    }
    temp.append(h)
    temp.append(":")
    val m = (time % 3600) / 60
    if (m < 10) {
        temp.append("0")
    }
    temp.append(m)
    temp.append(":")
    val s = time % 60
    if (s < 10) {
        temp.append("0")
    }
    temp.append(s)
    return temp.toString()
}

/**
 * Localised duration built from the time_h, time_m and time_s unit strings, leaving out trailing
 * zero parts.
 */
fun timeFormatHsm(context: Context?, time: Int): String {
    context ?: return ""
    val h = context.getString(R.string.time_h)
    val m = context.getString(R.string.time_m)
    val s = context.getString(R.string.time_s)
    var result = ""
    // Zero or negative durations are shown as one second rather than zero.
    if (time <= 0) {
        result = "1${s}"
    } else if (time >= 3600) {
        val h_time = time / 3600
        val s_time = time % 3600
        // Minutes are always written once hours are present; for example, 3605 gives 1 hour, 0
        // minutes and 5 seconds, while exactly 3600 gives hours only.
        result = if (s_time != 0) {
            val m_time = s_time / 60
            val s_over = s_time % 60
            if (s_over == 0) "$h_time$h$m_time$m" else "$h_time$h$m_time$m$s_over$s"
        } else {
            "$h_time$h"
        }
    } else if (time >= 60) {
        val m_time = time / 60
        val s_over = time % 60
        result = if (s_over != 0) "$m_time${m}$s_over${s}" else "$m_time${m}"
    } else {
        result = "$time${s}"
    }
    return result
}

/**
 * Clock-style duration: 125 gives "02:05", and showH or any full hour adds the hour part, giving
 * "00:02:05".
 */
fun timeFormatHsm(time: Int, showH: Boolean = false): String {
    val h = time / 3600
    // Taking the minutes modulo 60 keeps them below 60 once hours are shown separately.
    val m = (time / 60) % 60
    val s = time % 60
    val hm = if (h < 10) "0${h}" else "${h}"
    val mm = if (m < 10) "0${m}" else "${m}"
    val ss = if (s < 10) "0${s}" else "${s}"
    val str = if (h > 0 || showH) "${hm}:${mm}:${ss}" else "${mm}:${ss}"
    return str
}

/**
 * Formats epoch milliseconds with timeYmsFormat in the device's default time zone, via Calendar.
 */
fun formatTimeInMillis(timeInMillis: Long): String {
    val cal = Calendar.getInstance();
    cal.timeInMillis = timeInMillis
    return timeYmsFormat.format(cal.time)
}

/**
 * Same as formatTimeInMillis but with timeYMdFormat.
 */
fun formatTimeInYMd(timeInMillis: Long): String {
    val cal = Calendar.getInstance();
    cal.timeInMillis = timeInMillis
    return timeYMdFormat.format(cal.time)
}


/**
 * Copies server answer records onto exercises and their children, and fills the caller's map by
 * exercise id as a side effect. When two records share an id, the later one wins.
 */
fun initUserAnswerModels(records: ArrayList<Record>, items: ArrayList<Exercise>, map: HashMap<Int, Record>) {
    records.forEach {
        map[it.exrId] = it
    }
    items.forEach {
        map[it.id]?.let { r ->
            if (r.answer == null) return@let
            it.answerDur = r.duration
            r.duration
            // A positive duration is saved through saveUserAnswer with that duration, while zero
            // or less goes through saveUserAnswerWithCallback with 0.
            if (r.duration > 0) {
                saveUserAnswer(it, r.answer, r.result, r.duration)
            } else {
                saveUserAnswerWithCallback(it, r.answer, r.result, 0)
            }
            r.comment?.let { comment ->
                it.comment = comment
            }
        }
        // The note content is looked up separately, so it is applied even when the record has no
        // answer.
        map[it.id]?.content?.let { item ->
            it.noteContent = item
        }

        // return@forEach ends only the current child's lambda, so children without an answer are
        // skipped while the others are still restored.
        it.children?.forEach { sub ->
            map[sub.id]?.let { r ->
                if (r.answer == null) return@forEach
                sub.answerDur = r.duration
                saveUserAnswerWithCallback(sub, r.answer, r.result)
                r.comment?.let { comment ->
                    sub.comment = comment
                }
            }
        }
    }
}

/**
 * Same restore as initUserAnswerModels, but records are matched by exercise id and item id
 * together, so equal item ids under different exercises do not collide. The map parameter is not
 * read or filled here.
 */
fun initUserAnswerModelsForHomework(records: ArrayList<Record>, items: ArrayList<Exercise>, map: HashMap<Int, Record>) {
    val homeworkMap = HashMap<String, Record>()
    records.forEach {
        // Key format is "exerciseId|itemId"; for example, exercise 12 and item 345 give "12|345".
        homeworkMap["${it.exerciseId}|${it.exrId}"] = it
    }

    items.forEach {
        homeworkMap["${it.exerciseId}|${it.id}"]?.let { r ->
            if (r.answer == null) return@let
            it.answerDur = r.duration
            r.duration
            if (r.duration > 0) {
                saveUserAnswer(it, r.answer, r.result, r.duration)
            } else {
                saveUserAnswerWithCallback(it, r.answer, r.result, 0)
            }
            r.comment?.let { comment ->
                it.comment = comment
            }
        }
        homeworkMap["${it.exerciseId}|${it.id}"]?.content?.let { item ->
            it.noteContent = item
        }

        it.children?.forEach { sub ->
            homeworkMap["${sub.exerciseId}|${sub.id}"]?.let { r ->
                if (r.answer == null) return@forEach
                sub.answerDur = r.duration
                saveUserAnswerWithCallback(sub, r.answer, r.result)
                r.comment?.let { comment ->
                    sub.comment = comment
                }
            }
        }
    }
}

/**
 * Restores answers from UserAnswer objects by first wrapping each one in a Record, which is stored
 * in the caller's map under the answer's id.
 */
fun initUserAnswerTestModels(records: ArrayList<UserAnswer>, items: ArrayList<Exercise>, map: HashMap<Int, Record>) {
    records.forEach {
        // Only the id, answer and result come from the UserAnswer; the duration slot, which the
        // next function fills from answer.dur, is 0 here.
        val r = Record(0, it.id, 0, 0, 0, it.ans, "", it.res, 0, 0, 0)
        map[it.id] = r
    }
    items.forEach {
        // Only entries with a non-null answer are applied, and children are handled the same way
        // as their parent.
        map[it.id]?.answer?.let { _ ->
            it.answerDur = map[it.id]!!.duration
            saveUserAnswerWithCallback(it, map[it.id]!!.answer, map[it.id]!!.result)
        }
        it.children?.forEach { sub ->
            map[sub.id]?.answer?.let { _ ->
                sub.answerDur = map[sub.id]!!.duration
                saveUserAnswerWithCallback(sub, map[sub.id]!!.answer, map[sub.id]!!.result)
            }
        }
    }
}

/**
 * Reverse direction: turns answers held on the models into Records in the map.
 */
fun initUserAnswerModels(items: ArrayList<Exercise>, map: HashMap<Int, Record>) {
    items.forEach {
        // When an item has children, only the children's answers are recorded and the parent's own
        // userAnswer is ignored.
        if (it.children != null) {
            it.children?.forEach { child ->
                child.userAnswer?.let { answer ->
                    val r = Record(0, child.id, child.parentId, child.typeId, child.sectionId, answer.ans, "", answer.res, answer.dur, 0, 0)
                    map[child.id] = r
                }
            }
        } else {
            it.userAnswer?.let { answer ->
                val r = Record(0, it.id, it.parentId, it.typeId, it.sectionId, answer.ans, "", answer.res, answer.dur, 0, 0)
                map[it.id] = r
            }
        }
    }
}

/**
 * On API 24 and higher the mode-taking fromHtml is used with legacy mode; older versions fall back
 * to the single-argument form.
 */
fun htmlFormat(content: String?): Spanned {
    val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
        "${content}", Html.FROM_HTML_MODE_LEGACY
    ) else Html.fromHtml("${content}")
    return spanned
}

/**
 * Animates the view's scroll position to (x, y) over the duration, through the scrollX and scrollY
 * property setters.
 */
fun scrollToPosition(scrollContainer: View, x: Int, y: Int, duration: Long) {

    val xSrollAnimator = ObjectAnimator.ofInt(scrollContainer, "scrollX", x);
    val ySrollAnimator = ObjectAnimator.ofInt(scrollContainer, "scrollY", y);
    val animatorSet = AnimatorSet();
    animatorSet.setDuration(duration);
    //第一个参数表示的是要执行动画的view，第二个参数表示：系统会把view的什么属性打算更改
    //上面就更改了滚动条的x坐标 ，因为系统会去找view的get和set方法,第一个用set方法更改值，第二个用get方法，一般来说，我们用view.setScrollX来更改view的scrollx属性
    animatorSet.playTogether(xSrollAnimator, ySrollAnimator);
    animatorSet.start()
}


/**
 * Encodes the bitmap as PNG bytes and optionally recycles it; with needRecycle set, the caller
 * must not use bmp afterwards.
 */
fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
    val output = ByteArrayOutputStream();
    // PNG is lossless, so the quality value 100 has no effect on the output.
    bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
    if (needRecycle) {
        bmp.recycle();
    }
    val result = output.toByteArray()
    try {
        output.close()
    } catch (e: Exception) {
        e.printStackTrace();
    }
    return result
}

// value is a comma-separated list of key≈value pairs
fun goToAction(value: String, activity: FragmentActivity?) {
    // Nothing happens for a null activity or an empty value, and any exception during parsing or
    // launching is printed and swallowed.
    if (activity == null || value.isEmpty()) return
    try {
        // Example: "action≈buy,type≈3" opens the BuyFragment, while "action≈<activity class>,id≈5"
        // starts that class with the extra id=5.
        val parts = value.split(",")
        val intent = Intent()
        val bundle = Bundle()
        var url = ""
        var isAction = false
        var pay = false
        var version = false
        var explorer = false

        // dropLastWhile removes trailing empty pieces, so a pair like "key≈" has no part[1], and
        // the index error lands in the outer catch before anything is launched.
        for (part in parts.map { it.split("≈".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() }) {
            when {
                "action" == part[0] -> {
                    when (part[1]) {
                        "buy" -> {
                            pay = true
                        }
                        "version" -> {
                            version = true
                        }
                        "explorer" -> {
                            explorer = true
                        }
                        else -> {
                            intent.setClassName(activity, part[1])
                        }
                    }
                    isAction = true
                    continue
                }
                "url" == part[0] -> {
                    // The url pair is remembered for the explorer action but is still added to the
                    // extras below.
                    url = part[1]
                }
            }
            intent.putExtra(part[0], part[1])
            bundle.putString(part[0], part[1])
        }
        // Without an action pair, the collected extras are discarded and nothing is launched.
        if (isAction) {
            if (pay) {
                // Only type "3" shows the in-page BuyFragment with the collected pairs as
                // arguments; other types open the VIP purchase flow with the stored order source.
                if (bundle.getString("type", "") == "3") {
                    val fragment = BuyFragment()
                    fragment.arguments = bundle
                    fragment.show(activity.supportFragmentManager, "")
                } else {
                    activity.openVipBuy(false, null, getLocalString(orderPayFrom))
                }
            } else if (version) {
                (activity as BaseActivity).checkAppVersion(true)
            } else if (explorer) {
                val uri = Uri.parse(url)
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } else {
                // Plain actions start the activity whose class name came from the action pair,
                // carrying every other pair as a string extra.
                activity.startActivity(intent)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Routes a link: http(s) paths open in one of the web activities, and any other link is dispatched
 * on uri.host to a screen. A non-empty orderFrom is persisted under orderPayFrom even when
 * activity is null, since the store happens before the null check.
 */
fun goToController(path: String, uri: Uri, activity: Context?, orderFrom: String? = "") {
    if (!orderFrom.isNullOrEmpty()) {
        setLocalString(orderPayFrom, orderFrom)
    }
    activity ?: return
    // For http paths, "h5=1" opens the payment web screen only for a logged-in user. Otherwise a
    // non-empty alpha query parameter picks WebAlphaActivity, and anything else picks WebActivity.
    // This branch returns without the finish check.
    if (path.startsWith("http")) {
        if (path.contains("h5=1")) {
            val bundle = Bundle()
            bundle.putString("url", path)
            bundle.putBoolean("onlyLoadNetwork", true)
            (activity as? Activity)?.startActivityWithBundleIfLoggedIn(WebPayActivity::class.java, bundle)
        } else if (!TextUtils.isEmpty(uri.getQueryParameter("alpha"))) {
            activity.startActivityWithExtra(WebAlphaActivity::class.java, "url", path)
        } else {
            activity.startActivityWithExtra(WebActivity::class.java, "url", path)
        }
        return
    }
    try {
        // Hosts not listed here start nothing, but the finish flag below is still honoured.
        when (uri.host) {
            "pay" -> {
                val bundle = Bundle()
                val web_url = uri.getQueryParameter("url") ?: ""
                // With no url parameter the payment screen is flagged localVip and receives an
                // empty url.
                if (web_url.isEmpty()) {
                    bundle.putBoolean("localVip", true)
                }
                bundle.putString("url", web_url)
                if (!orderFrom.isNullOrEmpty()) {
                    bundle.putString("from", orderFrom)
                }
                activity.startActivityWithBundle(WebPayActivity::class.java, bundle)
            }
            "explorer" -> {
                val url = Uri.parse(uri.getQueryParameter("url"))
                activity.startActivity(Intent(Intent.ACTION_VIEW, url))
            }
            "createAccount" -> {
                activity.startActivity(CreateAccountActivity::class.java)
            }
            "scan" -> {
                activity.startActivityWithExtra(QRCodeResultActivity::class.java, "result", path)
            }
            "auth" -> {
                // Without a stored access token the user is sent to login with the path kept for
                // verification; with one, the path is passed to the auth screen as the return URL.
                val token: String? = getLocalString(local_access_token)
                if (token.isNullOrEmpty()) {
                    activity.startActivityWithExtra(LoginActivity::class.java, "login_verify", path)
                } else {
                    if (path.isNotEmpty()) activity.startActivityWithExtra(AuthActivity::class.java, "returnUrl", path)
                }
            }
            "hsktest" -> {
                val bundle = Bundle()
                bundle.putString("return", uri.getQueryParameter("return"))
                activity.startActivityWithBundle(HSKTestTipsActivity::class.java, bundle)
            }
            "materials" -> {
                activity.startActivity(GiftActivity::class.java)
            }
            "browse" -> {
                val url = uri.getQueryParameter("url") ?: ""
                activity.startActivityWithExtra(WebAlphaActivity::class.java, "url", url)
            }
            "live" -> {
                // Missing live-room parameters become empty strings rather than nulls before they
                // are passed to LiveUtil.
                val url = uri.getQueryParameter("domain") ?: ""
                val password = uri.getQueryParameter("roomNumber") ?: ""
                val watchPassword = uri.getQueryParameter("watchPassword") ?: ""
                val viewerId = uri.getQueryParameter("uid") ?: ""
                val viewerName = uri.getQueryParameter("nickname") ?: ""
                val lessonId = uri.getQueryParameter("lesson_id") ?: ""
                LiveUtil.enterLive(activity, url, password, watchPassword, viewerId, viewerName, lessonId)
            }
            "live_vod" -> {
                val url = uri.getQueryParameter("domain") ?: ""
                val password = uri.getQueryParameter("roomNumber") ?: ""
                val watchPassword = uri.getQueryParameter("watchPassword") ?: ""
                val viewerId = uri.getQueryParameter("uid") ?: ""
                val viewerName = uri.getQueryParameter("nickname") ?: ""
                val lessonId = uri.getQueryParameter("lesson_id") ?: ""
                LiveUtil.enterVod(activity, url, password, watchPassword, viewerId, viewerName, lessonId)
            }
            "about" -> {
                activity.startActivity(AboutActivity::class.java)
            }
            "essayDetail" -> {
                val bundle = Bundle()
                bundle.putString("exr_id", uri.getQueryParameter("exr_id"))
                bundle.putString("esy_id", uri.getQueryParameter("esy_id"))
                activity.startActivityWithBundle(EssayActivity::class.java, bundle)
            }
            "h5" -> {
                // The h5 page is flagged local only when from is exactly "local".
                val isLocal = (uri.getQueryParameter("from") ?: "") == "local"
                val url = uri.getQueryParameter("url") ?: ""

                val bundle = Bundle()
                bundle.putBoolean("ish5", true)
                bundle.putBoolean("isLocal", isLocal)
                bundle.putString("url", url)
                activity.startActivityWithBundle(WebPayActivity::class.java, bundle)
            }
            "userInfo" -> {
                activity.startActivity(UserInfoActivity::class.java)
            }
            "message" -> {
                activity.startActivity(NotifyListActivity::class.java)
            }
            "practice" -> {
                val bundle = Bundle()
                bundle.putString("id", uri.getQueryParameter("id"))
                activity.startActivityWithBundle(PracticeMainActivity::class.java, bundle)
            }
            "vocabulary" -> {
                val bundle = Bundle()
                bundle.putString("id", uri.getQueryParameter("id"))
                activity.startActivityWithBundle(VocabularyMainActivity::class.java, bundle)
            }
            "version" -> {
                // Version checking needs a BaseActivity; for any other context this host does
                // nothing.
                if (activity is BaseActivity) activity.checkAppVersion(true)
            }
            "feedback" -> {
                activity.startActivity(FeedBackActivity::class.java)
            }
            "buy" -> {
                val type = uri.getQueryParameter("type")
                // Type "3" needs a FragmentActivity to host the BuyFragment; any other context
                // shows nothing.
                if (type == "3") {
                    val fragment = BuyFragment()
                    val bundle = Bundle()
                    bundle.putString("type", type)
                    fragment.arguments = bundle
                    if (activity is FragmentActivity) fragment.show(activity.supportFragmentManager, "")
                } else {
                    // Because orderFrom defaults to "", the stored order source is used only when
                    // a caller passes null explicitly.
                    val orderFromLocal = orderFrom ?: getLocalString(orderPayFrom)
                    // A missing to parameter counts as "qsg", which is the only value that makes
                    // the first openVipBuy argument true.
                    val to = uri.getQueryParameter("to") ?: "qsg"
                    activity.openVipBuy(to == "qsg", uri.getQueryParameter("from"), orderFromLocal)
                }
            }
            //直播列表
            "live_list" -> {
                val bundle = Bundle()
                bundle.putString("course_id", uri.getQueryParameter("course_id") ?: "")
                bundle.putString("status", uri.getQueryParameter("status") ?: "")
                activity.startActivityWithBundle(LiveClassScheduleActivity::class.java, bundle)
            }
            //直播回放作业
            "live_homework" -> {
                val bundle = Bundle()
                bundle.putString("lesson_id", uri.getQueryParameter("lesson_id") ?: "")
                bundle.putString("homework_type", uri.getQueryParameter("type") ?: "")
                activity.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
            }
            "help" -> {
                activity.startActivity(ServiceHelpActivity::class.java)
            }
            "chat" -> {
                val bundle = Bundle()
                bundle.putString("sid", uri.getQueryParameter("sid"))
                bundle.putString("title", uri.getQueryParameter("title"))
                bundle.putString("csc", uri.getQueryParameter("csc"))
                activity.startActivityWithBundle(SessionDetailActivity::class.java, bundle)
            }
            "examList" -> {
                val bundle = Bundle()
                bundle.putString("id", uri.getQueryParameter("lesson_id"))
                bundle.putString("title", uri.getQueryParameter("title"))
                activity.startActivityWithBundle(ExamListActivity::class.java, bundle)
            }
            "exam" -> {
                val bundle = Bundle()
                bundle.putString("lesson_id", uri.getQueryParameter("lesson_id"))
                activity.startActivityWithBundle(ExamMainActivity::class.java, bundle)
            }
            "register" -> {
                activity.startActivity(RegisterEmailActivity::class.java)
            }
            "login" -> {
                activity.startActivity(LoginActivity::class.java)
            }
        }
        // finish=1 closes the calling activity after the target is started, so that it does not
        // stay on the back stack.
        if (uri.getQueryParameter("finish") == "1" && activity is Activity) {
            activity.finish()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Finds every URL or "@"-prefixed path in the text and returns a CacheFile for each one that
 * getReplaceUrl still resolves to an http address, meaning no local copy was found.
 */
fun cacheFilePathFromString(localFileDir: String, value: String): java.util.ArrayList<CacheFile> {
    val arr = java.util.ArrayList<CacheFile>()
    try {
        val regex = "(\\w+://|@)[\\w\\.\\/\\-\\?=\\&]+"
        val matcher = Pattern.compile(regex).matcher(value)
        while (matcher.find()) {
            val temp = matcher.group()
            val path = getReplaceUrl(localFileDir, temp)
            if (path.startsWith("http")) {
                arr.add(CacheFile(localFileDir, temp, path))
            }
        }
    } catch (e: Exception) {
        e.toString()
    }
    return arr
}

/**
 * Resolves with no base directory, so the first local check uses the transformed path on its own.
 */
fun getReplaceUrl(oldString: String?): String {
    return getReplaceUrl("", oldString)
}

/**
 * Resolves a remote or "@"-alias reference to an existing local file if there is one: first under
 * path, then under the app's file cache directory. If neither exists, "@" references are expanded
 * through basisAliasesJson and other values are returned as given.
 */
fun getReplaceUrl(path: String, oldString: String?): String {
    val replacePath = "${path}${oldString?.replace("@", "")?.replace("//", "/")?.replace(":", "")}"
    if (File(replacePath).exists()) return replacePath
    val cacheDir = App.instance.getFileCacheDir()
    val pathCache = "${cacheDir}${oldString?.replace("@", "")?.replace("//", "/")?.replace(":", "")}"
    if (File(pathCache).exists()) {
        return pathCache
    }
    // The text before the first "/" is the alias key; when basisAliasesJson yields a value for it,
    // every occurrence of the key is replaced, and otherwise the reference is returned unchanged.
    return if (oldString?.startsWith("@") == true) {
        val canshu = oldString.split("/")[0]
        basisAliasesJson?.getString(canshu)?.let {
            oldString.replace(canshu, it)
        } ?: oldString
    } else {
        "${oldString}"
    }
}

/**
 * Builds one multiple-choice test per word, with the word itself plus up to three distractors from
 * the same list, and returns the tests in shuffled order.
 */
fun vocabularyFactory(model: VocabularyList): ArrayList<VocabularyTest> {
    val arr = ArrayList<VocabularyTest>()
    model.words.forEach {
        val value = ArrayList<VocabularyGrammar>()
        value.add(it)
        // Three rounds each try to add one distractor; a round can end without adding one, so
        // short or repetitive lists produce fewer than four options.
        for (i in 0..2) {
            var again = true
            val tried = HashSet<VocabularyGrammar>()
            // tried records every word drawn in this round, so the loop stops once the whole list
            // has been drawn without an acceptable candidate.
            while (again && !tried.containsAll(model.words)) {
                try {
                    val randomWord = model.words[random.nextInt(model.words.size)]
                    tried.add(randomWord)
                    if (!value.contains(randomWord)) {
                        var all = true
                        // A candidate is accepted only if both its trimmed text and its trimmed
                        // translation differ from every option chosen so far.
                        value.forEach { nb ->
                            val text = randomWord.text!!.trim() != nb.text!!.trim()
                            val trans = randomWord.trans?.text?.trim() != nb.trans?.text?.trim()
                            if (!text || !trans) {
                                all = false
                            }
                        }
                        if (all) {
                            value.add(randomWord)
                            again = false
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        value.shuffle()
        // The options are shuffled, and the second constructor argument is random.nextInt(3), so
        // it is 0, 1 or 2.
        val model = VocabularyTest(null, random.nextInt(3), 0, 0L, -1, it, value)
        arr.add(model)
    }
    arr.shuffle()
    return arr
}

/**
 * For every wordLinkExercise item, resolves its knowlIds to seed words and stores them in
 * wordLinkList in knowlIds order. Ids without a matching seed are skipped, and for duplicate seed
 * ids the last one wins.
 */
fun wordLinkExerciseFactory(t: SectionStart, items: List<SectionItem>) {
    val filterLink = items.filter { it.entityType == "wordLinkExercise" }
    filterLink.forEach {
        val value = ArrayList<VocabularyGrammar>()
        it?.knowlIds?.forEach { knowlIds ->
            val word = t.word_seeds.lastOrNull { seedWord ->
                seedWord.id == knowlIds.toInt()
            }
            if (word != null) {
                value.add(word)
            }
        }
        it.wordLinkList = value
    }
}

/**
 * wordexercise items take the given flag, wordLinkExercise items are always set to true, and other
 * types are left as they are.
 */
fun wordExerciseInitUseResult(list: List<SectionItem>, userResult: Boolean) {
    list.forEach {
        when (it.entityType) {
            "wordexercise" -> {
                it.useResult = userResult
            }
            "wordLinkExercise" -> {
                it.useResult = true
            }
        }
    }
}

fun wordExerciseFactory(t: SectionStart, items: List<SectionItem>) {
    val filterWord = items.filter { it.entityType == "word" }
    val randomIds = ArrayList<Int>()
    val randomStudyIds = ArrayList<Int>()

    randomIds.add(1)
    randomIds.add(2)
    randomIds.add(3)
    randomIds.add(4)

    // Below level 3, type 3 is not offered; study items also never get type 1. For example, at
    // level 1 the lists are {1,2,4} and {2,4}.
    val level: Int = getLocalInt(local_current_level, 1)
    if (level < 3) randomIds.remove(3)

    randomStudyIds.addAll(randomIds)
    randomStudyIds.remove(1)
    randomIds.shuffle()
    randomStudyIds.shuffle()

    // index counts positions inside a run of consecutive wordexercise items, and i counts all of
    // them across the whole list without being reset.
    var index = 0
    var i = 0
    items.forEach {
        try {
            if (it.entityType == "wordexercise") {
                // The first item of each run gets type 0, and later items cycle through the
                // shuffled list with i; for example, with {2,4,1}, the following items get 4, 1, 2
                // and so on, depending on i.
                val randomExceriseId = if (index == 0) 0 else if (it.modelType == "study") randomStudyIds[i % randomStudyIds.size] else randomIds[i % randomIds.size]
                i++
                index++
                val model = t.word_seeds.lastOrNull { word -> word.id == it.knowlId }
                if (model != null) {
                    // Candidates are seed words sharing the target's seed; when there are fewer
                    // than 4, the word entities of every word item are added to the pool.
                    val value = ArrayList(t.word_seeds.filter { seedWord -> seedWord.seed == model.seed })
                    if (value.size < 4) {
                        filterWord.forEach { wd ->
                            wd.wordEntity?.let { word ->
                                value.add(word)
                            }
                        }
                    }

                    // The target word is always the first option before the final shuffle.
                    val endValue = arrayListOf(model)
                    for (i in 0..2) {
                        var again = true
                        val tried = HashSet<VocabularyGrammar>()
                        // As in vocabularyFactory, the round stops when a distractor is accepted
                        // or every pool word has been drawn.
                        while (again && !tried.containsAll(value)) {
                            try {
                                val randomWord = value[random.nextInt(value.size)]
                                tried.add(randomWord)
                                // Words already chosen are skipped here, but they still count
                                // toward the tried set.
                                if (endValue.contains(randomWord)) continue
                                // a candidate is accepted only if it differs from every chosen word
                                val isDifferent = endValue.map { chosen ->
                                    try {
                                        val samePY = randomWord.pinyin != null && chosen.pinyin != null && randomWord.pinyin!!.trim() == chosen.pinyin!!.trim()
                                        // Rejected when pinyin or text match, or when a
                                        // translation object exists with empty text; accepted when
                                        // translations differ; when trimmed translations are
                                        // equal, accepted only if both are null.
                                        when {
                                            samePY -> false
                                            randomWord.text!!.trim() == chosen.text!!.trim() -> false
                                            randomWord.trans != null && randomWord.trans?.text.isNullOrEmpty() -> false
                                            randomWord.trans?.text?.trim() != chosen.trans?.text?.trim() -> true
                                            else -> randomWord.trans?.text?.trim() == null
                                        }
                                    } catch (e: Exception) {
                                        // A comparison that throws, for example on a null text,
                                        // counts as different, so that candidate is not blocked.
                                        e.printStackTrace()
                                        true
                                    }
                                }.all { different -> different }
                                if (isDifferent) {
                                    endValue.add(randomWord)
                                    again = false
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    endValue.shuffle()
                    it.wordExerciseAuto = VocabularyTest(null, randomExceriseId, 0, 0L, -1, model, endValue)
                }
            } else {
                // Any other item type ends the run, so the next wordexercise starts again at type
                // 0 and randomIds is reshuffled; randomStudyIds keeps its order.
                index = 0
                randomIds.shuffle()
            }
        } catch (ee: Exception) {
            ee.printStackTrace()
        }
    }
}

/**
 * Calls listener.onNext on the main thread every time seconds, with the first call after one full
 * interval. The caller must unsubscribe the returned Subscription to stop it.
 */
fun timerInterval(time: Long, listener: TimerListener): Subscription {
    val sub = Observable.interval(time, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
        override fun onNext(t: Long) {
            listener.onNext()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            Log.e("timerInterval", "${e}")
        }

        override fun onCompleted() {
        }

    })
    return sub
}

/**
 * Same as the seconds version, but the interval uses the given unit and errors are only printed,
 * not logged.
 */
fun timerInterval(time: Long, unit: TimeUnit, listener: TimerListener): Subscription {
    val sub = Observable.interval(time, unit).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
        override fun onNext(t: Long) {
            listener.onNext()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onCompleted() {
        }

    })
    return sub
}

/**
 * Applies a font scale to the activity's resources and then recreates the activity, so every view
 * is inflated again with the new text size.
 */
fun changeTextSize(activity: Activity, size: Float) {
    try {
        val resources = activity.resources
        val configuration = resources.configuration
        // scaledDensity is derived from fontScale and density, so the sp-based sizes in metrics
        // follow the new scale.
        configuration.fontScale = size
        val metrics = DisplayMetrics()
        val windowsManager = activity.windowManager
        windowsManager.defaultDisplay.getMetrics(metrics)
        @Suppress("DEPRECATION")
        metrics.scaledDensity = configuration.fontScale * metrics.density
        activity.baseContext.resources.updateConfiguration(configuration, metrics)
        activity.recreate()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Restores the font scale to 1 without recreating the activity, so views that already exist keep
 * their current size until they are built again.
 */
fun changeTextSizeReset(activity: Activity) {
    try {
        val resources = activity.resources
        val configuration = resources.configuration
        configuration.fontScale = 1f
        val metrics = DisplayMetrics()
        val windowsManager = activity.windowManager
        windowsManager.defaultDisplay.getMetrics(metrics)
        @Suppress("DEPRECATION")
        metrics.scaledDensity = configuration.fontScale * metrics.density
        activity.baseContext.resources.updateConfiguration(configuration, metrics)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Adds one to the month so that a zero-based Calendar month prints one-based, with no zero
 * padding, matching ymdFormat.
 */
fun ymd(y: Int, m: Int, d: Int): String {
    return "${y}-${m + 1}-${d}"
}

/**
 * The input is in epoch seconds, so it is multiplied by 1000 for Date; a non-numeric string throws
 * NumberFormatException.
 */
fun timeToString(time: String): String {
    return ymdFormat.format(Date(time.toLong() * 1000))
}

/**
 * Returns epoch seconds for a ymdFormat string, or 0 when parsing fails.
 */
fun stringToTime(time: String): Long {
    return try {
        ymdFormat.parse(time).time / 1000
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

/**
 * The suffix check is case-sensitive, so ".PNG" or ".JPG" are not recognised.
 */
fun isImage(str: String): Boolean {
    return str.endsWith(".png") || str.endsWith(".jpg") || str.endsWith(".jpeg")
}

/**
 * Values are joined into the query string without escaping, so callers must pass values that are
 * already URL-safe; the path is appended directly to getApiUrl().
 */
fun getBeiKaoUrl(lessonId: String, sectionId: String, token: String, lang: String): String {
    return "${getApiUrl()}node/exam-view?lesson_id=${lessonId}&section_id=${sectionId}&access_token=${token}&lang=${lang}"
}

/**
 * Renders the view into an ARGB bitmap, saves it as a PNG file at filePath, and returns that File.
 */
fun viewToImage(contentView: View, filePath: String): File {
    // createBitmap throws for zero width or height, so the view must already be measured and laid
    // out.
    val bitmap = Bitmap.createBitmap(contentView.width, contentView.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    contentView.draw(canvas)
    val byos = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byos)
    val bytes = byos.toByteArray()
    // The PNG encode and decode produce a fresh bitmap that holds the same pixels as the rendered
    // one.
    val decodedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    return saveBitmapFile(decodedBitmap, filePath)
}

/**
 * Write errors are printed and the File is still returned, so the file may be missing or
 * incomplete.
 */
fun saveBitmapFile(bitmap: Bitmap, filepath: String): File {
    val file = File(filepath)//将要保存图片的路径
    try {
        val bos = BufferedOutputStream(FileOutputStream(file))
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        bos.flush();
        bos.close();
    } catch (e: IOException) {
        e.printStackTrace();
    }
    return file
}

/**
 * Same rendering as viewToImage, returning the decoded bitmap instead of writing it to a file.
 */
fun viewToBitmap(contentView: View): Bitmap {
    val bitmap = Bitmap.createBitmap(contentView.width, contentView.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    contentView.draw(canvas)
    val byos = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byos)
    val bytes = byos.toByteArray()
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

/**
 * Formats only the part of allSeconds within one day as hours:minutes:seconds; the local names
 * day, hour and min hold those three parts in that order.
 */
fun toDHMSStyle(allSeconds: Int): String {
    // pads a single time part to two digits
    fun dhmsPart(value: Int): String = if (value < 10) "0$value" else "$value"

    // Example: 90061 gives 90061 % 86400 = 3661, so the parts are 1, 1 and 1, and the result is
    // "01:01:01".
    val day: Int = allSeconds % (24 * 60 * 60) / (60 * 60)
    val hour: Int = allSeconds % (24 * 60 * 60) % (60 * 60) / 60
    val min: Int = allSeconds % (24 * 60 * 60) % (60 * 60) % 60
    return "${dhmsPart(day)}:${dhmsPart(hour)}:${dhmsPart(min)}"
}

/**
 * Under one day the remaining time is shown as a clock; from one day up, whole days are rounded up
 * and shown as a number.
 */
fun secondToDay(seconds: Int): String {
    var dayStr = if (seconds <= 0) {
        ""
    } else if (seconds < 86400) {
        toDHMSStyle(seconds)
    } else {
        // Partial days count as a full day; for example, 90000 seconds gives 1 + 1 = 2.
        val day = if (seconds % 86400 == 0) {
            (seconds / 86400)
        } else {
            (seconds / 86400) + 1
        }
        day.toString()
    }
    // Single-digit day counts are padded to "02"; an empty result for zero or less becomes "0".
    if (dayStr.length < 2) dayStr = "0$dayStr"
    return dayStr
}

fun isNewVip(): Boolean {
    return "vip" == getLocalString("hsk_vip_new_type")
}

fun isNewVipPlus(): Boolean {
    return "vip_plus" == getLocalString("hsk_vip_new_type")
}

/**
 * Maps an accuracy percentage to stars: 1 to 69 gives 1, 70 to 89 gives 2, 90 and above gives 3,
 * and 0 or negative gives 0.
 */
fun getStarByAccuracy(accuracy: Int): Int {
    var score = 0
    if (accuracy >= 1 && accuracy < 70) {
        score = 1
    } else if (accuracy in 70..89) {
        score = 2
    } else if (accuracy >= 90) {
        score = 3
    }
    return score
}

/**
 * Shows a copy popup centred above view; tapping it puts value on the clipboard as plain text and
 * shows a toast.
 */
fun showPopMenu(context: Context?, value: String, view: View) {
    context ?: return
    val contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_copy, null)
    val popupWindow = PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    val copyBtn = contentView.findViewById<LinearLayout>(R.id.copyBtn)
    copyBtn.setOnClickListener {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val data = ClipData.newPlainText(null, value)
        cm.setPrimaryClip(data)
        popupWindow.dismiss()
        context?.showToastRes(R.string.msg_copy)
    }
    popupWindow.isOutsideTouchable = true // 设置PopupWindow可触摸
    // The background drawable is set together with outside-touchable so that a tap outside
    // dismisses the popup.
    popupWindow.setBackgroundDrawable(BitmapDrawable())
    // The content is measured unconstrained before showing, because its size is needed to place
    // the popup.
    contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val popupHeight = contentView.measuredHeight// 获取弹出框高度
    val popupWidth = contentView.measuredWidth// 获取弹出框宽度
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    // x centres the popup on the anchor view, and y puts its bottom edge on the anchor's top edge.
    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + (view.width - popupWidth) / 2, location[1] - popupHeight)
}


fun newH5Zip(context: Context) {
    // With the hot-H5 switch turned off, no bundle list is requested; the default is on.
    if (getLocalBool(local_open_hot_h5, true).not()) return
    HttpUtil.newH5Zip(object : HttpCallback<ArrayList<NewH5ZipModel>>(context) {
        override fun onSuccess2(t: ArrayList<NewH5ZipModel>) {
            t.forEach {
                checkH5ZipModel(context, it)
            }
            // firstCheckH5 is cleared only after every returned model has been passed to
            // checkH5ZipModel.
            App.instance.firstCheckH5 = false
        }

        override fun showError(code: Int, msg: String) {
            super.showError(code, msg)
        }
    })
}

/**
 * Decides whether a bundle can be served from storage or needs downloading, comparing the server
 * model with the saved map entry under the same path.
 */
fun checkH5ZipModel(context: Context, model: NewH5ZipModel, callBack: DownloadAndUnzipNewH5CallBack? = null) {
    val dataMapString = getLocalString(local_new_h5_zip_with_path)
    if (dataMapString.isEmpty()) {
        checkH5ZipLocal(context, model, callBack)
    } else {
        val type = object : TypeToken<HashMap<String, NewH5ZipModel>>() {}.type
        val map = Gson().fromJson<HashMap<String, NewH5ZipModel>>(dataMapString, type)

        val cacheModel = map[model.path]
        // No saved entry, a changed non-empty server version, or an unfinished download state
        // leads to checkH5ZipLocal. A changed version uses the server model, while an unfinished
        // state retries with the saved model.
        if (cacheModel == null) {
            checkH5ZipLocal(context, model, callBack)
        } else if (model.ver.isNullOrEmpty().not() && cacheModel.ver != model.ver) {
            checkH5ZipLocal(context, model, callBack)
        } else if (cacheModel.state != 3) {
            checkH5ZipLocal(context, cacheModel, callBack)
        } else {
            // State 3 is trusted only if the unpacked index still exists under the h5Model
            // external directory; otherwise the bundle is fetched again.
            val h5Path = "${context.getExternalFilesDir("h5Model")?.absolutePath}${File.separator}"
            val exist = File("$h5Path${model.path}").exists()
            if (exist.not()) {
                checkH5ZipLocal(context, model, callBack)
            } else {
                callBack?.success(h5Path)
            }
        }
    }
}

/**
 * If the first segment of model.path is a bundled asset folder containing index.html, the assets
 * are served at once and the download runs without the callback to refresh storage. Otherwise the
 * callback waits for the download.
 */
fun checkH5ZipLocal(context: Context, model: NewH5ZipModel, callBack: DownloadAndUnzipNewH5CallBack? = null) {
    val dir = model.path.split("/")[0]
    var exist = false;
    context.assets.list(dir)?.forEach {
        if (it == "index.html") {
            exist = true
        }
    }
    if (exist) {
        callBack?.success("///android_asset/")
        downAndUnzipNewH5Zip(context, model)
    } else {
        downAndUnzipNewH5Zip(context, model, callBack)
    }
}

fun downAndUnzipNewH5Zip(context: Context, model: NewH5ZipModel, callBack: DownloadAndUnzipNewH5CallBack? = null) {
    // A saved state of 1 is skipped, unless this is the first check since the app started, when
    // such an entry is retried.
    if (model.state == 1 && App.instance.firstCheckH5.not()) return
    val zip = model.zipUrl
    if (zip.isNullOrEmpty()) return

    val file = "${context.getExternalFilesDir("h5Model")?.absolutePath}${File.separator}"
    // The zip is saved under its URL's last path segment, and any old zip file or folder at that
    // location is deleted first.
    val save = File("${file}${zip?.substring(zip.lastIndexOf("/"))}")
    if (save.exists()) save.delete()
    val outDir = save.absolutePath.replace(".zip", "")
    val outFolderDir = File(outDir)
    if (outFolderDir.exists()) outFolderDir.delete()
    downloadFile(context, model.zipUrl, save, object : DownloadCallBack() {
        override fun success(downloadedFile: File, max: Long) {
            // The archive is unpacked next to the zip into a folder named after model.path without
            // "/index.html", so the checkH5ZipModel existence check can find it.
            unZipFolder(downloadedFile, downloadedFile.absolutePath.substringBeforeLast("/") + File.separator + model.path.replace("/index.html", ""))
            callBack?.success(file)
            downloadedFile.delete()
            // Success records state 3 and an error records state 2, each saved through
            // saveLocalH5Model.
            model.state = 3
            saveLocalH5Model(model)
        }

        override fun error(e: Throwable?) {
            e?.printStackTrace()
            model.state = 2
            saveLocalH5Model(model)
            callBack?.error(e)
        }

        override fun progress(progress: Long, max: Long) {
        }
    })
    // State 1 is written after downloadFile has been called.
    model.state = 1
    saveLocalH5Model(model)
}

/**
 * Saves the model's state by reading the whole JSON map, replacing the entry under model.path, and
 * writing the map back.
 */
fun saveLocalH5Model(model: NewH5ZipModel) {
    val dataMapString = getLocalString(local_new_h5_zip_with_path)
    if (dataMapString.isNullOrEmpty()) {
        val newMap = HashMap<String, NewH5ZipModel>()
        newMap[model.path] = model
        setLocalString(local_new_h5_zip_with_path, Gson().toJson(newMap))
    } else {
        val type = object : TypeToken<HashMap<String, NewH5ZipModel>>() {}.type
        val map = Gson().fromJson<HashMap<String, NewH5ZipModel>>(dataMapString, type)
        map[model.path] = model
        setLocalString(local_new_h5_zip_with_path, Gson().toJson(map))
    }
}

/**
 * Replaces each URLSpan in the view's text with a CustomURLSpan and a colored span over the same
 * range, so link taps go to CustomMovementMethod and action. Text that is not Spannable only gets
 * the movement method.
 */
fun handleHtmlClickAndStyle(context: Context, textview: TextView, action: (() -> Unit)? = null) {
    textview.movementMethod = CustomMovementMethod.getInstance()
    if (textview.text is Spannable) {
        val spanText = textview.text as Spannable
        val urls = spanText.getSpans(0, spanText.length, URLSpan::class.java)
        val ssb = SpannableStringBuilder(textview.text)
        for (url in urls) {
            ssb.removeSpan(url)
            val cus = CustomURLSpan(context, url.url, action)
            // Positions come from the original spanText, which still holds the URLSpans, and they
            // line up with ssb because ssb is a copy of the same text.
            ssb.setSpan(cus, spanText.getSpanStart(url), spanText.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            val cl = Color.parseColor("#43A5FE")
            ssb.setSpan(ForegroundColorSpan(cl), spanText.getSpanStart(url), spanText.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        textview.text = ssb
        // The highlight color has a zero alpha byte, so pressing a link shows no highlight.
        textview.highlightColor = Color.parseColor("#00ffffff")
    }
}
