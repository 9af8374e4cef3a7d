/*
 * Shows HomeworkLesson entries as a vertical run of rows, each with connector lines, a status icon
 * and either a progress bar or a finished marker. Tapping a row opens HomeWorkLessonDetailActivity
 * with the lesson id. Bar colors are set in onBindingCreated, while bindItem sets the visibility
 * of each line, icon, bar and marker on every bind, so reused rows do not keep another lesson's
 * state.
 */
package com.norrizo.homework.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import binding.ViewBindingAdapter
import com.norrizo.R
import com.norrizo.bean.HomeworkLesson
import com.norrizo.comm.setGone
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithExtra
import app.binding.HomeworkLessonItemBinding as AdapterHomeworkLessonItemBinding
import com.norrizo.homework.HomeWorkLessonDetailActivity

class HomeworkLessonItemAdapter(
    private val items: ArrayList<HomeworkLesson>
) : ViewBindingAdapter<AdapterHomeworkLessonItemBinding>(AdapterHomeworkLessonItemBinding::inflate) {

    override fun getItemCount() = items.size

    private fun openLessonDetail(lesson: HomeworkLesson, view: View) {
        view.context.startActivityWithExtra(HomeWorkLessonDetailActivity::class.java, "id", lesson.id ?: "")
    }

    /**
     * Colors are applied here and not in bindItem, which only changes the progress value and the
     * visibility.
     */
    override fun onBindingCreated(binding: AdapterHomeworkLessonItemBinding, parent: ViewGroup) {
        setupProgressColors(binding, parent)
    }

    fun setupProgressColors(binding: AdapterHomeworkLessonItemBinding, parent: ViewGroup) {
        binding.progress.setProgressColor(Color.parseColor("#3FA2FB"))
        binding.progress.setBgColor(Color.parseColor("#E9ECEC"))
    }

    override fun bindItem(binding: AdapterHomeworkLessonItemBinding, position: Int) {
        try {
            val lesson = items[position]

            binding.root.setOnClickListener {
                openLessonDetail(lesson,it)
            }

            binding.lessonNameView.text = lesson.name ?: ""
            // Connector lines are hidden above the first and below the last item
            binding.line1View.setVisibleIf(position > 0)
            // With three items, position 0 hides line1, position 2 hides line2, and position 1
            // shows both.
            binding.line2View.setVisibleIf(position < items.size - 1)

            // Active takes precedence over completion. Active true with progress 100 shows the
            // active icon, active null with progress 100 shows the finished icon, and anything
            // else hides the icon. A progress of 120 hides the icon but still shows the finished
            // marker below.
            if (lesson.active == true) {
                binding.statusIconView.setImageResource(R.mipmap.home_work_active)
                binding.statusIconView.show2()
            } else if (lesson.progress == 100) {
                binding.statusIconView.setImageResource(R.mipmap.home_work_finished1)
                binding.statusIconView.show2()
            } else {
                binding.statusIconView.setGone()
            }

            // A null progress counts as 0. Progress of 100 or more shows the finished marker and
            // hides the bar, 40 shows the bar at 40, and 0 or less hides both.
            val progress = lesson.progress ?: 0
            if (progress >= 100) {
                binding.lessonFinishedView.show2()
                binding.progress.setGone()
            } else {
                binding.lessonFinishedView.setGone()
                if (progress > 0) {
                    binding.progress.setProgress(progress)
                    binding.progress.show2()
                } else {
                    binding.progress.setGone()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
