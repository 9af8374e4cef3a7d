/*
 * Animates falling images. Each spawned ImageView follows a random cubic curve from the top edge
 * to the bottom while fading, shrinking and rotating. When its animation ends, the view goes back
 * to a pool and a new one is spawned, so the number falling stays as started. startStars launches
 * the first starNumber spawns 60 ms apart on the main thread. isLive gates both spawning and
 * respawning; stop and onDetachedFromWindow clear it, and detaching also cancels the running sets.
 * The shared pathPosition buffer is reused by every frame listener, since spawning and animator
 * callbacks all run on the main thread.
 */
package com.norrizo.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.norrizo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FallView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    var x1 = 0f
    var x2 = 0f
    var y1 = 0f
    var y2 = 0f
    var startX = 0f
    var endX = 0f
    var startY = 0f
    var endY = 0f

    private val allImageViews = ArrayList<ImageView>()
    private  val recycledViews = ArrayList<ImageView>()
    var isLive = true

    val animatorSets = ArrayList<AnimatorSet>()

    var starNumber = 20
    var duration = 10000L
    var minDuration = 5000L
    private val pathPosition = FloatArray(2)

    private fun spawnStar() {
        if(!isLive){return }
        // (random*100) mod 9 picks one of the nine images: 0.57 gives 57, and 57 mod 9 is 3, so
        // fall4.
        val size = context.resources.getDimension(R.dimen.fall_size).toInt()
        val layoutParams = LayoutParams(size, size)
        val imageView = imageView
        val resID = intArrayOf(
            R.mipmap.fall1,
            R.mipmap.fall2,
            R.mipmap.fall3,
            R.mipmap.fall4,
            R.mipmap.fall5,
            R.mipmap.fall6,
            R.mipmap.fall7,
            R.mipmap.fall8,
            R.mipmap.fall9
        )[(Math.random() * 100).toInt() % 9]
        imageView.setImageResource(resID)
        addView(imageView, layoutParams)
        val animatorSet = AnimatorSet()
        animatorSets.add(animatorSet)
        // The start and end points are random across the width, at the top and bottom edges. The
        // control points sit at one and two thirds of the height with random x. All values come
        // from measuredWidth and measuredHeight, so a spawn before measuring puts every point at
        // 0.
        startX = measuredWidth * Math.random().toFloat()
        startY = 0f
        endX = measuredWidth * Math.random().toFloat()
        endY = measuredHeight.toFloat()
        x1 = measuredWidth * Math.random().toFloat()
        x2 = measuredWidth * Math.random().toFloat()
        y1 = endY / 3
        y2 = endY * 2 / 3
        val path = Path()
        path.moveTo(startX, startY)
        path.cubicTo(x1, y1, x2, y2, endX, endY)
        val pathMeasure = PathMeasure(path, false)
        // The duration is random up to this.duration and raised to minDuration when shorter: with
        // 10000 and 5000, a random 0.3 gives 3000, which runs as 5000. The rotation's direction
        // comes from the parity of the value before it is raised.
        val duration = (this.duration * Math.random()).toLong()
        val pathAnimator = ValueAnimator.ofFloat(0f, pathMeasure.length)
        val alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0.8f, 1f, 0.9f, 0.4f)
        val scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.8f)
        val scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.8f)
        val rotation = ObjectAnimator.ofFloat(
            imageView,
            "rotation",
            0f,
            270f * (if (duration % 2 == 0L) -1 else 1) * Math.random().toFloat()
        )
        // Each frame turns the distance along the path into a point and sets it as the
        // translation. The image has no layout rules, so it sits at the top-left and the
        // translation is its position here.
        pathAnimator.addUpdateListener { animation -> moveAlongPath(pathMeasure, this, imageView, animation) }
        animatorSet.play(pathAnimator).with(alphaAnimator).with(rotation).with(scaleXAnimator).with(scaleYAnimator)
        animatorSet.duration = if (duration < minDuration) minDuration else duration
        animatorSet.start()
        animatorSet.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Recycling and respawning happen only while live; after stop, a finished image
                // stays added.
                if (isLive){
                    animatorSets.remove(animatorSet)
                    removeView(imageView)
                    recycledViews.add(imageView)
                    spawnStar()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })

    }

    private fun moveAlongPath(
        pathMeasure: PathMeasure,
        fallView: FallView,
        imageView: ImageView,
        animation: ValueAnimator
    ) {
        val progress = animation.animatedValue as Float
        pathMeasure.getPosTan(progress, fallView.pathPosition, null)
        imageView.translationX = fallView.pathPosition[0]
        imageView.translationY = fallView.pathPosition[1]
    }


    /**
     * Takes a view from the recycled pool when one exists; otherwise creates one and keeps it in
     * allImageViews.
     */
    private val imageView: ImageView
        get() = if (recycledViews.isNotEmpty()) {
            val imageView = recycledViews[0]
            recycledViews.remove(imageView)
            imageView
        } else {
            allImageViews.add(ImageView(context))
            allImageViews[allImageViews.size - 1]
        }

    fun startStars(starNumber: Int) {
        this.starNumber = starNumber
        GlobalScope.launch(Dispatchers.Main) {
            var i = 0
            // Stops early once isLive turns false. After that, each spawned star keeps itself
            // going by respawning when it ends.
            while (i < starNumber && isLive) {
                i++
                delay(60)
                spawnStar()
            }
        }
    }

    fun stop(){
        isLive = false
    }

    override fun onDetachedFromWindow() {
        // isLive is cleared before cancelling, because cancel also fires onAnimationEnd, and that
        // would otherwise spawn new stars.
        isLive = false
        try {
            animatorSets.forEach { animatorSet: AnimatorSet -> animatorSet.cancel() }
        }catch(e:Exception){
            e.printStackTrace()
        }
        super.onDetachedFromWindow()
    }

}
