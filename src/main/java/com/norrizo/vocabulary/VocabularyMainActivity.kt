/*
 * Shows the vocabulary home screen: a tabbed pager with one page per vocabulary level, plus
 * entries for search, saved words, the character book and the word type. initPage wires the header
 * buttons and calls loadVocabulary. The server reply goes through renderModel, which builds the
 * pager, the tab strip, the click listeners and the starting tab. wordType selects which list the
 * server returns and currentTabIndex tracks the visible tab; the click handlers share both. A type
 * picked in VocabularyTypeActivity (request code 10) or an UpdateWord event calls loadVocabulary
 * again, so renderModel may run several times on one activity.
 */
package com.norrizo.vocabulary

import app.adapter.VocabularyMainPagerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.VocabularyItem
import com.norrizo.bean.VocabularyMain
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setGone
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.comm.startActivity
import com.norrizo.comm.startActivityForResultWithExtra
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import com.norrizo.event.UpdateWord
import com.norrizo.http.HttpUtil
import app.binding.VocabularyMainBinding2 as ActivityVocabularyMainBinding
import util.DensityUtil
import androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import quiz.QuizBuilder
import util.AnalyticsUtils
import util.NetworkUtils
import util.UserPrefs

class VocabularyMainActivity : BaseActivity() {
	private var currentTabIndex: Int = 0
	/**
	 * Read once when the activity is built, then overwritten by renderModel and onActivityResult;
	 * it is the type sent to the server and handed to the type picker.
	 */
	private var wordType = UserPrefs.getStringOrDefault("local_word_type", "1")
	/**
	 * The first access inflates the layout and installs it with setContentView, so the first use
	 * of binding in initPage is what puts the views on screen.
	 */
	private val binding by lazy {
		ActivityVocabularyMainBinding.inflate(layoutInflater).also {
			setContentView(it.root)
		}
	}

	private fun onBackClicked(view: View) {
		finish()
	}

	private fun onSearchClicked(view: View) {
		this.logAnalyticsEvent("Self_Vocab_ClickSearch")
		val bundle = Bundle()
		bundle.putString("vid", intent.stringExtra("vid"))
		this.startActivityWithBundle(VocabularySearchActivity::class.java, bundle)
	}

	/**
	 * The hint view is shown and hidden together with the menu, and tapping it closes the menu
	 * again.
	 */
	private fun setMoreViewVisible(isShow: Boolean) {
		if (isShow) {
			binding.moreHintView.show2()
			binding.moreView.animation = AnimationUtils.loadAnimation(this, R.anim.options_top_enter)
			binding.moreView.show2()
		} else {
			binding.moreHintView.setGone()
			binding.moreView.animation = AnimationUtils.loadAnimation(this, R.anim.options_top_out)
			binding.moreView.setGone()
		}
	}

	private fun renderModel(model: VocabularyMain) {
		// A null type falls back to "1", and the value is saved so the next launch requests the
		// same type.
		wordType = model.type ?: "1"
		UserPrefs.putString2("local_word_type", wordType)
		QuizBuilder.setHskLevel(model.type_code ?: "")
		binding.selectTypeLayout.setVisibleIf(!model.type_title.isNullOrEmpty())
		binding.typeTitleView.text = model.type_title ?: ""
		val vocabs = model.vocabs
		if (vocabs != null) {
			// Two or more levels show the tab strip; one level, or none, hides it.
			if (vocabs.size > 1) {
				binding.slidingTabLayout.show2()
			} else {
				binding.slidingTabLayout.setGone()
			}
			val adapter = VocabularyMainPagerAdapter(vocabs, supportFragmentManager)
			binding.viewPager.setAdapter(adapter)
			// Up to ten pages on each side of the current one are kept alive.
			binding.viewPager.setOffscreenPageLimit(10)
			binding.slidingTabLayout.setCustomTabView(R.layout.tab_indicator_vocab, R.id.tab_indicator_value)
			binding.slidingTabLayout.setSelectedIndicatorColors(this.getColorCompat(R.color.theme_color))
			binding.slidingTabLayout.setTabTextColors(R.color.txt_default, R.color.text_vocab_tab)
			binding.slidingTabLayout.setSelectedIndicatorHeight(3)
			binding.slidingTabLayout.setSelectedLineWidth(DensityUtil.dpToPx(this, 10))
			// the listener of an earlier render reads that render's list: one listener, this render's
			binding.viewPager.clearOnPageChangeListeners()
			binding.slidingTabLayout.setViewPager(binding.viewPager)
			binding.viewPager.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
				override fun onPageSelected(position: Int) {
					currentTabIndex = position
					// The delayed refresh reads currentTabIndex when it runs, not position, so
					// after quick swipes it refreshes the tab selected last.
					binding.viewPager.postDelayed({ adapter.refreshFragment(currentTabIndex) }, (200).toLong())
					this@VocabularyMainActivity.logAnalyticsEvent("Self_Vocab_ChangeLevel_HSK" + vocabs[position].levelId)
					UserPrefs.putInt2("local_current_tab_level", vocabs[position].levelId)
				}
			})
			// These listeners are set again on every render, and the collect handler captures this
			// render's vocabs.
			binding.vocabularyCollectView.setOnClickListener { onCollectClicked(vocabs, it) }
			binding.vocabularyHanziView.setOnClickListener { onHanziClicked(it) }
			binding.vocabularyMore.setOnClickListener { onMoreClicked(it) }
			binding.moreHintView.setOnClickListener { onMoreHintClicked(it) }
			binding.selectTypeLayout.setOnClickListener { onSelectTypeClicked(it) }
			try {
				// Open the tab of the last chosen level
				var levelIndex: Int
				// The tab level saved by onPageSelected comes first, then the general current
				// level, then 1. Example: level ids [1, 3, 5] with saved level 3 select index 1.
				val level = UserPrefs.getInt2("local_current_tab_level", UserPrefs.getInt2("local_current_level", 1))
				// Stays 0, the first level, when no item carries the saved level id.
				levelIndex = 0
				run loop@{
					vocabs.forEachIndexed { index, vocabularyItem ->
						if (vocabularyItem.levelId == level) {
							levelIndex = index
							return@loop
						}
					}
				}
				binding.viewPager.setCurrentItem(levelIndex)
				currentTabIndex = levelIndex
				// With an empty vocabs list this index throws, so the catch below prints the error
				// and refreshFragment is not reached.
				UserPrefs.putInt2("local_current_test_level", vocabs[levelIndex].levelId)
				adapter.refreshFragment(currentTabIndex)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}

	private fun onCollectClicked(vocabularyItems: ArrayList<VocabularyItem>, @Suppress("UNUSED_PARAMETER") view: View) {
		setMoreViewVisible(false)
		// Acts only while the remembered tab index exists in the list; the id and level go to the
		// next screen as strings.
		if (vocabularyItems.size > currentTabIndex) {
			this.logAnalyticsEvent("Self_Vocab_EnterSavedWords")
			val bundle = Bundle()
			bundle.putString("vid", vocabularyItems[currentTabIndex].id.toString())
			bundle.putString("level", vocabularyItems[currentTabIndex].levelId.toString())
			this.startActivityWithBundle(VocabularyCollectedListActivity::class.java, bundle)
		}
	}

	private fun onHanziClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		setMoreViewVisible(false)
		this.logAnalyticsEvent("Self_Vocab_EnterHanziBook")
		AnalyticsUtils.logAnalyticsEvent(this, "um_write_my_collect_click")
		this.startActivity(WriteCollectActivity::class.java)
	}

	private fun onMoreClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		setMoreViewVisible(true)
	}

	private fun onMoreHintClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		setMoreViewVisible(false)
	}

	private fun onSelectTypeClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		// Request code 10 is the value onActivityResult matches to receive the picked type.
		this.startActivityForResultWithExtra(VocabularyTypeActivity::class.java, "type", wordType, 10)
	}

	private fun loadVocabulary() {
		// Without a network no request is sent, and the screen keeps what it already shows.
		if (!NetworkUtils.checkNetwork(this)) {
			dismissLoadingDialog()
			return
		}
		showLoadingDialog()
		HttpUtil.vocabularyMain(wordType, object : HttpCallback<Any>(this) {
			override fun onFinish() {
				dismissLoadingDialog()
			}

			override fun onSuccess2(t: Any) {
				renderModel(t as VocabularyMain)
			}
		})
	}

	override fun initPage(bundle: Bundle?) {
		this.logScreenView("Self_VocabTraining")
		if (UserPrefs.isNightMode()) {
			binding.bgView.setGone()
		}
		binding.iconBack.setOnClickListener { onBackClicked(it) }
		binding.vocabularySearch.setOnClickListener { onSearchClicked(it) }
		loadVocabulary()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// 10: type chosen in VocabularyTypeActivity
		if (requestCode == 10) {
			// A missing type keeps the current type. The list is reloaded only when the type actually
			// changed.
			val type = data?.extras?.getString("type") ?: wordType
			if (wordType != type) {
				wordType = type
				// An empty title keeps the old one shown until the reload sets the title from the
				// model's type_title.
				val title = data?.extras?.getString("title")
				if (!title.isNullOrEmpty()) {
					binding.typeTitleView.text = title
				}
				loadVocabulary()
			}
		}
		super.onActivityResult(requestCode, resultCode, data)
	}

	override fun needsEventBus(): Boolean {
		return true
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Suppress("UNUSED")
	fun onMessageEvent(event: UpdateWord) {
		loadVocabulary()
	}
}
