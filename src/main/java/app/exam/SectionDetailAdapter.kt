/*
 * Renders the nested score rows inside an expanded section, one per Section item, with the name,
 * truncated scores and a score bar coloured at the 60% mark as in SectionAdapter. Styling that
 * does not vary per item, such as the background and the visible point marker, is applied only
 * when a row is first inflated.
 */
package app.exam

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.ExerciseAdapter2
import app.binding.ExamResultItemBinding
import com.norrizo.R
import com.norrizo.bean.Section
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import util.UserPrefs

class SectionDetailAdapter(ctx: Context, ms: ArrayList<Any?>) : ExerciseAdapter2(ctx, ms) {
    private val context4 = ctx
    private val scoreFormat =context4.getString(R.string.score_format)
    /**
     * Night mode is read once, when the adapter is built, so a mode change applies only to
     * adapters created afterwards.
     */
    private val darkMode = UserPrefs.isNightMode()
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            ExamResultItemBinding.inflate(LayoutInflater.from(parent.context)).let {
                // The background colour is picked by the night-mode flag, and a reused row keeps
                // the colour it was inflated with.
                it.root.setBackgroundColor(if(darkMode)Color.parseColor("#222223") else Color.parseColor("#F7F8F8"))
                it.seekBar.isEnabled=false
                it.name.setTextColor(Color.parseColor("#6C7275"))
                it.pointStatusIcon.setGone()
                it.point.show2()
                it.point.visibility=View.VISIBLE
                it.pointStatusIcon.visibility=View.GONE
                it
            }
        } else {
            ExamResultItemBinding.bind(convertView)
        }

        val section = (modelList?.get(position) as Section?)
        binding.name.text =section?.name
        binding.totalScoreView.text = "/${String.format(scoreFormat, section?.total_score?.toInt() ?: 0)}"
        binding.answerScoreView.text = section?.answer_score?.toInt().toString()
       val allScore = section?.total_score ?: 0.0
        val nowScore = section?.answer_score ?: 0.0
        if (allScore>0 && nowScore / (allScore) >= 0.6) {
            binding.seekBar.progressDrawable = ContextCompat.getDrawable(context4, R.drawable.seekbar_success)
            binding.seekBar.thumb = ContextCompat.getDrawable(context4, R.drawable.bg_progress_success)
        } else {
            binding.seekBar.progressDrawable = ContextCompat.getDrawable(context4, R.drawable.seekbar_error)
            binding.seekBar.thumb = ContextCompat.getDrawable(context4, R.drawable.bg_progress_error)
        }
        // Scaled by 100: a total of 15 and an answer of 8.5 give progress 850 of max 1500. Since
        // 8.5 / 15 is under 0.6, the error drawables apply.
        binding.seekBar.max = (allScore * 100).toInt()
        binding.seekBar.progress=(nowScore * 100).toInt()

        return binding.root

    }
}
