/*
 * Plays one-shot property animations on views passed in by callers: shakes, colour pops, moves,
 * fades, rotations, progress and height changes. Every function builds its animators, starts them
 * and returns nothing, so callers get no handle to cancel or listen. Most functions drive a named
 * property through ObjectAnimator's reflective setter lookup, so the target view must expose that
 * setter. Several functions mix translation holders with absolute x/y holders, and absolute x/y
 * holders given a single value start from the view's current position.
 */
package com.norrizo.utils

import com.norrizo.comm.getViewColor
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.norrizo.R
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setGone
import com.norrizo.comm.show2

object AnimUtil {


    /**
     * Property name for ObjectAnimator, which looks up setCardBackgroundColor(int) on the target;
     * optionsChecked passes it, and a view without that setter gets no colour change.
     */
    const val cardViewColor = "cardBackgroundColor"

    /**
     * The ten translationX keyframes are spread evenly over 500 ms, so each swing lasts about 55
     * ms (500 / 9). The swings shrink from ±15 px to ±4 px and end at 0, so the view returns to
     * its resting offset.
     */
    fun warn(view: View) {
        val propertyValuesHolder1 = PropertyValuesHolder.ofFloat(
            "translationX", 0f, 15f, -15f, 15f, -15f, 5f, -5f, 4f, -4f, 0f
        )
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder1)
        animator.duration = 500
        animator.start()
    }


    /**
     * bgColor names the colour property whose setter receives the colour. Its holder has the same
     * start and end value, so the colour jumps to the error colour at the first frame and stays
     * there instead of blending.
     */
    fun error(view: View, bgColor: String) {
        val fillColor = view.getViewColor(R.color.btn_error)
        val animatorInterpolator = DecelerateInterpolator()
        val propertyValuesHolder1 = PropertyValuesHolder.ofFloat(
            "translationX", 0f, 15f, -15f, 15f, -15f, 5f, -5f, 4f, -4f, 0f
        )
        val animator1 = ObjectAnimator.ofPropertyValuesHolder(
            view,
            propertyValuesHolder1,

            PropertyValuesHolder.ofInt(
                bgColor,
                fillColor, fillColor
            )
        )
        val animatorSet = AnimatorSet()
        // The set's duration and interpolator override animator1's own, so the shake runs in 400
        // ms, about 44 ms per keyframe gap, and decelerates.
        animatorSet.duration = 400
        animatorSet.interpolator = animatorInterpolator
        animatorSet.playTogether(
            animator1
        )
        animatorSet.start()
    }


    /**
     * Briefly enlarges the view and sets the success colour through the property named by bgColor.
     * Over 400 ms the five gaps are 80 ms each: scaleX holds at 1.05, while scaleY reaches 1.15 at
     * 320 ms before snapping back to 1 at 400 ms.
     */
    fun success(view: View, bgColor: String) {
        val fillColor = view.getViewColor(R.color.btn_success)
        val animatorInterpolator = DecelerateInterpolator()
        val animator1 =
            ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.05f, 1.05f, 1.05f, 1.05f, 1f)
        val animator2 =
            ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.08f, 1.08f, 1.08f, 1.15f, 1f)
        val animatorFillColor =
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofInt(
                    bgColor, fillColor, fillColor
                )
            )
        animator1.interpolator = animatorInterpolator
        animator2.interpolator = animatorInterpolator

        val animatorSet = AnimatorSet()
        animatorSet.duration = 400
        animatorSet.interpolator = animatorInterpolator
        animatorSet.playTogether(animator1, animator2, animatorFillColor)
        animatorSet.start()
    }

    /**
     * Translation starts from 0, so any existing translation is discarded on the first frame. The
     * move then uses ObjectAnimator's default interpolator over 400 ms.
     */
    fun successMove(view: View, floatY: Float, floatX: Float) {

        val propertyY = PropertyValuesHolder.ofFloat("translationY", 0f, floatY)
        val pvhY1 = PropertyValuesHolder.ofFloat("translationX", 0f, floatX)

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            pvhY1, propertyY
        )

        animator.duration = 400

        animator.start()
    }

    /**
     * Moves vertically by floatY while growing from 80% to full size. All three animators share
     * the set's 400 ms duration.
     */
    fun successMoveScale(view: View, floatY: Float) {
        val propertyY = PropertyValuesHolder.ofFloat("translationY", 0f, floatY)
        val pvhX =
            ObjectAnimator.ofFloat(
                view,
                "scaleX",
                0.8f, 1f
            )
        val pvhY =
            ObjectAnimator.ofFloat(
                view,
                "scaleY",
                0.8f, 1f
            )
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            propertyY
        )
        val animatorSet = AnimatorSet()
        animatorSet.duration = 400
        animatorSet.playTogether(
            pvhX, pvhY, animator
        )
        animatorSet.start()
    }

    /**
     * Same as successMoveScale, except the view grows from 1.0 to 1.5 and ends enlarged, because
     * nothing restores the scale.
     */
    fun successMoveScaleXSD(view: View, floatY: Float) {
        val propertyY = PropertyValuesHolder.ofFloat("translationY", 0f, floatY)
        val pvhX =
            ObjectAnimator.ofFloat(
                view,
                "scaleX",
                1.0f, 1.5f
            )
        val pvhY =
            ObjectAnimator.ofFloat(
                view,
                "scaleY",
                1.0f, 1.5f
            )
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            propertyY
        )

        val animatorSet = AnimatorSet()
        animatorSet.duration = 400
        animatorSet.playTogether(
            pvhX, pvhY, animator
        )
        animatorSet.start()
    }

    /**
     * Builds a permutation of indices and moves each view to the position of the view its index
     * maps to. The existing loop only guarantees that the permutation is not the identity, so some
     * views may stay put. For example, with three views the shuffle [0, 2, 1] leaves view 0 in
     * place and swaps views 1 and 2. With zero or one view the loop is skipped, and a single view
     * only fades.
     */
    fun warnReplaceMove(views: List<View>) {

        val arrayX = mutableListOf<Int>()
        views.forEachIndexed { index, view ->
            arrayX.add(index)
        }
        val savePlace = mutableListOf<Int>()
        savePlace.addAll(arrayX)
        arrayX.shuffle()
        // reshuffle until the order differs (only possible with two or more views)
        while (arrayX.size > 1 && arrayX == savePlace) {
            savePlace.clear()
            savePlace.addAll(arrayX)
            arrayX.shuffle()
        }

        views.forEachIndexed { index, view ->
            val targetView = views[arrayX[index]]
            // The offset is read from the target's current position when this view's turn comes in
            // the loop. For example, a view at y 100 targeting one at y 300 gets a y offset of
            // 200.
            val y = targetView.y - view.y
            val x = targetView.x - view.x
            val animatorAlpha = PropertyValuesHolder.ofFloat("alpha", 0.2f, 1f)
            val propertyX = PropertyValuesHolder.ofFloat("translationX", 0f, x)
            val propertyY = PropertyValuesHolder.ofFloat("translationY", 0f, y)
            // The single-value x and y holders animate from the view's current absolute position
            // to the target's, next to the translation holders in the same animator.
            val propertyNewY = PropertyValuesHolder.ofFloat("y", targetView.y)
            val propertyNewX = PropertyValuesHolder.ofFloat("x", targetView.x)
            val animator =
                ObjectAnimator.ofPropertyValuesHolder(
                    views[index],
                    *arrayOf(animatorAlpha, propertyY, propertyX,propertyNewY, propertyNewX
                    )
                )
            animator.duration = 400
            animator.start()
        }
    }

    /**
     * Moves the view to the absolute point (newX, newY) linearly over 2 seconds, alongside a
     * translation from 0 to the computed differences.
     */
    fun moveUserMyself(view: View, newX: Int, newY: Int) {
        val dy = view.y - newY
        val dx = view.x - newX
        val propertyY1 = PropertyValuesHolder.ofFloat("translationX", 0f, dx)
        val propertyY = PropertyValuesHolder.ofFloat("translationY", 0f, dy)
        val propertyNewY = PropertyValuesHolder.ofFloat("y", newY.toFloat())
        val propertyNewX = PropertyValuesHolder.ofFloat("x", newX.toFloat())
        val valAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            propertyY,
            propertyY1, propertyNewY, propertyNewX
        )
        valAnimator.interpolator = LinearInterpolator()
        valAnimator.duration = 2000
        valAnimator.start()
    }

    /**
     * The view must have a setProgress(int) setter, as ProgressBar does. The value is stepped as
     * an integer from progress to newProgress over 500 ms.
     */
    fun progress(view: View, progress: Int, newProgress: Int) {
        val propertyProgress = PropertyValuesHolder.ofInt(
            "progress",
            progress, newProgress
        )
        val animator =
            ObjectAnimator.ofPropertyValuesHolder(view, propertyProgress)
        animator.duration = 500
        animator.start()
    }

    /**
     * Fades the view in while sliding it from startY back to its resting translation of 0,
     * decelerating over 250 ms.
     */
    fun moveTranslationYAlpha(view: View, startY: Float) {
        val animatedInterpolator = DecelerateInterpolator()
        val y1 = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val pa = PropertyValuesHolder.ofFloat("translationY", startY, 0f)
        val objectAnimatorExplanation = ObjectAnimator.ofPropertyValuesHolder(
            view,
            y1, pa
        )
        objectAnimatorExplanation.interpolator = animatedInterpolator
        objectAnimatorExplanation.duration = 250
        objectAnimatorExplanation.start()
    }

    /**
     * x is left + translationX, so both holders write the view's translation. For example, with
     * left 100, translationX 20 and endX 50, x runs from 120 to 170.
     */
    fun moveTarget(view: View, endX: Float) {
        val animatedInterpolator = DecelerateInterpolator()
        val pa = PropertyValuesHolder.ofFloat("translationX", 0f, endX)
        val xVH =
            PropertyValuesHolder.ofFloat("x", view.x, view.x + endX)
        val objectAnimatorExplanation =
            ObjectAnimator.ofPropertyValuesHolder(view, pa, xVH)
        objectAnimatorExplanation.interpolator = animatedInterpolator
        objectAnimatorExplanation.duration = 250
        objectAnimatorExplanation.start()
    }

    /**
     * The horizontal twin of moveTranslationYAlpha: it fades in while sliding from startX to 0.
     */
    fun moveTranslationXAlpha(view: View, startX: Float) {
        val animatedInterpolator = DecelerateInterpolator()
        val y = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val pa = PropertyValuesHolder.ofFloat("translationX", startX, 0f)
        val objectAnimatorExplanation = ObjectAnimator.ofPropertyValuesHolder(
            view,
            y, pa
        )
        objectAnimatorExplanation.interpolator = animatedInterpolator
        objectAnimatorExplanation.duration = 250
        objectAnimatorExplanation.start()
    }

    /**
     * The visibility guard stops an already hidden view from replaying the exit animation. The
     * view-animation resource is attached to the view before setGone is called on it.
     */
    fun moveBottomOut(view: View) {
        if (view.visibility == View.VISIBLE) {
            val animate = AnimationUtils.loadAnimation(view.context, R.anim.bottom_out)
            view.animation = animate
            view.setGone()
        }

    }

    /**
     * The mirror of moveBottomOut: it runs only when the view is not already VISIBLE, then
     * attaches the enter animation and calls show2.
     */
    fun moveBottomIn(view: View) {
        if (view.visibility != View.VISIBLE) {
            val animate = AnimationUtils.loadAnimation(view.context, R.anim.bottom_enter)
            view.animation = animate
            view.show2()
        }

    }

    /**
     * Uses the same pop timing as success but shortened to 300 ms, with five gaps of 60 ms each.
     * The colour goes through cardViewColor: bg_e0 when checked, white otherwise.
     */
    fun optionsChecked(view: View, isChecked: Boolean) {
        val fillColor =
            view.getViewColor(if (isChecked) R.color.bg_e0 else R.color.white)
        val animatorInterpolator = DecelerateInterpolator()
        val animator1 =
            ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.05f, 1.05f, 1.05f, 1.05f, 1f)
        val animator2 =
            ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.08f, 1.08f, 1.08f, 1.15f, 1f)
        val animatorFillColor =
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofInt(
                    cardViewColor, fillColor, fillColor
                )
            )
        animator1.interpolator = animatorInterpolator
        animator2.interpolator = animatorInterpolator

        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.interpolator = animatorInterpolator
        animatorSet.playTogether(animator1, animator2, animatorFillColor)
        animatorSet.start()
    }

    /**
     * Spins one full turn per second at constant speed. RESTART with INFINITE repeats makes each
     * turn begin again at 0°, so the spin never ends by itself.
     */
    fun rotation(view: View) {
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        val linearInterpolator = LinearInterpolator()
        animator.interpolator = linearInterpolator
        animator.duration = 1000
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
    }

    /**
     * Shrinks view to half size and moves it to the tag margins, while v1 and v4 fade in and v2
     * and v3 fade out, all in 300 ms.
     */
    fun resultMove(
        view: View,
        v1: View,
        v2: View,
        v3: View,
        v4: View
    ) {
        val marginTop= v1.context.resources.getDimension(R.dimen.tag_margin_top)
        val marginLeft= v1.context.resources.getDimension(R.dimen.tag_margin_left)
       val y = view.height * 0.5f
        // This is a quarter of the width, which is how far the left edge moves inward when the
        // view is scaled to 0.5 around a centred pivot.
        val x = view.width * 0.5f / 2
        val animatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f)
        val animatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f)
        val propertyX = PropertyValuesHolder.ofFloat("x", marginLeft - x)
        // By operator precedence this is marginTop − height/4. For example, with a 400×200 view
        // the target is (marginLeft − 100, marginTop − 50). After the 0.5 scale around the centre,
        // the visible box starts at (marginLeft, marginTop).
        val propertyY = PropertyValuesHolder.ofFloat("y", marginTop-y / 2)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            propertyX,
            propertyY
        )
        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.playTogether(
            animatorScaleX, animatorScaleY, animator
        )
        animatorSet.start()

        val alphaAnimatorRight = PropertyValuesHolder.ofFloat("alpha", 0f, 0.1f, 1f)
        val alphaAnimatorWrong = PropertyValuesHolder.ofFloat("alpha", 1f, 0.8f, 0f)
        val animatorCorrectV = ObjectAnimator.ofPropertyValuesHolder(
            v1,
            alphaAnimatorRight

        )
        val animatorCorrect =
            ObjectAnimator.ofPropertyValuesHolder(v2, alphaAnimatorWrong)
        val animatorRemainingV = ObjectAnimator.ofPropertyValuesHolder(
            v3,
            alphaAnimatorWrong
        )
        val animatorRemaining =
            ObjectAnimator.ofPropertyValuesHolder(v4, alphaAnimatorRight)

        animatorCorrectV.duration = 300
        animatorCorrect.duration = 300
        animatorRemainingV.duration = 300
        animatorRemaining.duration = 300

        animatorCorrectV.start()
        animatorCorrect.start()
        animatorRemainingV.start()
        animatorRemaining.start()
    }

    /**
     * Shrinks three star views to 41.8% and lines them up one star_width apart. It also scales and
     * places the title to their right and fades in hskLayout, with each animation lasting 300 ms.
     */
    fun resultMoveStar(
        v1: View,
        v2: View,
        v3: View,
        titleView: View,
        hskLayout: View
    ) {
        val marginTop= v1.context.resources.getDimension(R.dimen.star_margin_top)
        val raw_width= v1.context.resources.getDimension(R.dimen.star_width)
       // 0.582 is 1 − scale, so y / 2 is how far the top edge moves down when the view shrinks to
       // 0.418 around its centre. For example, with height 100 the target y is marginTop − 29.1,
       // and the scaled star's top lands on marginTop.
       val y = v1.height * 0.582f
        val scale = 0.418f
        // The lambda starts its own AnimatorSet on each call, so the three stars animate in
        // parallel, each moving to the given absolute x.
        val animateScale = { target: View, margin: Float ->
            val animatorScaleX = ObjectAnimator.ofFloat(target, "scaleX", scale)
            val animatorScaleY = ObjectAnimator.ofFloat(target, "scaleY", scale)
            val propertyX = PropertyValuesHolder.ofFloat("x", margin)
            val propertyY = PropertyValuesHolder.ofFloat("y", marginTop-y / 2)
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                target,
                propertyX,
                propertyY
            )
            val animatorSet = AnimatorSet()
            animatorSet.duration = 300
            animatorSet.playTogether(
                animatorScaleX, animatorScaleY, animator
            )
            animatorSet.start()
        }
        animateScale(v1, 0f)
        animateScale(v2, raw_width)
        animateScale(v3, raw_width * 2)

        val animatorScaleX = ObjectAnimator.ofFloat(titleView, "scaleX", 0.8f)
        val animatorScaleY = ObjectAnimator.ofFloat(titleView, "scaleY", 0.8f)
        // The title's x is three star widths along plus 30 raw pixels, and its y is 5 raw pixels
        // above the star margin.
        val propertyX = PropertyValuesHolder.ofFloat("x", raw_width * 3 + 30)
        val propertyY = PropertyValuesHolder.ofFloat("y", marginTop-5)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            titleView,
            propertyX,
            propertyY
        )
        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.playTogether(
            animatorScaleX, animatorScaleY, animator
        )
        animatorSet.start()
        val animatorShow =
            ObjectAnimator.ofPropertyValuesHolder(
                hskLayout,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            )
        animatorShow.duration = 300
        animatorShow.start()
    }

    /**
     * Scale and alpha both start at 0, so the view grows and fades in from nothing over 300 ms.
     * show2 is called right after the set starts.
     */
    fun showStar(view: View) {
        val animatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1f)
        val animatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1f)
        val propertyAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            propertyAlpha
        )
        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.playTogether(
            animatorScaleX, animatorScaleY, animator
        )
        animatorSet.start()
        view.show2()
    }

    /**
     * Animates the layout height, not a scale transform, so surrounding views reflow on each
     * frame. The early return skips the animation when the height already matches. A view that has
     * not been laid out reports height 0 and animates from there.
     */
    fun scaleToHeight(view: View, end: Int, duration: Long = 400) {

        val startHeight = view.height
        if (startHeight == end) return
        val animator = ValueAnimator.ofInt(startHeight, end).setDuration(duration)
        animator.interpolator = DecelerateInterpolator()
        // Each frame writes the interpolated height, for example 200 → 500 over 400 ms. Then
        // requestLayout is called, because changing layoutParams alone does not trigger a new
        // measure.
        animator.addUpdateListener { animation ->
            view.layoutParams.height = animation.animatedValue as Int
            view.requestLayout()
        }
        animator.start()
    }


}
