/*
 * Shows a static reading-introduction page whose Next button hands submission to the host
 * activity. initView inflates a shared layout into contentLayout. Unless the host is
 * ExamTestActivity, it also adds a table that depends on level. level is read once from UserPrefs
 * when the fragment is built, and createAnalysisFragment passes the same value on. showExercise is
 * empty, so no exercise data reaches this page.
 */
package exercise.ui

import android.view.LayoutInflater
import android.view.View
import app.binding.EndReadBinding as EndRead3Binding
import app.binding.EndReadBinding2 as EndRead4Binding
import app.binding.EndRead5Binding
import app.binding.EndRead6Binding
import app.binding.FEndReadBinding
import com.norrizo.bean.Exercise
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.logDebugFragment
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.exam.ExamActivity
import com.norrizo.exam.ExamTestActivity
import com.norrizo.passhsk.BngExamActivity
import util.UserPrefs

/**
 * The default reads "local_current_level" when the fragment is constructed and falls back to 1.
 */
class EndReadFragment(private val level: Int = UserPrefs.getInt2("local_current_level", 1)) : BaseTopicFragment() {

    /**
     * Reuses this fragment's level so the analysis copy shows the same table.
     */
    override fun createAnalysisFragment(): BaseTopicFragment = EndReadFragment(level)

    override fun showExercise(model: Exercise?) {

    }

    override fun initView(v: View) {
        val binding = requireBinding()
        val contentLayout = binding.contentLayout
        // Inflated with attachToParent set to false and then added explicitly, so contentLayout
        // gets exactly one copy.
        val commonBinding = FEndReadBinding.inflate(LayoutInflater.from(contentLayout.context), contentLayout, false)
        contentLayout.addView(commonBinding.root)
        // Inside ExamTestActivity the whole table area is hidden and no level table is added.
        when (activity) {
            is ExamTestActivity -> {
                commonBinding.tableLayout.visibility = View.GONE
            }
            else -> {
                // level-specific table goes into the table container
                val tableContent = commonBinding.tableContent
                // Only levels 3 to 6 have a table. Any other level, including the default 1,
                // leaves tableContent empty.
                when (level) {
                    3 -> tableContent.addView(
                        EndRead3Binding.inflate(LayoutInflater.from(tableContent.context), tableContent, false).root
                    )
                    4 -> tableContent.addView(
                        EndRead4Binding.inflate(LayoutInflater.from(tableContent.context), tableContent, false).root
                    )
                    5 -> tableContent.addView(
                        EndRead5Binding.inflate(LayoutInflater.from(tableContent.context), tableContent, false).root
                    )
                    6 -> tableContent.addView(
                        EndRead6Binding.inflate(LayoutInflater.from(tableContent.context), tableContent, false).root
                    )
                }
            }
        }
        // The host type is checked at click time. Each known host has its own submit method, and
        // two of them also log an analytics event.
        commonBinding.nextWrite.setOnClickListener { _ ->
            when (val act = activity) {
                is ExamActivity -> {
                    act.confirmSubmit()
                    logAnalyticsEventFragment("Self_Test_EnterReadingIntroduction")
                }
                is ExamTestActivity -> {
                    act.submitCurrentCategory()
                }
                is BngExamActivity -> {
                    act.checkAndSubmit()
                    logAnalyticsEventFragment( "Courses_Test_ReadingIntroduction_Next")
                }
                else -> {
                    // An unrecognised or missing host only writes a debug log, so the tap does
                    // nothing else.
                    this.logDebugFragment("${EndReadFragment::class.java.name} 未配置类型 ${act?.javaClass?.name}")
                }
            }
        }
    }
}
