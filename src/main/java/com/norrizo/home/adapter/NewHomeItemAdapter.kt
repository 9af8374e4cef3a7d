/*
 * Binds home-screen entry tiles from a list of HomeItem to an icon, a title and an optional badge,
 * and sends a tap to a screen chosen from the item's fields. The adapter keeps its own copy of the
 * list, filled by setItems, and a badge number set by setBadgeCount; both calls redraw every row.
 * The Context used for images, analytics and navigation is taken from the parent view when a
 * binding is created, so it stays null until the first row is inflated. On a tap, an item's action
 * link wins over its targetType, and an item with neither a link nor a known targetType does
 * nothing.
 */
package com.norrizo.home.adapter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import app.binding.NewHomeItemBinding
import app.drawable.DrawableHelper
import binding.ViewBindingAdapter
import com.norrizo.BaseActivity
import com.norrizo.bean.HomeItem
import com.norrizo.comm.loadImage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityIfLoggedIn
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.core.PracticeMainActivity
import com.norrizo.exam.ExamListActivity
import com.norrizo.me.GiftActivity
import com.norrizo.passhsk.MistakesActivity
import com.norrizo.vocabulary.VocabularyMainActivity
import util.AnalyticsUtils
import com.norrizo.comm.dip2px
import com.norrizo.comm.goToController

class NewHomeItemAdapter : ViewBindingAdapter<NewHomeItemBinding>(NewHomeItemBinding::inflate) {
    /**
     * Set only in onBindingCreated; the calls that use ?. on it are skipped without notice while
     * it is still null.
     */
    private var context: Context? = null
    private val items = mutableListOf<HomeItem>()
    private var badgeCount = 0
    private val strokeColor = 0xFFFF666A.toInt()
    private val strokeWidth = dip2px(1f)
    private val cornerRadius = dip2px(6f).toFloat()

    /**
     * Read once when the adapter is built, so a theme change after that is not picked up by this
     * adapter.
     */
    private val isDarkTheme = util.UserPrefs.isNightMode()
    private val bgColor = Color.parseColor("#151A20")

    override fun onBindingCreated(binding: NewHomeItemBinding, parent: ViewGroup) {
        super.onBindingCreated(binding, parent)
        context = parent.context
    }

    override fun bindItem(binding: NewHomeItemBinding, position: Int) {

        val item = items[position]
        // The badge appears only on items whose category is 3, and only while the count is
        // positive; e.g. a count of 5 shows "5" on a category 3 tile, while a count of 0 hides it
        // on every tile.
        if (badgeCount > 0 && item.category == 3) {
            // The fill is the dark background in night mode and white otherwise, with the same
            // colour when pressed, framed by a 1 dp stroke with 6 dp corners.
            binding.numView.background = DrawableHelper.buildBackground(
                color = if(isDarkTheme) bgColor else Color.WHITE,
                pressedColor = if(isDarkTheme) bgColor else Color.WHITE,
                strokeColor = strokeColor,
                cornerRadius = cornerRadius,
                strokeWidth = strokeWidth
            )
            binding.numView.text = badgeCount.toString()
            binding.numView.show2()
        } else {
            // Hiding the badge here matters because rows are recycled: a view bound earlier with a
            // badge would otherwise keep it.
            binding.numView.setGone()
        }
        binding.tvTitle.text = item.title
        context?.let { ctx ->
            ctx.loadImage(item.icon.toString(), binding.image)
        }
        binding.root.setOnClickListener {
            when {
                // A non-null action takes precedence over every targetType branch below.
                item.action != null -> {
                    // These links open the store page, but only inside a BaseActivity. In any
                    // other host they fall through to goToController.
                    if (item.action.toString().contains("www.partner-app.example/landing")) {
                        if (context is BaseActivity) {
                            ((context as? BaseActivity)
                                ?: return@setOnClickListener).launchAppDetail("com.superchinese")
                            return@setOnClickListener
                        }
                    }
                    // The whole action string is used as the path, and the same string, parsed, is
                    // used as the Uri.
                    goToController(
                        path = item.action.toString(),
                        uri = item.action.toString().toUri(),
                        activity = context as FragmentActivity
                    )
                }

                item.targetType == "lesson" -> {
                    // Categories other than 1, 2 and 3 log nothing but still open the practice
                    // screen.
                    when (item.category) {
                        1 -> {
                            context?.logAnalyticsEvent("Home_Training_EnterListening")
                        }

                        2 -> {
                            context?.logAnalyticsEvent("Home_Training_EnterReading")
                        }

                        3 -> {
                            context?.logAnalyticsEvent("Home_Training_EnterWriting")
                        }
                    }
                    val bundle = Bundle().apply {
                        putString("id", item.targetId.toString())
                        putString("title", item.title)
                        putString("category", item.category.toString())
                    }
                    context?.startActivityWithBundle(
                        PracticeMainActivity::class.java,
                        bundle
                    )
                }

                item.targetType == "exam" -> {
                    val targetParams = item.target_params
                    // Without target params no event is logged, but the exam list still opens.
                    if (targetParams != null) {
                        when (targetParams.type) {
                            1 -> {
                                context?.logAnalyticsEvent("Home_Training_EnterPastExams")
                            }

                            2 -> {
                                context?.logAnalyticsEvent("Home_Training_EnterMockExams")
                            }

                            else -> {
                                // Any other type is logged under a name built from its number;
                                // e.g. type 4 gives Home_Training_4.
                                context?.logAnalyticsEvent("Home_Training_${targetParams.type}")
                            }
                        }
                    }
                    val bundle = Bundle().apply {
                        putString("id", item.targetId.toString())
                        putString("title", item.title)
                    }
                    context?.startActivityWithBundle(ExamListActivity::class.java,bundle)
                }

                item.targetType == "wrongs" -> {
                    context?.logAnalyticsEvent("Home_Training_EnterIncorrectAnswers")
                    // This tap logs two separate events, one through the Context extension and one
                    // through AnalyticsUtils.
                    AnalyticsUtils.logAnalyticsEvent(context, "me_error")
                    context?.startActivity(MistakesActivity::class.java)
                }

                item.targetType == "words" -> {
                    context?.logAnalyticsEvent("Home_Training_EnterVocabulary")
                    val bundle = Bundle().apply {
                        putString("id", item.targetId.toString())
                        putString("image", item.picture)
                        putString("title", item.title)
                    }
                    context?.startActivityWithBundle(VocabularyMainActivity::class.java, bundle)
                }

                item.targetType == "materials" -> {
                    // This branch goes through startActivityIfLoggedIn rather than startActivity
                    // and logs no event.
                    context?.startActivityIfLoggedIn(GiftActivity::class.java)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * A null list is ignored and leaves the current items on screen; a non-null list, even an
     * empty one, replaces all of them.
     */
    fun setItems(list: ArrayList<HomeItem>?) {
        list?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Redraws every row, although only category 3 tiles can show the badge.
     */
    fun setBadgeCount(count: Int) {
        badgeCount = count
        notifyDataSetChanged()
    }
}
