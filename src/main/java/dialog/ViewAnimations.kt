/*
 * Fire-and-forget view animations: fades, feedback bounces and shakes, slides, resizing, and two
 * transitions that shrink tag and star views into a header. Each call builds its animators, starts
 * them at once and keeps no state, so calling again while one runs starts a second set on the same
 * properties. Property animators reach setters by name, so target views must expose the matching
 * setter.
 */
package dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.norrizo.R
import com.norrizo.comm.getViewColor
import com.norrizo.comm.setGone
import com.norrizo.comm.show2

object ViewAnimations {

    /**
     * Alpha always restarts from 0, even on a visible view. The set's duration governs the single
     * animator.
     */
    fun fadeIn(view: View, duration: Long = 400) {
        val alpha = ObjectAnimator.ofPropertyValuesHolder(
            view, PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )
        AnimatorSet().apply {
            this.duration = duration
            playTogether(alpha)
            start()
        }
        view.show2()
    }

    /**
     * bgColor names an int color property on the view. It jumps to the error color and stays there
     * after the shake. The ten translation keyframes swing right and left with shrinking
     * amplitude, and the set's DecelerateInterpolator, applied to every child, makes the early
     * swings fastest.
     */
    fun shakeError(view: View, bgColor: String) {
        val color = view.getViewColor(R.color.btn_error)
        val interpolator: TimeInterpolator = DecelerateInterpolator()

        val shakeX = PropertyValuesHolder.ofFloat("translationX", 0f, 15f, -15f, 15f, -15f, 5f, -5f, 4f, -4f, 0f)
        val colorHolder = PropertyValuesHolder.ofInt(bgColor, color, color)

        val animator = ObjectAnimator.ofPropertyValuesHolder(view, shakeX, colorHolder)
        AnimatorSet().apply {
            duration = 400
            this.interpolator = interpolator
            playTogether(animator)
            start()
        }
    }

    /**
     * The view needs a laid-out View parent, because the parent's width is the start offset. A
     * null parent makes the cast throw, and a width of 0 leaves nothing to slide. Motion is linear
     * over 4 s by default.
     */
    fun slideInFromEnd(view: View, duration: Long = 4000) {
        val parentWidth = (view.parent as View).width.toFloat()
        val startX = parentWidth
        view.translationX = 0f
        ObjectAnimator.ofFloat(
            view, "translationX", startX, 0f
        ).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addListener(
                object : AnimatorListenerAdapter() {
                    // show2 runs when the animator actually starts, not when slideInFromEnd is
                    // called.
                    override fun onAnimationStart(animation: Animator) {
                        view.show2()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }
                }
            )
            start()
        }
    }

    /**
     * Scales from 90% to full size while fading in, over the same duration.
     */
    fun popIn(view: View, duration: Long = 500) {
        val s: Float = 0.9f
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", s, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", s, 1f)
        AnimatorSet().apply {
            this.duration = duration
            playTogether(scaleX, scaleY, alpha)
            view.show2()
            start()
        }
    }

    /**
     * Returns early when the view is already visible, so the enter animation is not replayed;
     * slideUpInSlow uses the same rule.
     */
    fun slideUpIn(view: View) {
        if (view.visibility==View.VISIBLE) return
        view.animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_enter)
        view.show2()
    }

    fun slideUpInSlow(view: View) {
        if (view.visibility==View.VISIBLE) return
        view.animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_enter_slow)
        view.show2()
    }

    /**
     * Only a visible view gets the exit animation before setGone.
     */
    fun slideDownOut(view: View) {
        if (view.visibility!=View.VISIBLE) return
        view.animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_out)
        view.setGone()
    }

    /**
     * Width grows to 1.05 and holds. Height grows to 1.08 and peaks at 1.15 on the last keyframe
     * before both return to 1, over 300 ms. The color jumps to the checked or unchecked color
     * through setCardBackgroundColor, so the view needs that setter, as CardView has.
     */
    fun bounceCheck(view: View, checked: Boolean) {
        val color = if (checked) R.color.item_check_y else R.color.item_check_n
        val colorX = view.getViewColor(color)
        val interpolator: TimeInterpolator = DecelerateInterpolator()

        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.05f, 1.05f, 1.05f, 1.05f,1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.08f, 1.08f, 1.08f, 1.15f,1f)
        val color1 = PropertyValuesHolder.ofInt("cardBackgroundColor",colorX,colorX)
        val back = ObjectAnimator.ofPropertyValuesHolder(view,color1)

        scaleX.interpolator = interpolator
        scaleY.interpolator = interpolator

        AnimatorSet().apply {
            duration = 300
            this.interpolator = interpolator
            playTogether(scaleX, scaleY, back)
            start()
        }
    }

    /**
     * The view must provide setProgress(int); the value runs from `from` to `to` over 500 ms.
     */
    fun animateProgress(view: View, from: Int, to: Int) {
        val color = PropertyValuesHolder.ofInt("progress", from, to)
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, color)
        animator.duration = 500
        animator.start()
    }

    /**
     * The offsets correct for the centre pivot: at scale 0.5 the visible box sits a quarter of the
     * width and height inside x and y. For a 200 by 80 view, x becomes leftX - 50 and y becomes
     * topY - 20, so the visible corner lands on the dimens. The view must already be laid out.
     */
    fun animateTags(view: View, v1: View, v2: View, v3: View, v4: View) {
        val topY = v1.context.resources.getDimension(R.dimen.tag_margin_top)
        val leftX = v1.context.resources.getDimension(R.dimen.tag_margin_left)
        val offY = view.height * 0.5f
        val offX = view.width * 0.5f / 2
        val animateDuration = 300L

        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f)
        val x = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat("x", leftX - offX),
            PropertyValuesHolder.ofFloat("y", topY - offY / 2)
        )
        AnimatorSet().apply {
            duration = animateDuration
            playTogether(scaleX, scaleY, x)
            start()
        }

        // v1 and v4 fade in while v2 and v3 fade out, all over 300 ms. The fade-in reaches only
        // 0.1 at its middle keyframe, and each holder is shared by two animators.
        val fadeInAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 0.1f, 1f)
        val fadeOutAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0.8f, 0f)
        val zoomInWord = ObjectAnimator.ofPropertyValuesHolder(v1, fadeInAlpha)
        val zoomOutTrad = ObjectAnimator.ofPropertyValuesHolder(v2, fadeOutAlpha)
        val zoomOutTone = ObjectAnimator.ofPropertyValuesHolder(v3, fadeOutAlpha)
        val zoomInPinyin = ObjectAnimator.ofPropertyValuesHolder(v4, fadeInAlpha)
        zoomInWord.duration = animateDuration
        zoomOutTrad.duration = animateDuration
        zoomOutTone.duration = animateDuration
        zoomInPinyin.duration = animateDuration
        zoomInWord.start()
        zoomOutTrad.start()
        zoomOutTone.start()
        zoomInPinyin.start()
    }

    /**
     * Each star shrinks to 0.418, and offY is half the height lost to scaling, so the visible top
     * lands on topY (height 100 gives offY 29.1). Stars sit at x 0, one and two star widths, all
     * using star1's height. The title goes 30 px past three star widths at scale 0.8.
     */
    fun animateStars(star1: View, star2: View, star3: View, titleView: View, hskLayout: View) {
        val topY = star1.context.resources.getDimension(R.dimen.star_margin_top)
        val star1X = star1.context.resources.getDimension(R.dimen.star_width)
        val offY = star1.height * 0.582f / 2

        animateScaleAndOffset(0.418f, topY, offY, star1,0f)
        animateScaleAndOffset(0.418f, topY, offY, star2, star1X)
        animateScaleAndOffset(0.418f, topY, offY, star3, star1X * 2)

        val scaleX0 = ObjectAnimator.ofFloat(titleView, "scaleX", 0.8f)
        val scaleY0 = ObjectAnimator.ofFloat(titleView, "scaleY", 0.8f)
        val x0 = ObjectAnimator.ofPropertyValuesHolder(titleView,
            PropertyValuesHolder.ofFloat("x", star1X * 3 + 30),
            PropertyValuesHolder.ofFloat("y", topY - 5)
        )
        AnimatorSet().apply {
            duration = 300
            playTogether(scaleX0, scaleY0, x0)
            start()
        }

        val showHsk = ObjectAnimator.ofPropertyValuesHolder(hskLayout, PropertyValuesHolder.ofFloat("alpha", 0f, 1f))
        showHsk.duration = 300
        showHsk.start()
    }

    private fun animateScaleAndOffset(scale: Float, topY: Float, offY: Float, view: View, x: Float) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale)
        val x0 = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat("x", x),
            PropertyValuesHolder.ofFloat("y", topY - offY)
        )
        AnimatorSet().apply {
            duration = 300
            playTogether(scaleX, scaleY, x0)
            start()
        }
    }

    // 高度调整动画
    fun animateHeight(view: View, endHeight: Int, duration: Long = 400) {
        // An unmeasured view reports height 0 and grows from there, and equal heights return
        // without animating.
        val startHeight: Int = view.height
        if (startHeight == endHeight) return

        ValueAnimator.ofInt(startHeight, endHeight)
            .setDuration(duration).apply {
                interpolator = DecelerateInterpolator()
                // Each frame writes layoutParams.height and requests layout, so layoutParams must
                // already exist. For example, 100 to 300 over 400 ms slows as it nears 300.
                addUpdateListener { animation ->
                    view.layoutParams.height = animation.animatedValue as Int
                    view.requestLayout()
                }
                start()
            }
    }

    /**
     * Works like animateHeight but on width, and the caller must supply a duration.
     */
    fun animateWidth(view: View, endWidth: Int, duration: Long) {
        val startWidth: Int = view.width
        if (startWidth == endWidth) return
        ValueAnimator.ofInt(startWidth, endWidth)
            .setDuration(duration).apply {
                interpolator = DecelerateInterpolator()
                addUpdateListener { animation ->
                    view.layoutParams.width = animation.animatedValue as Int
                    view.requestLayout()
                }
                start()
            }
    }

    /**
     * Grows from zero scale around the pivot while fading in over 300 ms; show2 runs after the set
     * starts.
     */
    fun zoomIn(view: View) {
        val scaleX0 = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
        val scaleY0 = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
        val showHsk = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 0f, 1f))
        AnimatorSet().apply {
            duration = 300
            playTogether(scaleX0, scaleY0, showHsk)
            start()
        }
        view.show2()
    }

    /**
     * Uses bounceCheck's scale keyframes stretched to 400 ms. The property named by bgColor takes
     * the success color and keeps it afterwards.
     */
    fun bounceSuccess(view: View, bgColor: String) {
        val color = view.getViewColor(R.color.btn_success)
        val interpolator: TimeInterpolator = DecelerateInterpolator()

        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.05f, 1.05f, 1.05f, 1.05f,1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.08f, 1.08f, 1.08f, 1.15f,1f)
        val colorHolder = PropertyValuesHolder.ofInt(bgColor, color, color)
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, colorHolder)

        scaleX.interpolator = interpolator
        scaleY.interpolator = interpolator

        AnimatorSet().apply {
            duration = 400
            this.interpolator = interpolator
            playTogether(scaleX, scaleY, animator)
            start()
        }
    }

}
