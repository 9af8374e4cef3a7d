/*
 * Builds and fills the rows that list one UnitLesson inside a container ViewGroup, either as a
 * list of sections or as an exam title row followed by one row per exam child. bind is the entry
 * point: it sizes the container with getItemCount, shows the rows needed and hides the rest, then
 * hands off to bindSections or bindExam depending on isExam. Both binders clear each row with
 * resetItemViews and draw its timeline with applyLineState. They then set lock, stars, progress
 * and avatar from the lesson, the SectionDataStore record and the stored local avatar. Rows are
 * reused across binds, so anything a binder can turn on must be cleared first.
 */
package com.norrizo.systemclass.viewholder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.UnitLesson
import com.norrizo.comm.setGone
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.loadImage
import com.norrizo.comm.show2
import com.norrizo.db.bean.SectionUserData
import com.norrizo.view.CircleImageView
import util.DensityUtil
import util.UserPrefs
import util.SectionDataStore

object SystemClassItemViewHolder {

    /**
     * Width given to rows from createItemView: the screen width less 90dp, worked out on first use
     * and then kept for the life of the object.
     */
    val minViewWidth: Int by lazy {
        App.screenWidth - DensityUtil.dpToPx(90f)
    }

    fun createItemView(parent: ViewGroup) =
        LayoutInflater.from(parent.context).inflate(2131493096, parent, false).apply {
            // Inflating with a parent but attachToRoot false gives the view layout params from
            // that parent, which is why layoutParams can be written straight away.
            layoutParams.width = minViewWidth
        }

    /**
     * Rows that bind adds come from this layout, not the one createItemView uses, and keep their
     * inflated width.
     */
    private fun createMinItemView(parent: ViewGroup) =
        LayoutInflater.from(parent.context).inflate(2131493097, parent, false)

    /**
     * Hides every optional element that an earlier bind may have turned on, so a reused row starts
     * blank. The timeline views are left alone because applyLineState sets them on every bind.
     */
    private fun resetItemViews(itemView: View) {
        itemView.findViewById<TextView>(R.id.tv_action)?.setGone()
        itemView.findViewById<RoundCornerProgressBar>(R.id.progress)?.setGone()
        itemView.findViewById<RoundCornerProgressBar>(R.id.progress2)?.setGone()
        itemView.findViewById<ImageView>(R.id.iv_lock)?.setGone()
        itemView.findViewById<ImageView>(R.id.iv_star_1)?.setGone()
        itemView.findViewById<ImageView>(R.id.iv_star_2)?.setGone()
        itemView.findViewById<ImageView>(R.id.iv_star_3)?.setGone()
        updateAvatarVisibility(itemView, false)
    }

    private fun updateAvatarVisibility(itemView: View, visible: Boolean) {
        if (visible) {
            itemView.findViewById<View>(R.id.line_top)?.let {
                // A gone top line is made invisible rather than shown, so it takes its space again
                // without being drawn. Hiding the avatar later does not undo this.
                if (it.visibility == View.GONE) {
                    it.visibility = View.INVISIBLE
                }
            }
            itemView.findViewById<View>(R.id.view_ima_bg)?.show2()
            itemView.findViewById<CircleImageView>(R.id.avatar)?.show2()
        } else {
            itemView.findViewById<View>(R.id.view_ima_bg)?.setGone()
            itemView.findViewById<CircleImageView>(R.id.avatar)?.setGone()
        }
    }

    /**
     * An exam lesson takes one title row plus one row per child: an exam with 3 children needs 4
     * rows, and a null exam or children list gives 1. Other lessons need one row per section, or 0
     * when sections is null.
     */
    fun getItemCount(data: UnitLesson) = if (isExam(data)) 1 + (data.`exam`?.children?.size ?: 0) else (data.sections?.size?:0)

    fun isExam(data: UnitLesson) = data.type == 1 || data.type == 2

    // state: 0 first item, 1 middle item, 2 last item, 3 single item, anything else hides the line
    private fun applyLineState(itemView: View, state: Int) {
        // States 0 and 3 give line_top the same resource, and states 2 and 3 give line_bottom that
        // resource. The ends that join a neighbouring row get the resource that state 1 uses on
        // both ends. Any other state hides the whole line, which bindExam uses for its title row
        // by passing -1.
        when (state) {
            0 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_line)?.show2()
                itemView.findViewById<View>(R.id.line_top)?.setBackgroundResource(2131099746)
                itemView.findViewById<View>(R.id.line_bottom)?.setBackgroundResource(2131099863)
                itemView.findViewById<View>(R.id.view_point)?.show2()
            }
            1 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_line)?.show2()
                itemView.findViewById<View>(R.id.line_top)?.setBackgroundResource(2131099863)
                itemView.findViewById<View>(R.id.line_bottom)?.setBackgroundResource(2131099863)
                itemView.findViewById<View>(R.id.view_point)?.show2()
            }
            2 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_line)?.show2()
                itemView.findViewById<View>(R.id.line_top)?.setBackgroundResource(2131099863)
                itemView.findViewById<View>(R.id.line_bottom)?.setBackgroundResource(2131099746)
                itemView.findViewById<View>(R.id.view_point)?.show2()
            }
            3 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_line)?.show2()
                itemView.findViewById<View>(R.id.line_top)?.setBackgroundResource(2131099746)
                itemView.findViewById<View>(R.id.line_bottom)?.setBackgroundResource(2131099746)
                itemView.findViewById<View>(R.id.view_point)?.show2()
            }
            else -> {
                itemView.findViewById<LinearLayout>(R.id.ll_line)?.setGone()
                itemView.findViewById<View>(R.id.line_top)?.setGone()
                itemView.findViewById<View>(R.id.line_bottom)?.setGone()
                itemView.findViewById<View>(R.id.view_point)?.setGone()
            }
        }
    }

    private fun setStars(itemView: View, star: Int, rusty: Boolean) {
        // Callers pass a negative star when the value is null; that hides all three stars, while
        // zero or more shows all three.
        if (star < 0) {
            itemView.findViewById<ImageView>(R.id.iv_star_1)?.setGone()
            itemView.findViewById<ImageView>(R.id.iv_star_2)?.setGone()
            itemView.findViewById<ImageView>(R.id.iv_star_3)?.setGone()
            return
        } else {
            itemView.findViewById<ImageView>(R.id.iv_star_1)?.show2()
            itemView.findViewById<ImageView>(R.id.iv_star_2)?.show2()
            itemView.findViewById<ImageView>(R.id.iv_star_3)?.show2()
        }
        // Stars fill from iv_star_3 towards iv_star_1. With star 2, iv_star_3 and iv_star_2 take
        // the filled image and iv_star_1 takes the third resource. Rusty swaps in a second filled
        // image, and values above 3 look the same as 3.
        itemView.findViewById<ImageView>(R.id.iv_star_3)?.setImageResource(if (star >= 1) if (rusty) 2131624407 else 2131624405 else 2131624406)
        itemView.findViewById<ImageView>(R.id.iv_star_2)?.setImageResource(if (star >= 2) if (rusty) 2131624407 else 2131624405 else 2131624406)
        itemView.findViewById<ImageView>(R.id.iv_star_1)?.setImageResource(if (star >= 3) if (rusty) 2131624407 else 2131624405 else 2131624406)
    }

    /**
     * The container's children must be rows with the ids used below, because the binders find row
     * views by id and reach rows by position.
     */
    fun bind(context: Context, view: ViewGroup, data: UnitLesson, active: Boolean) {

        val childCount = getItemCount(data)

        // Rows are only ever added, never removed. Any row past childCount stays in the container
        // and is hidden by the next loop, so a later lesson that needs more rows can reuse it.
        if (view.childCount < childCount) {
            for (index in view.childCount..childCount) {
                view.addView(createMinItemView(view))
            }
        }

        for (index in 0 until view.childCount) {
            val child = view.getChildAt(index)
            if (index < childCount)
                child.show2()
            else
                child.setGone()
        }

        if (isExam(data)) {
            bindExam(context, view, data, active)
        }
        else {
            bindSections(context, view, data, active)
        }
    }

    private fun bindSections(
        context: Context,
        container: ViewGroup,
        data: UnitLesson,
        isSectionOpen: Boolean
    ) {
        val childCount = getItemCount(data)

        // Read once before the loop: the store's current unfinished record, matched below against
        // each section's task id to pick the row that gets progress and avatar.
        val ud = SectionDataStore.findCurrentUnfinished()

        for (index in 0 until childCount) {
            val child = container.getChildAt(index)
            val child_data = data.sections.get(index)
            resetItemViews(child)
            // With a single section, index 0 takes the first branch and gets state 3, so the
            // last-row branch is only reached when there are two or more sections.
            when (index) {
                0 -> {
                    applyLineState(child, if (childCount == 1) 3 else 0)
                }

                childCount - 1 -> {
                    applyLineState(child, 2)
                }

                else -> {
                    applyLineState(child, 1)
                }
            }

            child.findViewById<AppCompatTextView>(R.id.tv_content)?.setText(child_data.title)

            if (!child_data.unlock) {  // ---------------- locked ------------------ //

                child.findViewById<ImageView>(R.id.iv_lock)?.show2()
                child.findViewById<View>(R.id.view_point)?.setBackgroundResource(2131231257)
                child.findViewById<AppCompatTextView>(R.id.tv_content)?.setTextColor(colorTextGray)

            } else { // -------------------------- unlocked -------------------- //

                child.findViewById<ImageView>(R.id.iv_lock)?.setGone()
                child.findViewById<View>(R.id.view_point)
                    ?.setBackgroundResource(2131231256)
                child.findViewById<AppCompatTextView>(R.id.tv_content)?.setTextColor(colorText3)
                val ut = child_data.userTask;
                if (ut != null) {
                    // A null star becomes -1 and hides the stars. A null star_status counts as 1,
                    // so the rusty variant is used only when it is exactly 0. Stars are set only
                    // for unlocked sections that have a userTask.
                    setStars(child, ut.star ?: -1, (ut.star_status ?: 1) == 0)
                }
            }


            // When the store has an unfinished record, only the row whose userTask task_id equals
            // the record's gets progress and avatar, and isSectionOpen plays no part. Because of
            // the safe call, a section without a userTask matches a record whose task_id is null.
            if (ud != null) {
                if (ud.task_id == child_data.userTask?.task_id) {
                    // progress bar
                    child.findViewById<RoundCornerProgressBar>(R.id.progress)?.max =
                        (if (ud.pageSize > 0) ud.pageSize.toFloat() else 100f)
                    // Both bars get max pageSize, or 100 when pageSize is zero or negative, and
                    // progress index. With pageSize 20 and index 5, the bar is a quarter full.
                    child.findViewById<RoundCornerProgressBar>(R.id.progress2)?.max =
                        (if (ud.pageSize > 0) ud.pageSize.toFloat() else 100f)
                    child.findViewById<RoundCornerProgressBar>(R.id.progress)?.progress =
                        ud.index.toFloat()
                    child.findViewById<RoundCornerProgressBar>(R.id.progress2)?.progress =
                        ud.index.toFloat()
                    // Only one bar is shown: progress2 once the task has at least one star,
                    // otherwise progress.
                    if ((child_data.userTask?.star ?: -1) > 0) {
                        child.findViewById<RoundCornerProgressBar>(R.id.progress2)?.show2()
                    } else {
                        child.findViewById<RoundCornerProgressBar>(R.id.progress)?.show2()
                    }
                    updateAvatarVisibility(child, true)
                    val urlAvatar = UserPrefs.getString2("local_avatar")
                    // An empty stored avatar falls back to a bundled image resource. Otherwise the
                    // preference is read again and the image is loaded into the avatar view.
                    if (urlAvatar.isEmpty()) {
                        child.findViewById<CircleImageView>(R.id.avatar).setImageResource(2131623944)
                    } else {
                        context?.loadImage(UserPrefs.getString2("local_avatar"),
                            child.findViewById<CircleImageView>(R.id.avatar)
                        )
                    }
                }
            } else {
                // With no unfinished record, the avatar and the action text mark the active
                // section, and only while the lesson is open.
                if (isSectionOpen) {
                    if (child_data.active) {
                        resetItemViews(child);
                        // avatar
                        updateAvatarVisibility(child, true)
                        val urlAvatar = UserPrefs.getString2("local_avatar")
                        if (urlAvatar.isEmpty()) {
                            child.findViewById<CircleImageView>(R.id.avatar)
                                .setImageResource(2131623944)
                        } else {
                            context?.loadImage(UserPrefs.getString2("local_avatar"),
                                child.findViewById<CircleImageView>(R.id.avatar)
                            )
                        }
                        child.findViewById<TextView>(R.id.tv_action)?.show2()
                    }
                }
            }
        }
    }

    private fun bindExam(
        context: Context,
        container: ViewGroup,
        data: UnitLesson,
        isSectionOpen: Boolean
    ) {

        // Reached only through bind when isExam is true; a null exam shows the title row alone.
        val exam = data.exam;

        val childCount = getItemCount(data)

        // Set by the title row at index 0 and read by every child row after it, so the title has
        // to be bound first. Child rows take their colours from the title's lock state.
        var mark_userdata = false;

        for (index in 0 until childCount) {
            val child = container.getChildAt(index)
            resetItemViews(child)
            if (index == 0) {
                // exam title
                mark_userdata  = data.unlock;
                // The title row has no timeline, so its line and point are hidden.
                applyLineState(child, -1)
                // The title and the exercise total go in as HTML, with the total and the string
                // resource in blue. A null title or total shows as empty text.
                child.findViewById<AppCompatTextView>(R.id.tv_content)
                    ?.setHtmlText("${exam?.title ?: ""} <font color='#38A0FE'>${exam?.exrTotal ?: ""}${context.getString(2131821515)}</font>")
                if (!mark_userdata) {
                    child.findViewById<ImageView>(R.id.iv_lock)?.show2()
                } else {
                    // A null or empty task id skips the store lookup, so the title gets no
                    // progress bar or avatar.
                    val ut: SectionUserData? =
                        if (data.userTask?.task_id.isNullOrEmpty()) null
                        else
                            SectionDataStore.findByTaskId(data.userTask?.task_id);
                    // Progress is drawn only when wordIndex is set and not "0". Both values go
                    // through toString().toFloat(), which throws NumberFormatException for
                    // non-numeric text. Unlike sections, a pageSize of 0 gets no fallback max
                    // here.
                    if (ut != null && ut.wordIndex != null && ut.wordIndex != "0") {
                        // progress bar
                        child.findViewById<RoundCornerProgressBar>(R.id.progress)?.max =
                            ut.pageSize.toString().toFloat()
                        child.findViewById<RoundCornerProgressBar>(R.id.progress)?.progress =
                            ut.wordIndex.toString().toFloat()
                        child.findViewById<RoundCornerProgressBar>(R.id.progress2)?.max =
                            ut.pageSize.toString().toFloat()
                        child.findViewById<RoundCornerProgressBar>(R.id.progress2)?.progress =
                            ut.wordIndex.toString().toFloat()
                        if ((data.userTask?.star ?: -1) > 0) {
                            child.findViewById<RoundCornerProgressBar>(R.id.progress2)?.show2()
                        } else {
                            child.findViewById<RoundCornerProgressBar>(R.id.progress)?.show2()
                        }
                        // avatar
                        updateAvatarVisibility(child, true)
                        val urlAvatar = UserPrefs.getString2("local_avatar")
                        if (urlAvatar.isEmpty()) {
                            child.findViewById<CircleImageView>(R.id.avatar)
                                .setImageResource(2131623944)
                        } else {
                            context?.loadImage(UserPrefs.getString2("local_avatar"),
                                child.findViewById<CircleImageView>(R.id.avatar)
                            )
                        }
                    }
                    // Stars on the title depend only on the userTask being present, not on there
                    // being a progress record.
                    if (data.userTask != null)
                        setStars(child, data.userTask?.star ?: -1, (data.userTask?.star_status?:1) == 0)
                }
            } else {
                // exam children
                val exam_child = exam!!.children.get(index - 1);
                // The child's position is index - 1. A childCount of 2 means a single child, which
                // gets state 3. The last child is at index - 1 == childCount - 2: with 3 children,
                // childCount is 4 and the last child sits at index 3.
                if (index - 1 == 0) {
                    applyLineState(child, if (childCount == 2) 3 else 0)
                } else if (index - 1 == (childCount - 2)) {
                    applyLineState(child, 2)
                } else {
                    applyLineState(child, 1)
                }
                child.findViewById<AppCompatTextView>(R.id.tv_content)
                    ?.setText("${exam_child.name} ${exam_child.exrTotal} ${context.getString(2131821515)}")
                // Child rows never show a lock or stars. Locked state only sets their grey text
                // and their point background.
                child.findViewById<AppCompatTextView>(R.id.tv_content)
                    ?.setTextColor(if (!mark_userdata) colorTextGray else colorText3)
                child.findViewById<View>(R.id.view_point)
                    ?.setBackgroundResource(if (!mark_userdata) 2131231257 else 2131231256)
            } // end else exam
        } // end for
    }

    /**
     * Both colours are parsed from hex once, on first use, and then reused for every row.
     */
    private val colorText3: Int by lazy {
        Color.parseColor("#333333")
    }

    private val colorTextGray: Int by lazy {
        Color.parseColor("#818283")
    }
}
