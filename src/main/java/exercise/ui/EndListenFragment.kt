/*
 * Shows the closing introduction for the listening section inside a topic fragment's content area.
 * initView inflates the main layout into the inherited content container, then adds a table chosen
 * by level, except under ExamTestActivity, where the table is hidden. The Next button hands
 * control back to whichever exam activity hosts the fragment. The level comes from the
 * constructor, and createAnalysisFragment carries it into its copy.
 */
package exercise.ui

import app.binding.EndListen1Binding
import app.binding.EndListenBinding as EndListen2Binding
import app.binding.EndListenBinding2 as EndListen3Binding
import app.binding.EndListen4Binding
import app.binding.EndListenBinding3 as EndListen5Binding
import app.binding.EndListen6Binding
import app.binding.EndListenBinding4 as FEndListenBinding
import android.view.LayoutInflater
import android.view.View
import com.norrizo.bean.Exercise
import com.norrizo.comm.logAnalyticsEventFragment
import com.norrizo.comm.logDebugFragment
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.exam.ExamActivity
import com.norrizo.exam.ExamTestActivity
import com.norrizo.passhsk.BngExamActivity
import util.UserPrefs

/**
 * The default argument reads the stored preference on each construction that omits a level,
 * passing 1 as the fallback.
 */
class EndListenFragment(private val level: Int = UserPrefs.getInt2("local_current_level", 1)
) : BaseTopicFragment() {


    override fun createAnalysisFragment(): BaseTopicFragment {
        // Passes level explicitly so the analysis copy shows the same table even if the stored
        // preference has changed since.
        return EndListenFragment(level)
    }

    override fun showExercise(model: Exercise?) {
    }

    override fun initView(v: View) {
        // Inside apply the name binding still means the fragment's inherited binding, because the
        // local val is not declared yet. After this statement binding refers to the new layout, so
        // tableLayout, tableContent and nextRead below all come from it. Inflating with
        // attachToRoot false and then calling addView attaches the root exactly once.
        val binding = FEndListenBinding.inflate(LayoutInflater.from(binding.contentLayout.context),
                binding.contentLayout,
                false).apply {
            binding.contentLayout.addView(root)
        }


        if (activity is ExamTestActivity) {
            binding.tableLayout.visibility = View.GONE
        } else {
            // Each level has its own listening introduction table
            when (level) {
                // Levels outside 1 to 6 match no branch, so tableContent stays empty while
                // tableLayout remains visible.
                1 -> {
                    EndListen1Binding.inflate(LayoutInflater.from(binding.tableContent.context),
                            binding.tableContent,
                            false)
                            .apply {
                                binding.tableContent.addView(root)
                            }
                }
                2 -> {
                    EndListen2Binding.inflate(LayoutInflater.from(binding.tableContent.context),
                            binding.tableContent,
                            false)
                            .apply {
                                binding.tableContent.addView(root)
                            }
                }
                3 -> {
                    EndListen3Binding.inflate(LayoutInflater.from(binding.tableContent.context),
                            binding.tableContent,
                            false)
                            .apply {
                                binding.tableContent.addView(root)
                            }
                }
                4 -> {
                    EndListen4Binding.inflate(LayoutInflater.from(binding.tableContent.context),
                            binding.tableContent,
                            false)
                            .apply {
                                binding.tableContent.addView(root)
                            }
                }
                5 -> {
                    EndListen5Binding.inflate(LayoutInflater.from(binding.tableContent.context),
                            binding.tableContent,
                            false)
                            .apply {
                                binding.tableContent.addView(root)
                            }
                }
                6 -> {
                    EndListen6Binding.inflate(LayoutInflater.from(binding.tableContent.context),
                            binding.tableContent,
                            false)
                            .apply {
                                binding.tableContent.addView(root)
                            }
                }
            }
        }

        // Dispatches on the host activity's type; explicit casts are needed because activity is a
        // property and cannot be smart-cast. The ExamActivity and BngExamActivity branches submit
        // and then log an analytics event, and ExamTestActivity only submits. Any other host,
        // including a null activity after detaching, only gets a debug log naming this class and
        // the host's class.
        binding.nextRead.setOnClickListener { view ->
            when (activity) {
                is ExamActivity -> {
                    (activity as ExamActivity).confirmSubmit()
                    logAnalyticsEventFragment(
                            "Self_Test_ListeningIntroduction_ClickNext"
                    )
                }
                is ExamTestActivity -> {
                    (activity as ExamTestActivity).submitCurrentCategory()
                }
                is BngExamActivity -> {
                    (activity as BngExamActivity).checkAndSubmit()
                    logAnalyticsEventFragment(
                            "Courses_Test_ListeningIntroduction_Next"
                    )
                }
                else -> {
                    logDebugFragment(
                            "${EndListenFragment::class.java.name} 未配置类型 ${activity?.javaClass?.name}"
                    )
                }
            }
        }

    }
}
