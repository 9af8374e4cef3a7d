/*
 * A vertical banner that inflates its tips layout, shows the tag and message views, and gives the
 * message a rounded background tinted by night mode. Tapping the message fetches the user through
 * UserHolder and opens BuyMaxActivity when ai_max is not 1, or MaxTXActivity when it is, passing
 * the same "from" extra to either.
 */
package com.norrizo.essay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.drawable.DrawableHelper
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithExtra
import app.binding.EssayBuyTipsBinding as LayoutEssayBuyTipsBinding
import com.norrizo.max.BuyMaxActivity
import com.norrizo.max.MaxTXActivity
import dialog.UserHolder
import util.UserPrefs
import util.DensityUtil

class EssayBuyTipsLayout : LinearLayout {

    // Inflate the binding reflectively and attach its root to this layout
    private val binding = LayoutEssayBuyTipsBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, LayoutInflater.from(context), this, false) as LayoutEssayBuyTipsBinding

    /**
     * Runs before the constructor body, so the inflated root is already attached when bindViews
     * styles its children.
     */
    init {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private val darkMode = UserPrefs.isNightMode()

    private fun init(context: Context) {
        orientation = VERTICAL
        bindViews()
    }

    fun bindViews() {
        binding.aiTagView.show2()
        binding.aiMessageView.background = DrawableHelper.roundedSolidInt(
            if (darkMode) "#333EA3FF" else "#E7F3FF",
            DensityUtil.dpToPx(this.context, 13)
        )
        binding.aiMessageView.show2()
        binding.aiMessageView.setOnClickListener {
            UserHolder.instance.fetchUser { user ->
                if (user.ai_max == null || user.ai_max != 1) {
                    context.startActivityWithExtra(BuyMaxActivity::class.java, "from", "作文购买提示")
                } else {
                    context.startActivityWithExtra(MaxTXActivity::class.java, "from", "作文购买提示")
                }
            }
        }
    }
}
