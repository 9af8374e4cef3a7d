/*
 * Draws one progress ring per exercise of a report, coloured and filled by the percentage score
 * from each exercise's local record and labelled with its number across sections, and opens the
 * analysis screen on tap. computeScore turns a record into a percentage or -1, and bindItem picks
 * one of four colour bands from that value. openAnalysis hands this adapter's exercises and VC
 * config to ExamSessionHolder before starting the analysis activity. A null list gives zero rows.
 */
package com.norrizo.hskk.adapter

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.ReportCircleItemBinding as AdapterReportCircleBinding
import app.drawable.DrawableHelper
import app.speech.ExamSessionHolder
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.VCConfig
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.hskk.HSKKAnalyzeActivity
import binding.ViewBindingAdapter
import util.UserPrefs

class ReportCircleAdapter(
    private val dataList: ArrayList<Exercise>?,
    private val lessonId: String,
    private val hskkId: String,
    private val temVCConfig: VCConfig? = null,
    private val sectionOffset: Int = 0
) : ViewBindingAdapter<AdapterReportCircleBinding>(AdapterReportCircleBinding::inflate) {

    private val night = UserPrefs.isNightMode()
    private var strokeWidth = 2F
    private val progressColors = intArrayOf(
        Color.parseColor(if (night) "#F55769" else "#FFABB5"),
        Color.parseColor(if (night) "#4DC86C" else "#A3E5B4"),
        Color.parseColor(if (night) "#333E4B" else "#EEEFF2"),
        Color.parseColor(if (night) "#3B678F" else "#8DC9FF"),
        Color.parseColor(if (night) "#59FFFFFF" else "#C0C6CE"),
        Color.parseColor("#3FA2FB")
    )
    private val bgColors = arrayOf(
        DrawableHelper.roundDrawableF(if (night) "#1AF55769" else "#FFE4E7", 1000F),
        DrawableHelper.roundDrawableF(if (night) "#285E36" else "#E5FAEA", 1000F),
        DrawableHelper.roundDrawableF(if (night) "#1A3FA2FB" else "#DDEFFF", 1000F)
    )
    private val emptyBg = DrawableHelper.roundDrawableF(if (night) "#151A20" else "#00000000", 1000F)

    /**
     * Sets a default progress colour once per view, which bindItem overrides for every row; in
     * night mode the ring background is also darkened.
     */
    override fun onBindingCreated(item: AdapterReportCircleBinding, parent: ViewGroup) {
        if (night) {
            item.reportItemProgressView.setBgColor(Color.parseColor("#151A20"))
        }
        item.reportItemProgressView.setProgressColor(Color.parseColor("#FFABB5"))
    }

    override fun bindItem(item: AdapterReportCircleBinding, position: Int) {
        try {
            val exercise = dataList?.get(position)
            val score = exercise.computeScore()
            // Score 80 and above uses the second colour set, 60 to under 80 a blue set, and 0 to
            // under 60 the first set. Any negative score, such as the -1 of an unscored exercise,
            // uses a neutral set with emptyBg. For example, 75 takes progressColors[3], text
            // colour progressColors[5] and bgColors[2].
            when {
                score >= 80 -> {
                    item.reportItemProgressView.setProgressColor(progressColors[1])
                    item.reportItemNumView.setTextColor(progressColors[1])
                    item.reportItemNumView.background = bgColors[1]
                }
                score >= 60 -> {
                    item.reportItemProgressView.setProgressColor(progressColors[3])
                    item.reportItemNumView.setTextColor(progressColors[5])
                    item.reportItemNumView.background = bgColors[2]
                }
                score >= 0 -> {
                    item.reportItemProgressView.setProgressColor(progressColors[0])
                    item.reportItemNumView.setTextColor(progressColors[0])
                    item.reportItemNumView.background = bgColors[0]
                }
                else -> {
                    item.reportItemProgressView.setProgressColor(progressColors[2])
                    item.reportItemNumView.setTextColor(progressColors[4])
                    item.reportItemNumView.background = emptyBg
                }
            }
            // The tip icon appears only for a scored exercise whose status is not 1.
            if (score >= 0) {
                if (exercise?.status == 1) {
                    item.iconView.setGone()
                } else {
                    item.iconView.setImageResource(R.mipmap.essay_exam_tips2)
                    item.iconView.show2()
                }
            } else {
                item.iconView.setGone()
            }
            // sectionOffset continues numbering from earlier sections: position 0 with offset 5
            // shows 6.
            item.reportItemNumView.text = (position + 1 + sectionOffset).toString()
            // A negative score draws a full ring in the neutral colour instead of an empty one.
            if(score < 0) {
                item.reportItemProgressView.updateProgress(100F, false, strokeWidth)
            } else {
                item.reportItemProgressView.updateProgress(score.toFloat(), false, strokeWidth)
            }

            item.reportItemView.setOnClickListener { view ->
                openAnalysis(position, view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Score as a percentage of the total, or -1 when there is nothing to score.
    private fun Exercise?.computeScore() : Double {
        val total = this?.localUserRecord?.total_score ?: -1.0
        // Total 50 and answer 40 give 40 * 100 / 50 = 80. Total 0 gives 0 rather than dividing by
        // zero. A missing record gives total -1 and so -1. A missing answer score with total 50
        // gives 0.
        return when {
            total.isNaN() || total < 0 -> -1.0
            total == 0.0 -> 0.0
            else -> {
                (this?.localUserRecord?.ai_data?.answer_score ?: 0.0) * 100 / total
            }
        }
    }

    private fun openAnalysis(position: Int, view: View) {
        // ExamSessionHolder is shared state, so its exercise list is cleared before refilling,
        // which keeps exercises of an earlier report out; the index passed is the row position
        // without sectionOffset.
        ExamSessionHolder.setConfig(temVCConfig)
        ExamSessionHolder.exercises.clear()
        dataList?.let { ExamSessionHolder.exercises.addAll(it) }
        val bundle = Bundle()
        bundle.putInt("index", position)
        bundle.putString("lessonId", lessonId)
        bundle.putString("hskk_id", hskkId)
        view.context.startActivityWithBundle(HSKKAnalyzeActivity::class.java, bundle)
    }

    override fun getItemCount(): Int = dataList?.size ?: 0

}
