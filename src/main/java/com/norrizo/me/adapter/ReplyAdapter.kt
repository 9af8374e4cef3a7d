/*
 * Renders a reply thread as chat rows. A Reply goes on the student side when its replier's uid
 * matches the locally stored uid, and on the teacher side otherwise. Each inflated row holds both
 * side layouts, and binding shows one and hides the other with GONE. Within the visible side,
 * contentType decides whether the image view or the text view is shown. Views are cached in a
 * HolderView kept in the row tag, so recycled rows reuse them and every visibility is set again on
 * each bind.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Reply
import com.norrizo.comm.openImageViewer
import com.norrizo.comm.setOnClick
import com.norrizo.comm.getLocalString
import com.norrizo.comm.loadImage
import com.norrizo.comm.local_uid
import com.norrizo.view.CircleImageView

class ReplyAdapter(ctx: Context, ms: ArrayList<Reply>) : BaseAdapter<Reply>(ctx, ms) {
    /**
     * The contentType value for replies whose content is passed to loadImage and openImageViewer
     * instead of being shown as text.
     */
    val image = "image"
    /**
     * Read once when the adapter is built, so a later change to local_uid is not seen by this
     * instance.
     */
    val uid = getLocalString(local_uid)

    class HolderView {
        lateinit var studentLayout: View
        lateinit var studentAvatar: CircleImageView
        lateinit var studentContent: TextView
        lateinit var teacherLayout: View
        lateinit var teacherAvatar: CircleImageView
        lateinit var teacherContent: TextView
        lateinit var teacherContentImage: ImageView
        lateinit var studentContentImage: ImageView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        val model: Reply?

        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_reply, null)
            holder.studentLayout = view.findViewById<View>(R.id.studentLayout) as RelativeLayout
            holder.studentAvatar = view.findViewById<View>(R.id.studentAvatar) as CircleImageView
            holder.studentContent = view.findViewById<View>(R.id.studentContent) as TextView
            holder.teacherLayout = view.findViewById<View>(R.id.teacherLayout) as RelativeLayout
            holder.teacherAvatar = view.findViewById<View>(R.id.teacherAvatar) as CircleImageView
            holder.teacherContent = view.findViewById<View>(R.id.teacherContent) as TextView
            holder.teacherContentImage = view.findViewById<View>(R.id.teacherContentImage) as ImageView
            holder.studentContentImage = view.findViewById<View>(R.id.studentContentImage) as ImageView
            view.tag = holder

        } else {
            view = convertView
            holder = view.tag as HolderView
        }
        // If models or the entry is null, the block below is skipped and the row keeps whatever it
        // last displayed.
        model = models?.get(position)

        if (model != null) {
            val replier = model.replier
            // A null replier never matches here, so such replies always go to the teacher branch.
            if (replier != null && replier.uid == uid) {    //学生发的消息
                holder.studentLayout.visibility = View.VISIBLE
                holder.teacherLayout.visibility = View.GONE
                // Both content views are toggled, so a recycled row switching between image and
                // text never shows both.
                if (model.contentType == image) {
                    context?.loadImage(model.content, holder.studentContentImage)
                    holder.studentContentImage.visibility = View.VISIBLE
                    holder.studentContent.visibility = View.GONE
                    // Tapping the picture opens the same content string in the image viewer,
                    // anchored on this view.
                    holder.studentContentImage.setOnClick(View.OnClickListener { context?.openImageViewer(model.content, holder.studentContentImage) })
                } else {
                    holder.studentContentImage.visibility = View.GONE
                    holder.studentContent.visibility = View.VISIBLE
                    holder.studentContent.text = model.content
                }
                // The student avatar always comes from the replier, which is known to be non-null
                // in this branch.
                context?.loadImage(replier.avatar, holder.studentAvatar)
            } else {                        //老师发的消息

                // The student layout is hidden with GONE rather than INVISIBLE, so it takes no
                // space in a teacher row.
                holder.studentLayout.visibility = View.GONE
                holder.teacherLayout.visibility = View.VISIBLE

                if (model.contentType == image) {
                    context?.loadImage(model.content, holder.teacherContentImage)
                    holder.teacherContentImage.visibility = View.VISIBLE
                    holder.teacherContent.visibility = View.GONE
                    holder.teacherContentImage.setOnClick(View.OnClickListener { context?.openImageViewer(model.content, holder.teacherContentImage) })
                } else {
                    holder.teacherContentImage.visibility = View.GONE
                    holder.teacherContent.visibility = View.VISIBLE
                    holder.teacherContent.text = model.content
                }
                // A reply without a replier falls back to the bundled default avatar instead of
                // loading one.
                if (replier == null) {
                    holder.teacherAvatar.setImageResource(R.mipmap.avatar)
                } else {
                    context?.loadImage(replier.avatar, holder.teacherAvatar)
                }
            }
        }
        return view
    }
}
