/*
 * Shows a list of VipChooseItem entries as rows, each with a tag icon, a title, content text, and
 * an optional image and video. The video width is set once when a row's binding is created, and
 * MaxVideoView derives the height from it.
 */
package com.norrizo.max.adapter

import util.DensityUtil
import android.content.Context
import android.view.ViewGroup
import binding.ViewBindingAdapter
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.VipChooseItem
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setGone
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import app.binding.MaxWhyItemBinding as AdapterMaxWhyBinding

class MaxWhyAdapter(private var context: Context,private val items:ArrayList<VipChooseItem>?):ViewBindingAdapter<AdapterMaxWhyBinding>(AdapterMaxWhyBinding::inflate) {
    /**
     * Icons cycle by position modulo 4. For example, position 5 gives 5 % 4 = 1, which is
     * max_why2.
     */
    private val icons = arrayListOf(R.mipmap.max_why1,R.mipmap.max_why2,R.mipmap.max_why3,R.mipmap.max_why4)
    override fun bindItem(binding:AdapterMaxWhyBinding,position:Int){
        try{
            // This is set before the item lookup, so only the row at position 1 shows the
            // background, even when items is null.
            binding.maxWhyBgView.setVisibleIf(position==1)
            items?.get(position)?.apply {
                binding.maxWhyTagIcon.setImageResource(icons[position%icons.size])
                binding.chaoWhyTitleView.text=title.orEmpty()
                binding.chaoWhyContentView.text=content.orEmpty()
                // Both branches set visibility, so every bind sets the image view's state from the
                // current item rather than leaving an earlier one.
                if(image.isNullOrEmpty().not()){
                    binding.chaoWhyImageView.show2()
                    binding.chaoWhyImageView.loadImageOrIgnore(image)
                }else{
                    binding.chaoWhyImageView.setGone()
                }
                if(video.isNullOrEmpty().not()){
                    binding.chaoWhyVideoView.show2()
                    // autoPlay stays at its default of false, so the video is prepared and waits
                    // for a tap on the play mark.
                    binding.chaoWhyVideoView.play(video)
                }else{
                    binding.chaoWhyVideoView.setGone()
                }
            }
        }catch (e:Exception){
            // This also catches an out-of-range get on items, and leaves that row partly bound.
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding:AdapterMaxWhyBinding,parent:ViewGroup){
        binding.fitVideoWidth(parent)
    }

    private fun AdapterMaxWhyBinding.fitVideoWidth(parent:ViewGroup){
        // For example, on a 1080-pixel screen at density 3, 30dp is 90 pixels, so the width is
        // 990. setVideoWidth then makes the height 990 × 190 / 322 = 584.
        val width=App.state.screenWidth-DensityUtil.dpToPx(context,30)
        chaoWhyVideoView.setVideoWidth(width)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return items?.size?:0
    }

}
