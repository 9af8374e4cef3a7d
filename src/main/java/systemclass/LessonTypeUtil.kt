/*
 * Renders a lesson's sub-items as rows inside a ViewGroup. bindLesson first makes sure the
 * container holds enough inflated rows and hides any extras, then branches on the lesson type.
 * Exam lessons get a title row followed by one row per exam child; other lessons get one row per
 * section. Each row is cleared by resetItemViews and then given its timeline style, lock and
 * colour state, stars, progress bars and user avatar. The text colours and the item width are
 * computed lazily once and shared by all calls.
 */
package systemclass

import app.binding.SystemClassMinItemBinding
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.UnitLesson
import com.norrizo.comm.loadImage
import com.norrizo.comm.setGone
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.show2

import util.SectionDataStore
import util.UserPrefs
import com.norrizo.comm.dip2px

object LessonTypeUtil {

    /**
     * Parsed on first use and cached for the life of the object, so repeated binds do not re-parse
     * the hex string.
     */
    private val darkTextColor by lazy { createDarkColor() }

    private val grayTextColor by lazy { createGrayColor() }

    private fun getDarkColor() = darkTextColor

    private fun getGrayColor() = grayTextColor

    private fun createDarkColor() = Color.parseColor("#333333")

    private fun createGrayColor() = Color.parseColor("#818283")

    /**
     * 获取子条目数量
     */
    fun getItemCount(data: UnitLesson): Int {
        // The extra row is the exam title row. For example, 3 children give 4 rows, and a null
        // exam still gives 1 (title only).
        return if (isExamLesson(data)) {
            (data.exam?.children?.size ?: 0) + 1
        } else {
            // Null sections give 0 rows, so bindSectionLesson draws nothing.
            data.sections?.size ?: 0
        }
    }

    private fun inflateItem(group: ViewGroup): SystemClassMinItemBinding {
        // Inflated without a parent, so the root's XML layout params are dropped and addView
        // supplies the container's default params.
        return SystemClassMinItemBinding.inflate(LayoutInflater.from(group.context))
    }

    fun getItemWidth(): Int {
        return itemWidth
    }

    private fun resetItemViews(binding: SystemClassMinItemBinding) {
        // Hides every optional indicator so a reused child row carries no state from a previously
        // bound lesson; text and line style are set separately by each caller.
        binding.tvAction.setGone()
        binding.progress.setGone()
        binding.progress2.setGone()
        binding.ivLock.setGone()
        binding.ivStar1.setGone()
        binding.ivStar2.setGone()
        binding.ivStar3.setGone()
        setAvatarShown(binding, false)
    }

    fun createItemView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_system_class_min, parent, false).apply {
                // Width is the screen width minus 90dp, taken from the lazy itemWidth.
                layoutParams.width = getItemWidth()
            }
    }

    /**
     * Style codes: 0 is the first row (no top line), 1 is a middle row, 2 is the last row (no
     * bottom line), 3 is a lone row (neither line), and any other value hides the timeline
     * entirely.
     */
    private fun setLineStyle(binding: SystemClassMinItemBinding, idx: Int) {
        when (idx) {
            0 -> {//第一个
                binding.llLine.show2()
                binding.lineTop.setBackgroundResource(R.color.clear)
                binding.lineBottom.setBackgroundResource(R.color.line_system)
                binding.viewPoint.show2()
            }
            1 -> {
                binding.llLine.show2()
                binding.lineTop.setBackgroundResource(R.color.line_system)
                binding.lineBottom.setBackgroundResource(R.color.line_system)
                binding.viewPoint.show2()
            }
            2 -> {//最后一个
                binding.llLine.show2()
                binding.lineTop.setBackgroundResource(R.color.line_system)
                binding.lineBottom.setBackgroundResource(R.color.clear)
                binding.viewPoint.show2()
            }
            3 -> {
                binding.llLine.show2()
                binding.lineTop.setBackgroundResource(R.color.clear)
                binding.lineBottom.setBackgroundResource(R.color.clear)
                binding.viewPoint.show2()
            }
            else -> {//直接隐藏
                // The exam title row passes -1 and lands here.
                binding.llLine.setGone()
                binding.lineTop.setGone()
                binding.lineBottom.setGone()
                binding.viewPoint.setGone()
            }
        }
    }

    /**
     * Stars fill from the right. ivStar3 needs star >= 1, ivStar2 needs >= 2, and ivStar1 needs >=
     * 3. For example, star = 2 gives a gray ivStar1 and filled ivStar2 and ivStar3. A negative
     * star hides all three, and isRusty swaps the filled icon for the rusty one.
     */
    private fun setStars(binding: SystemClassMinItemBinding, star: Int, isRusty: Boolean) {
        if (star < 0) {
            binding.ivStar1.setGone()
            binding.ivStar2.setGone()
            binding.ivStar3.setGone()
        } else {
            binding.ivStar1.show2()
            binding.ivStar2.show2()
            binding.ivStar3.show2()
            //生锈
            if (star >= 3) {
                binding.ivStar1.setImageResource(if (isRusty) R.mipmap.icon_system_class_star_rusty else R.mipmap.icon_system_class_star)
            } else {
                binding.ivStar1.setImageResource(R.mipmap.icon_system_class_star_gray)
            }
            if (star >= 2) {
                binding.ivStar2.setImageResource(if (isRusty) R.mipmap.icon_system_class_star_rusty else R.mipmap.icon_system_class_star)
            } else {
                binding.ivStar2.setImageResource(R.mipmap.icon_system_class_star_gray)
            }
            if (star >= 1) {
                binding.ivStar3.setImageResource(if (isRusty) R.mipmap.icon_system_class_star_rusty else R.mipmap.icon_system_class_star)
            } else {
                binding.ivStar3.setImageResource(R.mipmap.icon_system_class_star_gray)
            }
        }
    }

    /**
     * 设置头像是否显示
     */
    private fun setAvatarShown(binding: SystemClassMinItemBinding, shown: Boolean) {
        if (shown) {
            // INVISIBLE keeps the top line's layout space while the avatar is shown, where GONE
            // would collapse it.
            if (binding.lineTop.visibility == View.GONE) {
                binding.lineTop.visibility = View.INVISIBLE
            }
            binding.viewImaBg.show2()
            binding.avatar.show2()
        } else {
            binding.viewImaBg.setGone()
            binding.avatar.setGone()
        }
    }

    /**
     * 判断是否是考试课时
     */
    fun isExamLesson(data: UnitLesson): Boolean {
        // Only types 1 and 2 count as exams; every other type, null included, is bound as
        // sections.
        return data.type == 1 || data.type == 2
    }

    /**
     * 绑定课时
     */
    fun bindLesson(context: Context, view: ViewGroup, data: UnitLesson, active: Boolean) {
        val count = getItemCount(data)
        // Rows are only ever added, never removed. Rows beyond count are hidden by the next loop,
        // so one container can be reused for lessons of different sizes.
        if (view.childCount < count) {
            (view.childCount..count).forEach { _ ->
                view.addView(inflateItem(view).root)
            }
        }
        (0 until view.childCount).forEach { i ->
            view.getChildAt(i).apply {
                if (i < count) {
                    show2()
                } else {
                    setGone()
                }
            }
        }
        if (isExamLesson(data)) {
            bindExamLesson(context, view, data, active)
        } else {
            bindSectionLesson(context, view, data, active)
        }
    }

    private fun bindSectionLesson(context: Context?, view: ViewGroup, data: UnitLesson, active: Boolean) {
        val count = getItemCount(data)

        // Looked up once per bind. When it is non-null, it alone decides which row shows progress,
        // and the active flag is ignored.
        val current = SectionDataStore.findCurrentUnfinished()

        repeat(count) {
            val binding = SystemClassMinItemBinding.bind(view.getChildAt(it))
            val section = data.sections!![it]
            resetItemViews(binding)
            // Picks a timeline style from the row position. For example, count 3 gives styles 0,
            // 1, 2, and count 1 gives 3.
            if (it == 0) {
                setLineStyle(binding, if (count == 1) 3 else 0)
            } else if (it == count - 1) {
                setLineStyle(binding, 2)
            } else {
                setLineStyle(binding, 1)
            }
            binding.tvContent?.text = section.title

            // Only an explicit false locks the row; a null unlock is treated as unlocked.
            if (section.unlock == false) {
                binding.ivLock?.show2()
                binding.viewPoint?.setBackgroundResource(R.drawable.icon_system_class_min_point_gray)
                binding.tvContent?.setTextColor(getGrayColor())
            } else {
                binding.ivLock?.setGone()
                binding.viewPoint?.setBackgroundResource(R.drawable.icon_system_class_min_point)
                binding.tvContent?.setTextColor(getDarkColor())
                section.userTask?.run {
                    // A null star maps to -1 and hides the stars; star_status 0 selects the rusty
                    // icons.
                    setStars(binding, star ?: -1, star_status == 0)
                }

            }

            //存在本地进度数据时显示对应课时的进度
            if (current != null) {
                // Only the row whose task matches the local record gets progress bars and the
                // avatar.
                if (current.task_id == section.userTask?.task_id) {
                    // A pageSize of 0 or less falls back to a max of 100. For example, pageSize 0
                    // and index 5 show 5 of 100. A null pageSize or index throws
                    // NullPointerException.
                    binding.progress?.max = (if (current.pageSize!!.toInt() <= 0) 100 else current.pageSize!!.toInt())!!.toFloat()
                    binding.progress2?.max = (if (current.pageSize!!.toInt() <= 0) 100 else current.pageSize!!.toInt())!!.toFloat()

                    binding.progress?.progress = current.index!!.toInt().toFloat()
                    binding.progress2?.progress = current.index!!.toInt().toFloat()

                    // Both bars hold the same values; progress2 is shown when the task has earned
                    // stars, otherwise progress is shown.
                    if ((section.userTask?.star ?: -1) > 0) {
                        binding.progress2?.show2()
                    } else {
                        binding.progress?.show2()
                    }

                    setAvatarShown(binding, true)
                    // An empty local_avatar preference shows the bundled default avatar; otherwise
                    // the stored value is loaded into the avatar view.
                    if (UserPrefs.getString2("local_avatar").isEmpty()) {
                        binding.avatar.setImageResource(R.mipmap.avatar)
                    } else {
                        context?.loadImage(UserPrefs.getString2("local_avatar"), binding.avatar)
                    }
                }
            } else {

                // Without local progress, the active section of an active lesson is marked with
                // the avatar and action button.
                if (active) {
                    if (section.active) {
                        // Resetting again clears the lock and stars set above, so the active row
                        // shows only the avatar and the action.
                        resetItemViews(binding)
                        setAvatarShown(binding, true)
                        if (UserPrefs.getString2("local_avatar").isEmpty()) {
                            binding.avatar.setImageResource(R.mipmap.avatar)
                        } else {
                            context?.loadImage(UserPrefs.getString2("local_avatar"), binding.avatar)
                        }
                        binding.tvAction?.show2()
                    }

                }
            }

        }
    }


    private fun bindExamLesson(context: Context, view: ViewGroup, data: UnitLesson, active: Boolean) {
        // Set while binding row 0 and read by the child rows. repeat runs in index order, so the
        // title row is always bound first.
        var unlock = false
        val exam = data.exam
        val count = getItemCount(data)

        repeat(count) {
            val binding = SystemClassMinItemBinding.bind(view.getChildAt(it))
            resetItemViews(binding)

            if (it == 0) {//第一行,绑定标题
                unlock = data.unlock
                setLineStyle(binding, -1)
                // Title plus an HTML-coloured total and subject label; a null exam or null fields
                // render as empty text.
                binding.tvContent.setHtmlText("${exam?.title ?: ""} <font color='#38A0FE'>${exam?.exrTotal ?: ""}${context.getString(
                    R.string.subject
                )}</font>")
                //判断是否有权限
                if (!unlock) {
                    binding.ivLock.show2()
                } else {
                    // The local record is only looked up for a non-empty task_id; otherwise
                    // taskData stays null and no progress is shown.
                    val taskData = if (!data.userTask?.task_id.isNullOrEmpty()) {
                        SectionDataStore.findByTaskId(data.userTask?.task_id)
                    } else {
                        null
                    }
                    // A null or "0" wordIndex means no recorded progress. Values are parsed
                    // through their string form, so non-numeric text throws NumberFormatException.
                    if (taskData?.wordIndex != null && taskData.wordIndex != "0") {
                        binding.progress.max = taskData.pageSize.toString().toFloat()
                        binding.progress.progress = taskData.wordIndex.toString().toFloat()
                        binding.progress2.max = taskData.pageSize.toString().toFloat()
                        binding.progress2.progress = taskData.wordIndex.toString().toFloat()

                        if ((data.userTask?.star ?: -1) > 0) {
                            binding.progress2.show2()
                        } else {
                            binding.progress.show2()
                        }
                        setAvatarShown(binding, true)
                        if (UserPrefs.getString2("local_avatar").isEmpty()) {
                            binding.avatar.setImageResource(R.mipmap.avatar)
                        } else {
                            context.loadImage(UserPrefs.getString2("local_avatar"), binding.avatar)
                        }
                    }
                    //显示奖励
                    data.userTask?.run {
                        // Stars appear only on an unlocked title row, taken from the lesson's own
                        // userTask.
                        setStars(binding, star ?: -1, star_status == 0)
                    }
                }
            } else {
                // The child index is offset by the title row, so row 1 shows children[0]. A null
                // exam throws here when count is above 1.
                val child = exam!!.children[it - 1]
                if (it == 1) {
                    // count == 2 means a single child, so it gets the lone-row style 3.
                    setLineStyle(binding, if (count == 2) 3 else 0)
                } else if (it == count - 1) {
                    setLineStyle(binding, 2)
                } else {
                    setLineStyle(binding, 1)
                }

                binding.tvContent.text = "${child.name} ${child.exrTotal} ${context.getString(R.string.subject)}"
                // A locked exam greys every child row, using the unlock value captured from row 0.
                binding.tvContent.setTextColor(if (!unlock) getGrayColor() else getDarkColor())
                binding.viewPoint.setBackgroundResource(if (!unlock) R.drawable.icon_system_class_min_point_gray else R.drawable.icon_system_class_min_point)
            }
        }
    }


    /**
     * The JvmName keeps this property's generated getter from clashing with the explicit
     * getItemWidth() function. The 90dp margin is subtracted once and cached.
     */
    @get:JvmName("itemWidthValue") private val itemWidth by lazy { App.state.screenWidth - dip2px(90f) }

}
