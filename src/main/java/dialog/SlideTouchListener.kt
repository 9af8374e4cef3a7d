/*
 * Touch listener that resizes firstView's height inside a LinearLayout while the finger drags,
 * giving secondView weight 1 so it fills what remains. ACTION_DOWN stores the finger's offset from
 * firstView's bottom, and ACTION_MOVE subtracts that offset from rawY before calling resizeFirst.
 * ACTION_UP ends the drag.
 */
package dialog

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.norrizo.comm.dip2px
import kotlin.math.max
import kotlin.math.min

/**
 * 可对两个View进行滑动解析的触摸监听器
 * [content] 总的宽高
 * [firstView] 第一个view
 * [secondView] 第二个view
 * [minHeight] 第一个view之外至少保留的高度
 */
class SlideTouchListener(
    private val content: View,
    private val firstView: View,
    private val secondView: View,
    private val minHeight: Int = dip2px(100f)
) : View.OnTouchListener {

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; moves outside that window are ignored.
     */
    private var isSliding = false

    /**
     * 手指按下时值为手指与firstView之间的间距
     */
    private var value = 0f

    /**
     * 手指的 rawY 超过该值时才调整大小
     */
    private var dragThreshold: Int = dip2px(150f)

    private fun configSecondViewWeight() {
        val layoutParams = secondView.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 1f
        secondView.layoutParams = layoutParams
    }

    /**
     * 为第一个视图重设高度
     * [h] 要重设的高度
     * @return 是否执行了resize功能
     */
    fun resizeFirst(h: Int): Boolean {
        var newHeight = max(0, h)
        // Caps the height so minHeight of content stays free, e.g. content 800 with minHeight 300
        // allows at most 500.
        newHeight = min(newHeight, content.measuredHeight - minHeight)
        val layoutParams = firstView.layoutParams as LinearLayout.LayoutParams
        //视图初次测量没有第二个视图就不更改视图大小
        if (secondView.measuredHeight < 1 && newHeight > layoutParams.height) {
            return false
        }

        // The cap above can go negative when content is shorter than minHeight, and then the
        // height is left unchanged.
        if (newHeight >= 0) {
            layoutParams.height = newHeight
            layoutParams.weight = 0f
        }
        configSecondViewWeight()

        firstView.layoutParams = layoutParams

        return true
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isSliding = true
                value = event.rawY - firstView.measuredHeight
            }
            // Only moves whose rawY is past dragThreshold resize the view.
            MotionEvent.ACTION_MOVE -> if (isSliding && event.rawY > dragThreshold) {
                val h = (event.rawY - value).toInt()
                resizeFirst(h)
            }
            MotionEvent.ACTION_UP -> {
                isSliding = false
            }
        }
        // Consumes every event, so the MOVE and UP events of the gesture keep arriving.
        return true
    }
}
