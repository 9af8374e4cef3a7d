/*
 * Draws each exercise of a report grid as a numbered circle whose ring, text color and label
 * background show whether it is unfinished or how well it scored. getView inflates or rebinds a
 * ReportCircleItemBinding, gets a percentage from calculatePercent and picks orange, green, pink
 * or gray styling. Tapping a circle fills the shared ExamSessionHolder with config and
 * analyzeList, then opens HSKKAnalyzeActivity with the tapped position. The holder is filled
 * before the activity starts. All colors and drawables are resolved once, at construction, from
 * the night-mode preference, so a theme change is not picked up while this adapter lives.
 */
package report

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.ReportCircleItemBinding
import app.drawable.DrawableHelper
import app.speech.ExamSessionHolder
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.VCConfig
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.hskk.HSKKAnalyzeActivity
import util.UserPrefs

class ExerciseReportAdapter(ctx: Context, private val lessonId: String, private val hskkId: String, private val exercises: java.util.ArrayList<Exercise>?,
                            private val config: VCConfig?, private val analyzeList: java.util.ArrayList<Exercise>?, private val offset: Int) : ExerciseAdapter2(ctx, exercises) {

    private val context6 = ctx
    private val isDarkMode = UserPrefs.isNightMode()

    private val pinkColor = Color.parseColor(if (isDarkMode) "#F55769" else "#FFABB5")
    private val greenColor = Color.parseColor(if (isDarkMode) "#4DC86C" else "#A3E5B4")
    private val grayColor = Color.parseColor(if (isDarkMode) "#333E4B" else "#EEEFF2")
    private val grayTextColor = Color.parseColor(if (isDarkMode) "#59FFFFFF" else "#C0C6CE")
    private val pinkBackground = DrawableHelper.roundedSolid(if(isDarkMode) "#1AF55769" else "#FFE4E7", 1000f)
    private val greenBackground = DrawableHelper.roundedSolid(if(isDarkMode) "#285E36" else "#E5FAEA", 1000f)
    private val grayBackground = DrawableHelper.roundedSolid(if(isDarkMode) "#151A20" else "#00000000", 1000f)

    private val orangeProgressColor = Color.parseColor("#26FEAC2B")
    private val orangeTextColor = Color.parseColor("#FEAC2B")
    private val orangeBackground = DrawableHelper.roundedSolid("#26FEAC2B", 1000f)

    private var strokeWidth = 2f
    
    /**
     * Returns answer_score as a percentage of total_score, for example 42 of 60 gives 70.0. It
     * returns -1.0 as a "not scored" marker when the exercise, its record or a positive total is
     * missing. Callers treat any negative value as that marker.
     */
    private fun calculatePercent(ex: Exercise?): Double {
        val total = ex?.localUserRecord?.total_score ?: 0.0
        return if (total > 0.0) {
            ((ex?.localUserRecord?.ai_data?.answer_score ?: 0.0) * 100 / total)
        } else {
            -1.0 
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Only newly inflated views get the dark track color and the default pink progress. A
        // recycled view is rebound instead, and every branch below sets its progress color again
        // anyway.
        val binding: ReportCircleItemBinding = if (convertView == null) {
            ReportCircleItemBinding.inflate(LayoutInflater.from(parent.context)).also {
                if (isDarkMode) it.reportItemProgressView.setBgColor(Color.parseColor("#151A20"))
                it.reportItemProgressView.setProgressColor(Color.parseColor("#FFABB5"))
            }
        } else {
            ReportCircleItemBinding.bind(convertView)
        }

        try {
            // A position outside the list throws here and is swallowed by the catch below. A
            // recycled view then comes back still showing the previous item's content.
            val ex = (exercises)?.get(position)
            val percent: Double = calculatePercent(ex)
            // Status 0 takes precedence over the score: the item is orange with the tip icon
            // whatever its percentage. Otherwise 60 and above is green, 0 to under 60 is pink, and
            // the -1 marker is gray. For example, 59.9 is pink.
            if (ex != null && ex.status == 0) {
                binding.iconView.show2()
                binding.iconView.setImageResource(R.mipmap.essay_exam_tips2)
                binding.reportItemProgressView.setProgressColor(orangeProgressColor)
                binding.reportItemNumView.setTextColor(orangeTextColor)
                binding.reportItemNumView.background = orangeBackground
            } else {
                binding.iconView.setGone()
                if (percent >= 60) {
                    binding.reportItemProgressView.setProgressColor(greenColor)
                    binding.reportItemNumView.setTextColor(greenColor)
                    binding.reportItemNumView.background = greenBackground
                } else {
                    if (percent >= 0) {
                        binding.reportItemProgressView.setProgressColor(pinkColor)
                        binding.reportItemNumView.setTextColor(pinkColor)
                        binding.reportItemNumView.background = pinkBackground
                    } else {
                        binding.reportItemProgressView.setProgressColor(grayColor)
                        binding.reportItemNumView.setTextColor(grayTextColor)
                        binding.reportItemNumView.background = grayBackground
                    }
                }
            }
            // Shown numbers are 1-based and shifted by offset; position 0 with offset 10 shows
            // "11".
            binding.reportItemNumView.text = "${position + offset + 1}"
            // Unscored items draw a full ring, which appears in the gray progress color chosen
            // above.
            if (percent < 0) {
                binding.reportItemProgressView.updateProgress(100f, false, strokeWidth)
            } else {
                binding.reportItemProgressView.updateProgress(percent.toFloat(), false, strokeWidth)
            }

            // The listener is replaced on every bind, so it captures the current position. The
            // holder's list is cleared before analyzeList is added, so a null analyzeList leaves
            // it empty. The "index" extra is the raw position, without offset.
            binding.reportItemView.setOnClickListener {
                ExamSessionHolder.setConfig(config)
                ExamSessionHolder.exercises.clear()
                analyzeList?.let { ExamSessionHolder.exercises.addAll(it) }

                val args = Bundle()
                args.putInt("index", position)
                args.putString("lessonId", lessonId)
                args.putString("hskk_id", hskkId)
                it.context.startActivityWithBundle(HSKKAnalyzeActivity::class.java, args)
            }
        } catch (e: Exception) { e.printStackTrace() }

        return binding.root
    }
}
