/*
 * Renders a conversation of notification messages. Entries whose uid differs from the stored uid
 * use the left layout, and the user's own entries use the right. Each side shows either an image
 * (format 1, with content as its URL) or HTML text, along with the avatar. Taps go to handlers
 * that either pass the entry's androidParams to goToAction or open the image in a viewer. A time
 * label appears on the first row when its timestamp is positive, and on later rows when the gap
 * from the previous entry exceeds timeGap.
 */
package adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.base.ExerciseAdapter2
import com.norrizo.bean.NotifyDetail
import com.norrizo.comm.loadImage
import com.norrizo.comm.openImageViewer
import app.binding.AdapterSessionDetailBinding
import util.UserPrefs
import com.norrizo.comm.formatTimeInYMd
import com.norrizo.comm.goToAction

class NotifyDetailAdapter(ctx: Context, list: ArrayList<*>) : ExerciseAdapter2(ctx, list) {

    /**
     * Read once at construction; it decides which side every row uses.
     */
    private val currentUid = UserPrefs.getString2("uid")
    /**
     * Compared with the raw difference of two timestamps, so it is in timestamp units. For
     * example, previous 1000 and current 1301 differ by 301 and show the time, while 1300 hides
     * it.
     */
    private val timeGap = 300L

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        val binding = view?.let {
            AdapterSessionDetailBinding.bind(it)
        } ?: AdapterSessionDetailBinding.inflate(LayoutInflater.from(parent.context))

        // A null entry leaves a recycled view exactly as it was.
        val detail = modelList?.get(i) as NotifyDetail?

        detail?.also { item ->
            if (item.uid != currentUid) {
                binding.leftLayout.visibility = View.VISIBLE
                binding.rightLayout.visibility = View.GONE

                // Each branch sets both visibilities, because a recycled row may have shown the
                // other content kind.
                if (item.format == 1) {
                    context2.loadImage(item.content.toString(), binding.leftContentImage)

                    binding.leftContent.visibility = View.GONE
                    binding.leftContentImage.visibility = View.VISIBLE
                } else {
                    binding.leftContent.text = Html.fromHtml(item.content.toString())

                    binding.leftContent.visibility = View.VISIBLE
                    binding.leftContentImage.visibility = View.GONE
                }

                context2.loadImage(item.avatar.toString(), binding.leftAvatar)

                // Text taps always call goToAction, whether or not androidParams is
                // set.
                binding.leftContent.setOnClickListener {
                    onLeftTextClick(item, this, it)
                }

                binding.leftContentImage.setOnClickListener {
                    onLeftImageClick(item, this, binding, it)
                }
            } else {
                binding.rightLayout.visibility = View.VISIBLE
                binding.leftLayout.visibility = View.GONE

                if (item.format == 1) {
                    context2.loadImage(item.content.toString(), binding.rightContentImage)

                    binding.rightContent.visibility = View.GONE
                    binding.rightContentImage.visibility = View.VISIBLE
                } else {
                    binding.rightContent.text = Html.fromHtml(item.content.toString())

                    binding.rightContent.visibility = View.VISIBLE
                    binding.rightContentImage.visibility = View.GONE
                }

                context2.loadImage(item.avatar.toString(), binding.rightAvatar)

                binding.rightContent.setOnClickListener {
                    onRightTextClick(item, this, it)
                }

                binding.rightContentImage.setOnClickListener {
                    onRightImageClick(item, this, binding, it)
                }
            }

            if (i > 0) {
                val prev = modelList?.get(i - 1) as NotifyDetail?

                prev?.also { prevObj ->
                    if (item.timestamp - prevObj.timestamp > timeGap) {
                        // formatTimeInYMd receives timestamp multiplied by 1000.
                        binding.time.text = formatTimeInYMd(item.timestamp * 1000L)
                        binding.time.visibility = View.VISIBLE
                    } else {
                        binding.time.visibility = View.GONE
                    }
                }
            } else {
                // The first row has no predecessor, so it shows its time whenever timestamp is
                // positive.
                if (item.timestamp > 0) {
                    binding.time.text = formatTimeInYMd(item.timestamp * 1000L)
                    binding.time.visibility = View.VISIBLE
                } else {
                    binding.time.visibility = View.GONE
                }
            }
        }

        return binding.root
    }

    /**
     * A non-empty androidParams takes priority over opening the image. context2 must be a
     * FragmentActivity, or the cast throws.
     */
    private fun onLeftImageClick(item: NotifyDetail, adapter: NotifyDetailAdapter, binding: AdapterSessionDetailBinding, view: View) {
        if (item.androidParams != null && item.androidParams.toString().isNotEmpty()) {
            goToAction(item.androidParams.toString(), adapter.context2 as FragmentActivity)
        } else {
            adapter.context2.openImageViewer(item.content.toString(), binding.leftContentImage)
        }
    }

    /**
     * Always calls goToAction, and a null androidParams is passed as the string null. The same
     * FragmentActivity cast applies.
     */
    private fun onLeftTextClick(item: NotifyDetail, adapter: NotifyDetailAdapter, view: View) {
        goToAction(item.androidParams.toString(), adapter.context2 as FragmentActivity)
    }

    private fun onRightImageClick(item: NotifyDetail, adapter: NotifyDetailAdapter, binding: AdapterSessionDetailBinding, view: View) {
        if (item.androidParams != null && item.androidParams.toString().isNotEmpty()) {
            goToAction(item.androidParams.toString(), adapter.context2 as FragmentActivity)
        } else {
            adapter.context2.openImageViewer(item.content.toString(), binding.rightContentImage)
        }
    }

    private fun onRightTextClick(item: NotifyDetail, adapter: NotifyDetailAdapter, view: View) {
        goToAction(item.androidParams.toString(), adapter.context2 as FragmentActivity)
    }
}
