/*
 * Handles the choice from a dialog about leaving the writing task. Index 1 confirms: it stops the
 * fragment's timer, hides the read-time view and switches the fragment to its submitted state. Any
 * other index only logs a cancel. The analytics event name depends on whether the host context is
 * a SectionStartActivity or a BngExamActivity.
 */
package exercise.ui

import app.binding.SubjectTemplateSxtBinding
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.setGone
import com.norrizo.passhsk.BngExamActivity
import com.norrizo.passhsk.SectionStartActivity
import dialog.DialogHelper

internal class WritingExitListener(
    private val fragment: SubjectWritingFragment,
    private val binding: SubjectTemplateSxtBinding
) :
    DialogHelper.ItemSelectListener {
    override fun onItemSelected(i: Int) {
        if (i == 1) {
            if (fragment.context is SectionStartActivity || fragment.context is BngExamActivity) {
                fragment.logAnalyticsEventFragment("Courses_Test_Writing_NoGoBack_Confirm"
                )
            } else {
                fragment.logAnalyticsEventFragment("Self_Test_SummarizeText_NoGoBack_Confirm"
                )
            }
            // Unsubscribing first stops timer callbacks from touching the view after it is hidden.
            fragment.timerAction?.unsubscribe()
            binding.readTimeView.setGone()
            fragment.showSubmittedState()
        } else {
            if (fragment.context is SectionStartActivity || fragment.context is BngExamActivity) {
                fragment.logAnalyticsEventFragment("Courses_Test_Writing_NoGoBack_Cancel"
                )
            } else {
                fragment.logAnalyticsEventFragment("Self_Test_SummarizeText_NoGoBack_Cancel"
                )
            }
        }
    }
}
