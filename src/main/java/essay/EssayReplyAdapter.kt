/*
 * Shows one chat reply per list row and reuses a recycled row through view binding. A Reply goes
 * into the student layout when its replier's uid equals the stored uid, and into the teacher
 * layout otherwise. In either layout, contentType decides whether the content is loaded as a
 * tappable image or set as text.
 */
package essay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.ReplyItemBinding
import com.norrizo.R
import com.norrizo.bean.Reply
import com.norrizo.comm.loadImage
import com.norrizo.comm.openImageViewer
import com.norrizo.comm.setOnClick
import util.UserPrefs

/**
 * 聊天消息布局
 */
class EssayReplyAdapter(ctx: Context, list: ArrayList<*>?) : ExerciseAdapter2(ctx, list) {
    private val imageType = "image"//消息类型，图片
    /**
     * Read once when the adapter is built, so every row compares against the uid stored at that
     * moment.
     */
    private val currentUid = UserPrefs.getString2("uid")

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // A null view means there is no row to recycle, so a new binding is inflated. Otherwise
        // the old row is rebound, which is why each branch below sets both layouts' and both
        // content views' visibility.
        val binding = if(null == view) ReplyItemBinding.inflate(LayoutInflater.from(parent.context)) else ReplyItemBinding.bind(view)
        // The cast throws if the item is not a Reply. A null item skips the apply block, so a
        // recycled row keeps whatever it showed before.
        val reply = modelList?.get(position) as Reply?
        reply?.apply {//student是自己
            // A reply without a replier always takes the teacher branch, even if it was sent by
            // this user.
            if(replier != null && replier?.uid == currentUid) {
                binding.studentLayout.visibility = View.VISIBLE
                binding.teacherLayout.visibility = View.GONE
                if(contentType == imageType) {
                    context2.loadImage(content, binding.studentContentImage)
                    binding.studentContentImage.visibility = View.VISIBLE
                    binding.studentContent.visibility = View.GONE
                    // The listener is replaced on each bind, so a tap opens the image of the reply
                    // currently shown, not of an earlier one.
                    binding.studentContentImage.setOnClick {
                        context2.openImageViewer(content, binding.studentContentImage)
                    }
                } else {
                    binding.studentContentImage.visibility = View.GONE
                    binding.studentContent.visibility = View.VISIBLE
                    binding.studentContent.text = content
                }
                // A missing avatar URL is passed on as an empty string.
                context2.loadImage(replier?.avatar ?: "", binding.studentAvatar)
            } else {//teacher
                binding.studentLayout.visibility = View.GONE
                binding.teacherLayout.visibility = View.VISIBLE
                if(contentType == imageType) {
                    context2.loadImage(content, binding.teacherContentImage)
                    binding.teacherContentImage.visibility = View.VISIBLE
                    binding.teacherContent.visibility = View.GONE
                    binding.teacherContentImage.setOnClick {
                        context2.openImageViewer(content, binding.teacherContentImage)
                    }
                } else {
                    binding.teacherContentImage.visibility = View.GONE
                    binding.teacherContent.visibility = View.VISIBLE
                    binding.teacherContent.text = content
                }
                // Only the teacher side falls back to the bundled avatar resource, because a null
                // replier never reaches the student branch.
                if(replier == null) {
                    binding.teacherAvatar.setImageResource(R.mipmap.avatar)
                } else {
                    context2.loadImage(replier?.avatar ?: "", binding.teacherAvatar)
                }
            }
        }
        return binding.root
    }

}
