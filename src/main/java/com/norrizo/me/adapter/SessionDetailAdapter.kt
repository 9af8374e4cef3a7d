/*
 * Renders one list row per conversation message, with other users' messages on the left and the
 * local user's own on the right. getView inflates a new row only when no view is recycled, caches
 * its child views in a HolderView stored as the view's tag, and reuses them after that. Each
 * message picks a side, shows an image or HTML text, loads the avatar, binds its clicks and, from
 * the previous message's timestamp, decides whether a time label shows.
 */
package com.norrizo.me.adapter

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.NotifyDetail
import com.norrizo.comm.openImageViewer
import com.norrizo.comm.setOnClick
import com.norrizo.comm.formatTimeInMillis
import com.norrizo.comm.getLocalString
import com.norrizo.comm.goToAction
import com.norrizo.comm.loadImage
import com.norrizo.comm.local_uid
import com.norrizo.view.CircleImageView

class SessionDetailAdapter(ctx: Context, ms: ArrayList<NotifyDetail?>?) : BaseAdapter<NotifyDetail?>(ctx, ms) {

    val uid = getLocalString(local_uid)
    // Minimum gap in seconds between two messages before the time is shown again
    private val durationTime = (5 * 60).toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: HolderView
        val view: View
        // Recycled rows hand back the HolderView kept in their tag, so the cast below relies on
        // every convertView having been built in this branch.
        if (convertView == null) {
            holder = HolderView()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_session_detail, null)
            holder.apply {
                time = view.findViewById(R.id.time)
                leftContent = view.findViewById(R.id.leftContent)
                rightContent = view.findViewById(R.id.rightContent)
                leftContentImage = view.findViewById(R.id.leftContentImage)
                rightContentImage = view.findViewById(R.id.rightContentImage)
                leftAvatar = view.findViewById<CircleImageView>(R.id.leftAvatar)
                rightAvatar = view.findViewById<CircleImageView>(R.id.rightAvatar)
                leftLayout = view.findViewById(R.id.leftLayout)
                rightLayout = view.findViewById(R.id.rightLayout)
            }
            view.tag = holder
        } else {
            holder = convertView.tag as HolderView
            view = convertView
        }
        
        // A null model skips all binding, so a recycled row keeps whatever it last showed.
        val m = models?.get(position)
        m?.apply {
            // Inside apply a bare uid would mean the message's own field, hence the qualified
            // adapter uid.
            if (m.uid != this@SessionDetailAdapter.uid) {
                holder.leftLayout.visibility = View.VISIBLE
                holder.rightLayout.visibility = View.GONE
                // Format 1 passes content to loadImage, other formats render it as HTML; both
                // views' visibility is set because a recycled row may still show the other kind.
                if (m.format == 1) {
                    context.loadImage("${m.content}", holder.leftContentImage)
                    holder.leftContent.visibility = View.GONE
                    holder.leftContentImage.visibility = View.VISIBLE
                } else {
                    val spanned: Spanned = Html.fromHtml("${m.content}")
                    holder.leftContent.text = spanned
                    holder.leftContent.visibility = View.VISIBLE
                    holder.leftContentImage.visibility = View.GONE
                }
                context.loadImage("${m.avatar}", holder.leftAvatar)
                // Listeners are rebound on every call so a recycled row never acts on an earlier
                // message; the casts need the context to be a FragmentActivity.
                holder.leftContent.setOnClick { goToAction("${m.androidParams}", context as FragmentActivity) }
                holder.leftContentImage.setOnClick {
                    if (m.androidParams.isNullOrEmpty()) {
                        context.openImageViewer("${m.content}", holder.leftContentImage)
                    } else {
                        goToAction("${m.androidParams}", context as FragmentActivity)
                    }
                }
            } else {
                holder.rightLayout.visibility = View.VISIBLE
                holder.leftLayout.visibility = View.GONE
                if (m.format == 1) {
                    context.loadImage("${m.content}", holder.rightContentImage)
                    holder.rightContent.visibility = View.GONE
                    holder.rightContentImage.visibility = View.VISIBLE
                } else {
                    val spanned: Spanned = Html.fromHtml("${m.content}")
                    holder.rightContent.text = spanned
                    holder.rightContent.visibility = View.VISIBLE
                    holder.rightContentImage.visibility = View.GONE
                }
                context.loadImage("${m.avatar}", holder.rightAvatar)
                holder.rightContent.setOnClick { goToAction("${m.androidParams}", context as FragmentActivity) }
                holder.rightContentImage.setOnClick {
                    if (m.androidParams.isNullOrEmpty()) {
                        context.openImageViewer("${m.content}", holder.rightContentImage)
                    } else {
                        goToAction("${m.androidParams}", context as FragmentActivity)
                    }
                }
            }
            // Timestamps are in seconds, hence the multiplication by 1000. With the previous
            // message at 1000, a current timestamp of 1301 gives 301 > 300 and shows the time,
            // while 1300 gives exactly 300 and hides it.
            if (position > 0) {
                val previous = models?.get(position - 1)
                if (previous != null) {
                    if (m.timestamp - previous.timestamp > durationTime)  {
                        holder.time.text = formatTimeInMillis(m.timestamp * 1000)
                        holder.time.visibility = View.VISIBLE
                    } else {
                        holder.time.visibility = View.GONE
                    }
                } else {
                    // A null previous model leaves nothing to compare against, so the time is
                    // hidden.
                    holder.time.visibility = View.GONE
                }
            } else if (m.timestamp > 0) {
                // The first row shows its time only for a positive timestamp.
                holder.time.text = formatTimeInMillis(m.timestamp * 1000)
                holder.time.visibility = View.VISIBLE
            } else {
                holder.time.visibility = View.GONE;
            }
        }
        return view;
    }
    
    class HolderView{
        lateinit var time: TextView
        lateinit var leftContent:TextView
        lateinit var rightContent:TextView
        lateinit var leftContentImage:ImageView
        lateinit var rightContentImage:ImageView
        lateinit var leftAvatar: ImageView
        lateinit var rightAvatar: ImageView
        lateinit var leftLayout: RelativeLayout
        lateinit var rightLayout: RelativeLayout
    }
    
}
