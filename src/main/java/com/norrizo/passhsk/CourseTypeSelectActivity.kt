/*
 * Lets the user pick between two course types passed in by the caller, then sends that choice to
 * the server. initPage reads the preselected type from key_type and the course list from key_data,
 * fills both cards and wires their clicks. A click posts a CourseSelectEvent, swaps the card
 * backgrounds, logs an event, calls HttpUtil.changeCourse with that entry's course_ver and shows a
 * loading dialog; on success the dialog is dismissed and the screen closes.
 */
package com.norrizo.passhsk

import android.os.Bundle
import android.view.View
import app.binding.CourseTypeSelectActivityBinding as ActivityCourseTypeSelectBinding
import http.HttpCallback
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.courseTypeBean
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.postEvent
import com.norrizo.comm.show2
import com.norrizo.event.CourseSelectEvent
import com.norrizo.http.HttpUtil

class CourseTypeSelectActivity : BaseActivity() {

    // region UI Views
    private val binding by lazy {
        // Inflation and setContentView happen on the first read of binding, which here is the
        // toolbar setup in initPage.
        ActivityCourseTypeSelectBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    // endregion

    private var courseTypes: ArrayList<courseTypeBean>? = null

    /**
     * The old course uses entry 1 of courseTypes and event code 11; a missing or one-entry list
     * sends an empty course_ver.
     */
    private fun onOldCourseClicked(view: View) {
        postEvent(CourseSelectEvent(11))
        binding.bgOld.setBackgroundResource(R.drawable.course_type_select_new_bg)
        binding.bgNew.setBackgroundResource(R.drawable.course_type_select_old_bg)
        this@CourseTypeSelectActivity.logAnalyticsEvent("Courses_ChooseCourse_Old")

        HttpUtil.changeCourse(courseTypes?.getOrNull(1)?.course_ver ?: "",
            object : HttpCallback<String>(this@CourseTypeSelectActivity) {
                override fun onSuccess2(t: String) {
                    dismissLoadingDialog()
                    finish()
                }
            })

        // The dialog is shown after the request is issued, and onSuccess2 is the only place here
        // that dismisses it.
        showLoadingDialog()
    }

    /**
     * The new course uses entry 0 of courseTypes and event code 21.
     */
    private fun onNewCourseClicked(view: View) {
        postEvent(CourseSelectEvent(21))
        this@CourseTypeSelectActivity.logAnalyticsEvent("Courses_ChooseCourse_New")

        binding.bgOld.setBackgroundResource(R.drawable.course_type_select_old_bg)
        binding.bgNew.setBackgroundResource(R.drawable.course_type_select_new_bg)

        HttpUtil.changeCourse(courseTypes?.get(0)?.course_ver ?: "",
            object : HttpCallback<String>(this@CourseTypeSelectActivity) {
                override fun onSuccess2(t: String) {
                    dismissLoadingDialog()
                    finish()
                }
            })

        showLoadingDialog()
    }

    override fun initPage(savedInstanceState: Bundle?) {
        initToolbarIcon(
            getString(R.string.course_select),
            binding.iconBack,
            binding.iconRight,
            binding.toolBarTitle,
            R.mipmap.icon_back_auth
        )

        binding.newCourse.text = getString(R.string.new_course) + getString(R.string.recommended_choice);

        this.logScreenView("COM_Course_ChooseCourse")

        // A missing extra defaults to 11, so the old card starts highlighted; any other value, or
        // a null intent, highlights the new card instead.
        val defaultCourse = intent?.getIntExtra("key_type", 11)
        if (defaultCourse == 11) {
            binding.bgOld.setBackgroundResource(R.drawable.course_type_select_new_bg)
            binding.bgNew.setBackgroundResource(R.drawable.course_type_select_old_bg)
        } else {
            binding.bgOld.setBackgroundResource(R.drawable.course_type_select_old_bg)
            binding.bgNew.setBackgroundResource(R.drawable.course_type_select_new_bg)
        }

        // The safe cast leaves courseTypes null when the extra is absent or is not an ArrayList,
        // and the cards then keep their layout texts.
        this.courseTypes = (intent.getSerializableExtra("key_data") as? ArrayList<courseTypeBean>)

        // Index 0 fills the new card and every later index fills the old card, so with more than
        // two entries the last one is shown.
        courseTypes?.forEachIndexed { index, courseTypeBean ->
            if(index == 0){
                binding.newCourse.text = courseTypeBean.title
                binding.descNew.text = courseTypeBean.intro
            }else{
                binding.oldCourse.text = courseTypeBean.title
                binding.descOld.text = courseTypeBean.intro
            }
        }


        binding.bgOld.show2()

        binding.bgOld?.setOnClickListener(this::onOldCourseClicked)
        binding.bgNew?.setOnClickListener(this::onNewCourseClicked)
    }

    companion object

}
