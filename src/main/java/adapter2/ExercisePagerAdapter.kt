/*
 * Supplies ViewPager2 with one fragment per exercise, plus an optional end page for type 1 or type
 * 2. Each exercise fragment is built from its exercise's template and configured through an
 * arguments Bundle. getItemCount decides from type and lastPageOffset whether the end page exists,
 * and createFragment maps any position past the exercise list to EndListenFragment or
 * EndReadFragment. Every exercise fragment receives the same answerCallBack, and the flags it
 * reads are copied into its Bundle at creation time.
 */
package adapter2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norrizo.bean.Exercise
import com.norrizo.bean.UserAnswer
import exercise.ui.EndListenFragment
import exercise.ui.EndReadFragment
import com.norrizo.comm.getTemplate
import util.UserPrefs

/**
 * Fragment适配器
 */
class ExercisePagerAdapter(
    activity: FragmentActivity,
    private val useBaseUrl: Boolean,
    models: List<Exercise>,
    private val baseUrl: String?,
    private val baseImageUrl: String?,
    private val isAnalysis: Boolean,
    private val isExam: Boolean,
    private val type: Int,
    private val lastPageOffset: Int?,
    private val unitId: Int = UserPrefs.getInt2("local_current_level", 1),
    private val answerCallBack: ((Exercise, UserAnswer) -> Unit) = fun(_: Exercise, _: UserAnswer) {},
) : FragmentStateAdapter(activity) {
    
    // This flag is read only inside createFragment, so a change affects fragments created
    // afterwards and not those already built.
    private var showAnalysisTime = true
    fun setShowAnalysisTime(showAnalysisTime: Boolean) {
        this.showAnalysisTime = showAnalysisTime
    }
    
    private val exercises = models
    
    override fun getItemCount(): Int {
        // One extra page is counted only for type 1 with lastPageOffset above 1, or for type 2
        // with lastPageOffset exactly 3. Example: 10 exercises, type 1 and offset 2 give 11 pages,
        // while offset 1 or a null offset gives 10.
        return when (lastPageOffset) {
            null -> {
                exercises.size
            }
            
            else -> when (type) {
                1 -> {
                    if (lastPageOffset > 1) exercises.size + 1 else exercises.size
                }
                
                2 -> {
                    if (lastPageOffset == 3) exercises.size + 1 else exercises.size
                }
                else -> {
                    exercises.size
                }
            }
        }
    }
    
    override fun createFragment(position: Int): Fragment {
        // Positions past the exercise list become the end page for type 1 or 2.
        val fragment = if (position >= exercises.size) {
            when (type) {
                1 -> {
                    EndListenFragment(unitId)
                }
                
                2 -> {
                    EndReadFragment(unitId)
                }
                
                else -> {
                    null
                }
            }
        } else {
            getTemplate(exercises[position].typeAdapter)
                .let {
                    it.arguments = Bundle().apply {
                        putSerializable("model", exercises[position])
                        // Fragments get an empty baseUrl both when useBaseUrl is false and when
                        // baseUrl is null.
                        if (useBaseUrl) {
                            putString("baseUrl", baseUrl ?: "")
                        } else {
                            putString("baseUrl", "")
                        }
                        putInt("index", position)
                        putBoolean("isAnalysis", isAnalysis) // 是否是答案显示
                        putBoolean("showAnalysisTime", showAnalysisTime) // 是否显示答案时间花的时间
                        putBoolean(
                            "isExam", isExam
                        ) // 当前是否是考试模式 true 是考试模式，false是练习模式
                        // This compares against itemCount rather than exercises.size, so with an
                        // end page the last exercise is not flagged. With 10 exercises plus the
                        // end page, itemCount is 11, and position 9 gives 9 >= 10, which is false.
                        putBoolean(
                            "isLastPage",
                            position >= itemCount - 1
                        ) // 是否是最后一条数据 true 是 false 否
                        putString("baseImageUrl", baseImageUrl ?: "")
                    }
                    
                    it.setAnswerCallback(answerCallBack)
                    
                    it
                }
        }
        
        // A position for which no fragment was chosen falls back to an empty Fragment instead of
        // null.
        return fragment ?: Fragment()
    }
}
