/*
 * Shows Special cards and sends each tap to the screen the item or the user's plan allows.
 * setSpecials copies the list, and bindItem picks a badge from strategy and free_num and a card
 * colour from the night-mode flag. A free item opens HSKKSpecialActivity at once and sets
 * freeOpened. Other items fetch the user through UserHolder and let navigateByPlan choose the
 * target. All rows share cornerRadius and borderWidth, which are converted from dp as each row
 * binding is created.
 */
package com.norrizo.hskk.adapter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.SpecialItemBinding
import binding.ViewBindingAdapter
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.bean.Special
import com.norrizo.bean.User
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.hskk.HSKKSpecialActivity
import com.norrizo.max.BuyMaxActivity
import com.norrizo.max.MaxTXActivity
import dialog.UserHolder
import util.DensityUtil
import util.UserPrefs

class SpecialAdapter : ViewBindingAdapter<SpecialItemBinding>({ inflater, parent, attachToParent ->
    SpecialItemBinding.inflate(inflater, parent, attachToParent)
}) {

    // A private copy of the items, so later changes to the caller's list show only after another
    // setSpecials call.
    private val specials = ArrayList<Special>()
    // Read once when the adapter is built, so a later night-mode switch needs a new adapter.
    private val darkMode = UserPrefs.isNightMode()
    // Raw pixel defaults that onBindingCreated replaces with 13dp and 3dp conversions.
    private var cornerRadius = 13
    private var borderWidth = 3
    // This class only ever sets it to true, after a free item is opened.
    var freeOpened = false

    fun setList(items: ArrayList<Special>) = setSpecials(items)

    fun setSpecials(items: ArrayList<Special>) {
        specials.clear()
        specials.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return specials.size
    }

    override fun onBindingCreated(binding: SpecialItemBinding, parent: ViewGroup) {
        cornerRadius = DensityUtil.dpToPx(parent.context, 13)
        borderWidth = DensityUtil.dpToPx(parent.context, 3)
    }

    override fun bindItem(binding: SpecialItemBinding, position: Int) {
        try {
            val special = specials[position]
            binding.specialItemTitleView.text = special.title ?: ""
            binding.specialItemContentView.text = special.intro ?: ""
            binding.specialItemIconView.loadImageOrIgnore(special.icon)

            // Strategy 0 shows the Max badge. Strategy 2 shows a remaining-count badge while
            // free_num is above zero and otherwise falls back to the Max badge. Any other value
            // hides both.
            when (special.strategy) {
                0 -> {
                    binding.specialItemLimitedView.setGone()
                    binding.specialItemMaxView.show2()
                }
                2 -> {
                    if ((special.free_num ?: 0) > 0) {
                        binding.specialItemMaxView.setGone()
                        binding.specialItemLimitedView.show2()
                        val color = special.free_color ?: "#9F8CEB"
                        // The badge is given borderWidth, not cornerRadius, as the second
                        // argument; a missing free_color uses the fixed hex.
                        binding.specialItemLimitedView.background = app.drawable.DrawableHelper.roundedSolidInt(color, borderWidth)
                        binding.specialItemLimitedView.text = String.format(
                            binding.root.context.getString(R.string.remain_times_format),
                            special.free_num ?: 0
                        )
                    } else {
                        // 免费数量为 0 时，中立展示（等同策略0展示）
                        binding.specialItemLimitedView.setGone()
                        binding.specialItemMaxView.show2()
                    }
                }
                else -> {
                    binding.specialItemLimitedView.setGone()
                    binding.specialItemMaxView.setGone()
                }
            }

            binding.specialItemView.setOnClickListener {
                onSpecialClick(special, this, it)
            }

            // 设置背景：根据是否开启夜间模式、颜色长度是否合法动态设置
            if (darkMode) {
                val colorStr = special.color
                // A seven-character value is treated as #RRGGBB and gets 1A inserted after the
                // hash as alpha, e.g. #9F8CEB becomes #1A9F8CEB. Any other length is used
                // unchanged.
                if (colorStr?.isNotEmpty() == true && colorStr.length == 7) {// 颜色合法时在#后插入1A透明度
                    binding.specialItemView.background = DrawableHelper.roundedSolidInt(colorStr.replace("#", "#1A"), cornerRadius)
                } else {// 颜色长度不合法时使用原色，颜色为空时使用默认颜色
                    binding.specialItemView.background = DrawableHelper.roundedSolidInt(special.color ?: "#1E262F", cornerRadius)
                }
            } else {
                binding.specialItemView.background = DrawableHelper.roundedSolidInt(special.color ?: "#EBE6FF", cornerRadius)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSpecialClick(special: Special, adapter: SpecialAdapter, it: View) {
        // Free items skip the user lookup entirely.
        if (special.isFree()) {
            Bundle().apply {
                putSerializable("model", special)
                it.context.startActivityWithBundle(HSKKSpecialActivity::class.java, this)
            }
            adapter.freeOpened = true
        } else {
            UserHolder.fetchUser { user ->
                navigateByPlan(special, it, user)
            }
        }
    }

    private fun navigateByPlan(special: Special, it: View, user: User) {
        // Checked in order, so a positive max_num wins even when ai_max is 1, and a null max_num
        // counts as 0. Only users without max_num are split between MaxTXActivity (ai_max 1) and
        // BuyMaxActivity.
        when {
            (user.max_num ?: 0) > 0 -> {
                Bundle().apply {
                    putSerializable("model", special)
                    it.context.startActivityWithBundle(HSKKSpecialActivity::class.java, this)
                }
            }
            user.ai_max == 1 -> {
                it.context.startActivityWithExtra(MaxTXActivity::class.java, "from", "首页专项")
            }
            else -> {
                it.context.startActivityWithExtra(BuyMaxActivity::class.java, "from", "首页专项")
            }
        }
    }
}
