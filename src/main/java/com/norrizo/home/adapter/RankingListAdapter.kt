/*
 * Fills rows of a ranking list from Rank items, using a HolderView kept in each row's tag so
 * recycled rows skip findViewById. The first three positions get medal images and later ones show
 * the item's number. A VIP badge is chosen from vip, and a spacer is visible only on the final
 * row. The constructor's type string fixes how the count column is formatted for every row.
 */
package com.norrizo.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.Rank
import com.norrizo.comm.loadImage
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.show2
import com.norrizo.view.CircleImageView

/**
 * type is read on each bind, so changing it affects rows bound afterwards.
 */
class RankingListAdapter(ctx:Context, ms:ArrayList<Rank>?, var type:String) : BaseAdapter<Rank>(ctx, ms){
    /**
     * Read once at construction and appended to counts in "answer" mode.
     */
    private val subject = ctx.getString(R.string.subject)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup):View {

        val v:View
        val holderView:HolderView
        if (convertView == null){
            holderView= HolderView()
            v= LayoutInflater.from(context).inflate(R.layout.adapter_ranking_list,null)
            holderView.indexValue = v.findViewById(R.id.indexValue)
            holderView.indexImage = v.findViewById(R.id.indexImage)
            holderView.emptyView = v.findViewById(R.id.emptyView)
            holderView.name = v.findViewById(R.id.name)
            holderView.vip = v.findViewById(R.id.vip)
            holderView.contentValue = v.findViewById(R.id.contentValue)
            holderView.avatar = v.findViewById(R.id.avatar)
            holderView.star = v.findViewById(R.id.star)
            v.tag = holderView
        }else{
            v = convertView
            holderView = v.tag as HolderView
        }
        // Any exception while binding is printed and the row is returned as bound so far.
        try {
            val item = models?.get(position)
            // A null item returns the row without rewriting it, so it keeps whatever it showed
            // before.
            if (item == null) return v
            // vip 1 and 2 pick different badge images; any other value hides the badge so a
            // recycled VIP row does not keep it.
            when {
                item.vip == 1 -> {
                    holderView.vip.show2()
                    holderView.vip.setImageResource(R.mipmap.icon_rank_vip)
                }
                item.vip == 2 -> {
                    (holderView.
                            vip).show2()
                    holderView.vip.setImageResource(R.mipmap.icon_rank_vip_plus)
                }
                else -> holderView.vip.visibility = View.GONE
            }
            // The spacer shows only on the last row: with count 5, position 4 gives 4 + 1 == 5.
            if (position + 1 == count){
                holderView.emptyView.visibility = View.VISIBLE
            }else{
                holderView.emptyView.visibility = View.GONE
            }
            holderView.name.text = item.nickname
            context?.loadImage(item.avatar, holderView.avatar)
            // Medal images for positions 0 to 2; from position 3 on, the text shows item.number
            // instead of position + 1, and the image and text visibilities swap.
            when (position) {
                0 -> {
                    holderView.indexImage.setImageResource(R.mipmap.icon_ranking_1)
                    holderView.indexImage.visibility = View.VISIBLE
                    holderView.indexValue.visibility = View.GONE
                }
                1 -> {
                    holderView.indexImage.setImageResource(R.mipmap.icon_ranking_2)
                    holderView.indexImage.visibility = View.VISIBLE
                    holderView.indexValue.visibility = View.GONE
                }
                2 -> {
                    holderView.indexImage.setImageResource(R.mipmap.icon_ranking_3)
                    holderView.indexImage.visibility = View.VISIBLE
                    holderView.indexValue.visibility = View.GONE
                }
                else -> {
                    holderView.indexImage.visibility = View.GONE
                    holderView.indexValue.visibility = View.VISIBLE
                    holderView.indexValue.text = item.number.toString()
                }
            }

            // "answer" appends the subject string to count, "words" shows count with the star,
            // "duration" formats count as time, and any other type shows content instead.
            when (type) {
                "answer" -> {
                    holderView.contentValue.text = item.count + subject
                    holderView.star.visibility = View.GONE
                }
                "words" -> {
                    holderView.contentValue.text = item.count
                    holderView.star.visibility = View.VISIBLE
                }
                "duration" -> {
                    // count must parse as an Int; a non-numeric value throws
                    // NumberFormatException, which the catch below prints.
                    holderView.contentValue.text = timeFormatHsm(Integer.parseInt(item.count))
                    holderView.star.visibility = View.GONE
                }
                else -> {
                    holderView.contentValue.text = item.content
                    holderView.star.visibility = View.GONE
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return v
    }

    class HolderView{
        lateinit var indexValue:TextView
        lateinit var indexImage:ImageView
        lateinit var emptyView:View
        lateinit var name:TextView
        lateinit var vip:ImageView
        lateinit var contentValue:TextView
        lateinit var avatar:CircleImageView
        lateinit var star:ImageView
    }

}
