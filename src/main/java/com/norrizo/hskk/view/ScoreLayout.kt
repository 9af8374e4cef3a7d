/*
 * Shows a score against its total as formatted text and as a seek bar animated from zero, coloured
 * by the score ratio.
 */
package com.norrizo.hskk.view

import com.norrizo.comm.formatDouble
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.ScoreLayoutBinding
import com.norrizo.R
import dialog.ViewAnimations

class ScoreLayout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    private val binding =
        ScoreLayoutBinding.inflate(LayoutInflater.from(this.context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * Does nothing when totalScore is zero or negative, which also avoids dividing by zero.
     */
    fun setScore(score: Double, totalScore: Double) {
        if(totalScore > 0){
            var ratio = score/totalScore
            // Below 0.6 gets error styling and 0.8 or above gets success styling. A ratio in
            // between, such as 7 of 10 giving 0.7, keeps whatever drawables and colour the bar
            // already has.
            if( ratio < .6 ){
                binding.seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_error)
                binding.seekBar.thumb = ContextCompat.getDrawable(context, R.drawable.bg_progress_error)
                binding.scoreView.setTextColor(Color.parseColor("#F76B7B"))
            }else if(ratio >= .8){
                binding.seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seekbar_success)
                binding.seekBar.thumb = ContextCompat.getDrawable(context, R.drawable.bg_progress_success)
                binding.scoreView.setTextColor(Color.parseColor("#5CD47A"))
            }
            binding.scoreView.text = formatDouble(score)
            binding.scoreTotalView.text = context.getString(R.string.score_message_total_format)
                .format(formatDouble(totalScore))
            // Values are scaled by 100 before truncating to Int, so two decimals survive; 7.5 of
            // 10 gives max 1000 and progress 750.
            binding.seekBar.max = (totalScore*100).toInt()
            ViewAnimations.animateProgress(binding.seekBar, 0, (score*100).toInt())
        }
    }
}
