/*
 * Holds process-wide mutable values and shared date formatters in one singleton, all created on
 * first access to AppState. The formatters use Locale.ENGLISH so their digits are not localized.
 */
package util

import com.norrizo.App
import com.norrizo.R
import org.json.JSONObject
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

object AppState {

    var text: String = ""
    var limit: Int = 5
    var startTime: Long = 0L

    var flag: Boolean = false
    var json: JSONObject? = null

    var count: Int = 0

    val historyList = arrayListOf<Any>()
    val pendingList = arrayListOf<Any>()

    var language: String = ""

    /**
     * This is a single shared position: parse calls that take it advance its index, so it must be
     * reset to 0 before reuse.
     */
    val parsePosition = ParsePosition(0)
    // 日期时间格式化（中文单位）
    val fullDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒", Locale.ENGLISH)
    // 时间格式化（仅时分秒）
    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
    //  日期时间格式化（年月日时分秒）
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    // 日期格式化（仅年月日）
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    // 时间格式化（mm:ss）
    val minuteSecondFormat = SimpleDateFormat("mm:ss", Locale.ENGLISH)

    /**
     * Read on first access to AppState, so App.instance must already be set.
     */
    val latterList: ArrayList<String> =
        App.instance.resources.getStringArray(R.array.latter).toList() as ArrayList<String>

}
