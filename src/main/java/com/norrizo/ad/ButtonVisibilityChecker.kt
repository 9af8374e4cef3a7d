package com.norrizo.ad

import com.google.android.exoplayer2.SimpleExoPlayer
import android.view.View
import android.widget.TextView
import com.norrizo.R
import com.norrizo.bean.AdInfoItem
import com.norrizo.comm.show2

/**
 * Polls on the view's thread until every button that needShow() is visible.
 */
class ButtonVisibilityChecker(
    private val player: SimpleExoPlayer,
    private val item: AdInfoItem,
    private val view: View
) : Runnable {
    override fun run() {
        try {
            // 正在播放时，按播放进度显示按钮
            if (player.isPlaying()) {
                // A missing showAt counts as 0, so that button shows on the first check made while
                // player.isPlaying() is true.
                val defaultBtnShowAt = item.controller?.defaultBtn?.showAt ?: 0
                val otherBtnShowAt = item.controller?.otherBtn?.showAt ?: 0

                if( defaultBtnShowAt <= player.currentPosition) {
                    if(item.controller?.defaultBtn?.needShow() == true) {
                        view.findViewById<TextView>(R.id.adFillBtnDefaultView).show2()
                    }
                }
                if( otherBtnShowAt <= player.currentPosition) {
                    if(item.controller?.otherBtn?.needShow() == true) {
                        view.findViewById<TextView>(R.id.adFillOtherBtnView).show2()
                    }
                }

            }


            // 检查是否还需要继续检查
            val needContinue =
                (view.findViewById<TextView>(R.id.adFillBtnDefaultView).visibility != View.VISIBLE &&
                        item.controller?.defaultBtn?.needShow() == true) ||
                        (view.findViewById<TextView>(R.id.adFillOtherBtnView).visibility != View.VISIBLE &&
                                item.controller?.otherBtn?.needShow() == true)

            // Polling goes on even when player.isPlaying() is false. If an exception is thrown it stops, because
            // nothing reposts the task.
            if (needContinue) {
                view.postDelayed(this, 100)
            } else {
                view.removeCallbacks(this)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
