/*
 * Renders one row per image option: a title, an image loaded from baseImageUrl plus the option's
 * model entry, and overlays that mark correctness or selection. getView hides every overlay first
 * and then shows the ones its mode calls for, using the two shared rounded drawables. It also
 * records each bound ImageView by position so that callers can reach the image through
 * getImageView. Clicks are forwarded to the inherited onSelect.
 */
package adapter2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ChoiceImageBinding
import util.DensityUtil
import app.drawable.DrawableHelper
import com.norrizo.comm.loadImageWithBase
import com.norrizo.comm.setGone
import com.norrizo.comm.show2

/**
 * Title + Image Block adapter
 */
class ImageChoiceAdapter(
    private val ctx: Context,
    private val showResult: Boolean,
    private val showAnalysis: Boolean,
    private val answerIndex: Int,
    private val titles: ArrayList<String>,
    ms: ArrayList<String>,
    private val baseImageUrl: String,
) : TitledImageAdapter(ctx, showResult, showAnalysis, answerIndex, titles, ms, baseImageUrl) {

    // Rounded backgrounds for the correct (green) and wrong (red) answer overlays
    private val correctBackground: Drawable = DrawableHelper.roundedSolid("#B367DF85", DensityUtil.dpToPx(ctx, 13f).toFloat())
    /**
     * Both overlays use a 13dp corner radius converted to pixels once, when the adapter is built,
     * and the same drawables are shared by every row.
     */
    private val wrongBackground: Drawable = DrawableHelper.roundedSolid("#B3F76B7B", DensityUtil.dpToPx(ctx, 13f).toFloat())

    /**
     * Returns the ImageView most recently bound for position, or null if getView has not yet run
     * for it. Entries are overwritten on each bind and never removed.
     */
    fun getImageView(position: Int): android.widget.ImageView? {
        return imageViews[position]
    }

    private val imageViews = java.util.HashMap<Int, android.widget.ImageView>()

    private fun dispatchItemClick(
        adapter: ImageChoiceAdapter,
        position: Int,
        view: View
    ) {
        adapter.onSelect.invoke(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { ChoiceImageBinding.bind(it) } 
            ?: ChoiceImageBinding.inflate(LayoutInflater.from(parent.context))

        binding.title.text = titles[position]
        context.loadImageWithBase(baseImageUrl, modelList?.get(position).toString(), binding.image)
        
        imageViews[position] = binding.image
        
        // Hiding all three overlays before branching clears any mark that a recycled row carried
        // from another position.
        binding.answerView.setGone()
        binding.answerIconView.setGone()
        binding.imageSelectView.setGone()
        binding.choiceItemView.setOnClickListener { dispatchItemClick(this, position, it) }

        // With results shown, the correct option is always marked with the yes icon, and a
        // selected option that differs from it gets the no icon; all other rows stay clear.
        if (showResult) {
            if (position == answerIndex) {
                binding.answerIconView.show2()
                binding.answerView.show2()
                binding.answerView.background = correctBackground
                binding.answerIconView.setImageResource(com.norrizo.R.mipmap.icon_yes_white)
            } else if (selectedPosition == position) {
                binding.answerIconView.show2()
                binding.answerView.show2()
                binding.answerView.background = wrongBackground
                binding.answerIconView.setImageResource(com.norrizo.R.mipmap.icon_no_white)
            }
        } else if (showAnalysis) {
            // In analysis mode only the selection marker appears, and nothing about correctness is
            // shown.
            if (selectedPosition == position) {
                binding.imageSelectView.show2()
            }
        } else {
            // Otherwise only the selected row gets an overlay, chosen by whether it equals
            // answerIndex; the correct option is not marked when another one was picked.
            if (selectedPosition == position) {
                if (selectedPosition == answerIndex) {
                    binding.answerIconView.show2()
                    binding.answerView.show2()
                    binding.answerView.background = correctBackground
                    binding.answerIconView.setImageResource(com.norrizo.R.mipmap.icon_yes_white)
                } else {
                    binding.answerIconView.show2()
                    binding.answerView.show2()
                    binding.answerView.background = wrongBackground
                    binding.answerIconView.setImageResource(com.norrizo.R.mipmap.icon_no_white)
                }
            }
        }

        return binding.root
    }
}
