/*
 * Runs a staggered show or hide of five views on GuideInfoActivity's binding, and the show flag
 * fixed at construction chooses the direction. Each step loads either R.anim.bottom_alpha_in or
 * bottom_alpha_out into the view. It then changes the view's visibility with show2 or setGone and
 * suspends for 80 ms before moving to the next view. Hiding walks the views in the reverse of the
 * showing order, so the last view shown is the first one hidden. animate must be called from a
 * coroutine, and its five delays make one full run take about 400 ms.
 */
package com.norrizo.guide

import android.view.animation.AnimationUtils
import com.norrizo.R
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Shows or hides the study time and week selection views one after another, 80 ms apart.
 */
class RemindAnimator(
    private val show: Boolean,
    private val activity: GuideInfoActivity
) {

    suspend fun animate() {
        try {
            if (show) {
                activity.binding.studyTimeSelectMessage.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.bottom_alpha_in)
                activity.binding.studyTimeSelectMessage.show2()

                // delay is a cancellable suspension point, so cancelling the caller's coroutine
                // here stops the sequence and leaves the later views unchanged.
                delay(80)

                activity.binding.studyTimeSelectGridView.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.bottom_alpha_in)
                activity.binding.studyTimeSelectGridView.show2()

                delay(80)

                activity.binding.studyTimeLayout.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.bottom_alpha_in)
                activity.binding.studyTimeLayout.show2()

                delay(80)

                activity.binding.studyWeekSelectMessage.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.bottom_alpha_in)
                activity.binding.studyWeekSelectMessage.show2()

                delay(80)

                activity.binding.studyWeekSelectGridView.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.bottom_alpha_in)
                activity.binding.studyWeekSelectGridView.show2()

                // The trailing delay keeps the caller suspended until 80 ms after the last view
                // changes, not just until that change starts.
                delay(80)

            } else {
                // The reverse order starts with the week grid, the last view that the show branch
                // reveals.
                activity.binding.studyWeekSelectGridView.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.bottom_alpha_out)
                activity.binding.studyWeekSelectGridView.setGone()

                delay(80)

                activity.binding.studyWeekSelectMessage.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.bottom_alpha_out)
                activity.binding.studyWeekSelectMessage.setGone()

                delay(80)

                activity.binding.studyTimeLayout.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.bottom_alpha_out)
                activity.binding.studyTimeLayout.setGone()

                delay(80)

                activity.binding.studyTimeSelectGridView.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.bottom_alpha_out)
                activity.binding.studyTimeSelectGridView.setGone()

                delay(80)

                activity.binding.studyTimeSelectMessage.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.bottom_alpha_out)
                activity.binding.studyTimeSelectMessage.setGone()

                delay(80)
            }
        } catch (e: CancellationException) {
            // CancellationException is a subclass of Exception, so without this rethrow the catch
            // below would swallow it and cancellation would stop propagating.
            throw e
        } catch (e: Exception) {
            // Other failures land here and can leave only some views changed.
            e.printStackTrace()
        }
    }
}
