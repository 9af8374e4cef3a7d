/*
 * Shows a tabbed content-bank list whose kind comes from the intent's "type" extra, with toggles
 * for pinyin, translation and slow audio. initPage wires each click to a companion helper, and the
 * pinyin and translation states live in Ref.BooleanRef boxes shared between the listeners and
 * those helpers. Each toggle flips its box, saves it to UserPrefs and posts an event so other
 * listeners can follow the change. The tab pages arrive asynchronously from
 * HttpUtil.getMaterialFilters, and the pager and tab strip are bound only when that call succeeds.
 */
package com.norrizo.passhsk

import android.os.Bundle
import android.view.View
import app.base.BasePlayActivity
import app.binding.MaterialListBinding
import app.section.MaterialFilterPagerAdapter
import com.norrizo.R
import com.norrizo.bean.MaterialFilterModel
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.postEvent
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.ShowPinYinEvent
import com.norrizo.event.ShowTrEvent
import com.norrizo.http.HttpUtil
import androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
import http.HttpCallback
import kotlin.jvm.internal.Ref
import util.UserPrefs

class MaterialListActivity: BasePlayActivity()
{
    companion object
    {
        private fun onBackClicked(activity: MaterialListActivity, v: View?)
        {
            activity.finish()
        }

        private fun onSearchClicked(activity: MaterialListActivity, v: View?)
        {
            // Types other than "word", "grammar" and "discern" log nothing but still open the
            // search screen.
            when(activity.intent.stringExtra("type"))
            {
                "word" -> activity.logScreenView("Courses_ContentBank_ClickVocabSearch")
                "grammar", "discern" -> activity.logScreenView("Courses_ContentBank_ClickGrammarSearch")
            }
            // The whole extras bundle is forwarded, so the search screen receives the same "type"
            // and any other extras.
            activity.startActivityWithBundle(SearchActivity::class.java, activity.intent.extras)
        }

        // isPinYin is the box created in initPage, so writing element here changes the value the
        // same listener reads on its next click.
        private fun onPinYinClicked(activity: MaterialListActivity, isPinYin: Ref.BooleanRef, v: View?)
        {
            if(activity.intent.stringExtra("type") == "word") activity.logAnalyticsEvent("Courses_ContentBank_Vocab_ChangePinyin")
            // The order is flip, save, broadcast, then swap the icon; for example, a stored true
            // becomes false, "bngPinYin" is saved as false, ShowPinYinEvent(false) is posted and
            // the _n icon is shown.
            isPinYin.element = !isPinYin.element
            UserPrefs.putBoolean2("bngPinYin", isPinYin.element)
            postEvent(ShowPinYinEvent(isPinYin.element))
            if(isPinYin.element)
            {
                activity.binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_y)
            }
            else
            {
                activity.binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_n)
            }
        }

        // Works like the pinyin toggle, but uses the "bngTr" key and ShowTrEvent.
        private fun onTrClicked(activity: MaterialListActivity, isTr: Ref.BooleanRef, v: View?)
        {
            if(activity.intent.stringExtra("type") == "word") activity.logAnalyticsEvent("Courses_ContentBank_Vocab_ChangeTranslation")
            isTr.element = !isTr.element
            UserPrefs.putBoolean2("bngTr", isTr.element)
            postEvent(ShowTrEvent(isTr.element))
            if(isTr.element)
            {
                activity.binding.trView.setImageResource(R.mipmap.icon_tr_y)
            }
            else
            {
                activity.binding.trView.setImageResource(R.mipmap.icon_tr_n)
            }
        }

        private fun onSpeedClicked(activity: MaterialListActivity, v: View?)
        {
            // The current state is read from UserPrefs rather than held locally, and setSlowAudio
            // writes the inverted value back.
            activity.setSlowAudio(!UserPrefs.isSpeedOpen())
        }
    }

    /**
     * BindingFactory inflates the layout and also calls setContentView, so the first access in
     * initPage (iconBack) is what puts the layout on screen.
     */
    private val binding: MaterialListBinding by lazy(BindingFactory(this))
    /**
     * Stays null until the filter request succeeds.
     */
    var adapter: MaterialFilterPagerAdapter? = null

    override fun initPage(bundle: Bundle?)
    {
        binding.iconBack.setOnClickListener { view -> onBackClicked(this, view) }
        when(intent.stringExtra("type"))
        {
            "word" ->
            {
                // Only the "word" type calls show2 on topAction.
                binding.topAction.show2()
                logScreenView("Companion_ContentBank_VocabList")
            }
            "grammar", "discern" -> logScreenView("Companion_ContentBank_GrammarList")
        }
        binding.searchView.setOnClickListener { view -> onSearchClicked(this, view) }
        // A mutable box is needed because the click lambda and onPinYinClicked must share one
        // value that changes over time; when nothing is saved yet it defaults to true.
        val isPinYin = Ref.BooleanRef()
        isPinYin.element = UserPrefs.getBoolean2("bngPinYin", true)
        if(isPinYin.element)
        {
            binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_y)
        }
        else
        {
            binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_n)
        }
        binding.pinYinView.setOnClickListener { view -> onPinYinClicked(this, isPinYin, view) }
        val isTr = Ref.BooleanRef()
        isTr.element = UserPrefs.getBoolean2("bngTr", true)
        if(isTr.element)
        {
            binding.trView.setImageResource(R.mipmap.icon_tr_y)
        }
        else
        {
            binding.trView.setImageResource(R.mipmap.icon_tr_n)
        }
        binding.trView.setOnClickListener { view -> onTrClicked(this, isTr, view) }

        HttpUtil.getMaterialFilters(intent.stringExtra("type"), object: HttpCallback<MaterialFilterModel>(this)
        {
            override fun onSuccess2(t: MaterialFilterModel)
            {
                // The "access" flag defaults to true when the intent does not carry it.
                adapter = MaterialFilterPagerAdapter(t.filters, intent.stringExtra("type"), intent.getBooleanExtra("access", true), supportFragmentManager)
                binding.viewPager.adapter = adapter
                binding.slidingTabLayout.setCustomTabView(R.layout.tab_hsk_indicator, R.id.tab_indicator_value)
                binding.slidingTabLayout.setSelectedIndicatorColors(this@MaterialListActivity.getColorCompat(R.color.theme_hsk))
                binding.slidingTabLayout.setTabTextColors(R.color.theme_hsk, R.color.txt_default)
                binding.slidingTabLayout.setSelectedIndicatorHeight(2)
                binding.slidingTabLayout.setViewPager(binding.viewPager)
                // The page position indexes into t.filters, so page 0 logs the label of the first
                // filter, page 1 the second, and so on.
                binding.viewPager.addOnPageChangeListener(object: SimpleOnPageChangeListener()
                {
                    override fun onPageSelected(position: Int)
                    {
                        when(intent.stringExtra("type"))
                        {
                            "word" -> logScreenView("Courses_ContentBank_Vocab_ChangeLevel_${t.filters[position].label}")
                            "grammar", "discern" -> logScreenView("Courses_ContentBank_Grammar_ChangeLevel_${t.filters[position].label}")
                        }
                    }
                })
            }
        })

        // Applies the saved speed state on start; setSlowAudio also saves it again and, for
        // "word", logs an event even on this first call.
        setSlowAudio(UserPrefs.isSpeedOpen())
        binding.tortoise.setOnClickListener { view -> onSpeedClicked(this, view) }
    }

    /**
     * Saves the new speed state and swaps the tortoise image; the analytics event is logged only
     * when the type is "word".
     */
    private fun setSlowAudio(isSpeed: Boolean)
    {
        UserPrefs.setSpeedOpen(isSpeed, true)
        if(isSpeed)
        {
            if(intent.stringExtra("type") == "word") logAnalyticsEvent("Courses_ContentBank_Vocab_SlowAudio")
            binding.tortoise.setImageResource(R.drawable.anim_tortoise_theme)
        }
        else
        {
            if(intent.stringExtra("type") == "word") logAnalyticsEvent("Courses_ContentBank_Vocab_CancelSlowAudio")
            binding.tortoise.setImageResource(R.mipmap.icon_tortoise)
        }
    }
}
