/*
 * Shows a grid of vocabulary boxes whose per-box state comes from parallel strings indexed by
 * position. One character of starLevels gives the star count, one of hotFlags marks a hot box, and
 * one of types decides the plus badge for non-VIP users. updateBoxes replaces all of that state at
 * once and triggers a redraw. getCount reports the given itemCount, plus one trailing cell when
 * hasDev is set, and that trailing cell shows only the dev image. A position past the end of a
 * string falls back to the plain box with stars hidden and no badge.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ExerciseAdapter2
import app.binding.VocabularyMainItemBinding
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.comm.setGone
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import util.DensityUtil
import util.UserPrefs

class VocabularyBoxAdapter(ctx: Context) : ExerciseAdapter2(ctx, null) {

    private var count=0

    /**
     * For example, itemCount 5 with hasDev gives 6 cells: positions 0 to 4 are boxes and position
     * 5 is the dev cell.
     */
    override fun getCount(): Int {
        return if (hasDev){
            count+1
        }else{
            count
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val bind = if (convertView == null) {
            // The star background is built only when a view is first inflated, and night mode is
            // read at that moment, so a recycled view keeps the colour chosen when it was created.
            // The corner radius is 8dp converted to pixels.
            val inflated= VocabularyMainItemBinding.inflate(LayoutInflater.from(parent.context))
            inflated.starLayout.background=DrawableHelper.roundedSolidInt(if (UserPrefs.isNightMode())"#266298" else "#80C4FF",
                DensityUtil.dpToPx(parent.context,8))
            inflated
        } else {
            VocabularyMainItemBinding.bind(convertView)
        }


        bind.number.setText("${position + 1}")

        // Both branches set the visibility of every part explicitly, because convertView may come
        // from the other kind of cell.
        if(hasDev && position==count){
            bind.devImageView.show2()
            bind.boxImageView.setGone()
            bind.number.setGone()
            bind.starLayout.setGone()
            bind.boxPlusView.setGone()
        }else {
            bind.devImageView.setGone()
            bind.boxImageView.show2()
            bind.number.show2()
            bind.starLayout.show2()
            // The star character at this position picks the icons: '0' gives three blue stars, '1'
            // to '3' turn that many stars yellow from the left, and any other character hides the
            // stars. For example, starLevels "20" gives position 0 two yellow stars and one blue,
            // position 1 three blue, and position 2 no stars. Each case also picks the hot or
            // plain box icon by comparing the hotFlags character with hotMark. The length check
            // comes first, so a short hotFlags string means a plain box.
            if (starLevels.length > position) {
                when (starLevels[position].toString()) {
                    "0" -> {
                        if (hotFlags.length>position &&  hotFlags[position]==hotMark) {
                            bind.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box_hot)
                        } else {
                            bind.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box)
                        }
                        bind.starLayout.visibility = View.VISIBLE
                        bind.star1.setImageResource(R.mipmap.icon_star_blue)
                        bind.star2.setImageResource(R.mipmap.icon_star_blue)
                        bind.star3.setImageResource(R.mipmap.icon_star_blue)
                    }

                    "1" -> {
                        if (hotFlags.length>position &&  hotFlags[position]==hotMark) {
                            bind.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box_hot)
                        } else {
                            bind.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box)
                        }
                        bind.starLayout.visibility = View.VISIBLE
                        bind.star1.setImageResource(R.mipmap.icon_star_yellow)
                        bind.star2.setImageResource(R.mipmap.icon_star_blue)
                        bind.star3.setImageResource(R.mipmap.icon_star_blue)
                    }

                    "2" -> {
                        if (hotFlags.length>position && hotFlags[position]==hotMark) {
                            bind.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box_hot)
                        } else {
                            bind.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box)
                        }
                        bind.starLayout.visibility = View.VISIBLE
                        bind.star1.setImageResource(R.mipmap.icon_star_yellow)
                        bind.star2.setImageResource(R.mipmap.icon_star_yellow)
                        bind.star3.setImageResource(R.mipmap.icon_star_blue)
                    }

                    "3" -> {
                        if (hotFlags.length>position && hotFlags[position]==hotMark) {
                            bind.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box_hot)
                        } else {
                            bind.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box)
                        }
                        bind.starLayout.visibility = View.VISIBLE
                        bind.star1.setImageResource(R.mipmap.icon_star_yellow)
                        bind.star2.setImageResource(R.mipmap.icon_star_yellow)
                        bind.star3.setImageResource(R.mipmap.icon_star_yellow)
                    }

                    else -> {
                        if (hotFlags.length>position && hotFlags[position]==hotMark) {
                            bind.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box_hot)
                        } else {
                            bind.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box)
                        }
                        bind.starLayout.visibility = View.GONE
                    }
                }
            } else {
                if (hotFlags.length>position && hotFlags[position]==hotMark) {
                    bind.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box_hot)
                } else {
                    bind.boxImageView.setImageResource(R.mipmap.icon_vocabulary_box)
                }
                bind.starLayout.visibility = View.GONE
            }

            //宝箱会员
            val type = UserPrefs.getString2("hsk_vip_new_type")

            // VIP and VIP-plus users never see the plus badge. For other users it shows only where
            // types holds '0' or '2' at this position. A null or too-short types string hides it.
            if (type == "vip" || type=="vip_plus") {
                bind.boxPlusView.setGone()
            }else {
                if ((types?.length ?: 0) > position) {
                    bind.boxPlusView.setVisibleIf(
                        types?.get(position)?.toString() == "0" || types?.get(position)
                            ?.toString() == "2"
                    )
                } else {
                    bind.boxPlusView.setGone()
                }
            }
        }

        return bind.root
    }


    private var starLevels: String = ""
    private var hotFlags: String = ""
    private var types :String?= null
    private var boxModelList: ArrayList<*>? = null
    private var hasDev: Boolean=false
    private val hotMark='1'

    /**
     * Replaces all box state at once, and itemCount is taken as given without being checked
     * against the string lengths. notifyDataSetChanged makes the list query getCount and getView
     * again, so callers need no separate refresh.
     */
    fun updateBoxes(
        itemCount: Int,
        value:String,
        hot:String,
        type2:String?,
        modelList2: ArrayList<*>?,
        hasDev2: Boolean
    ) {
        this.starLevels=value
        this.hotFlags=hot
        this.boxModelList=modelList2
        this.hasDev=hasDev2
        this.types=type2
        this.count=itemCount
        super.notifyDataSetChanged()
    }
}
