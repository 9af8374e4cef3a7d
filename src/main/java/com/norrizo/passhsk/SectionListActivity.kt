/*
 * Shows the items of one lesson section, fetched by the sid extra, and lets the user open an item,
 * continue the lesson or take its test. initPage sets up the fixed controls: the continue button
 * and the pinyin and translation toggles, whose states are kept in UserPrefs and posted as events.
 * loadSection runs on every onResume, so the section is fetched again whenever the screen returns,
 * and the title, adapter, test button and item clicks are rebuilt from the response. Continue and
 * test both forward all current intent extras to SectionStartActivity and close this screen.
 */
package com.norrizo.passhsk

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BasePlayActivity
import app.binding.SectionListBinding
import com.norrizo.R
import com.norrizo.bean.LessonSection
import com.norrizo.comm.stringExtra
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.postEvent
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.event.ShowPinYinEvent
import com.norrizo.event.ShowTrEvent
import com.norrizo.http.HttpUtil
import com.norrizo.passhsk.adapter.SectionListAdapter
import http.HttpCallback
import util.AppState
import util.UserPrefs

class SectionListActivity : BasePlayActivity() {
    private val binding: SectionListBinding by lazy {
        SectionListBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Null until the first section response arrives, then replaced on every load.
     */
    var adapter: SectionListAdapter? = null

    override fun initPage(bundle: Bundle?) {
        // Types grammar and discern share one screen name; any other type logs nothing.
        when (intent.stringExtra("type")) {
            "grammar", "discern" -> logScreenView("Companion_Lesson_GrammarList")
            "word" -> logScreenView("Companion_Lesson_VocabList")
        }
        binding.iconBack.setOnClickListener {
            finish()
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        val progressStr = intent.stringExtra("progress")
        // Only a non-empty progress value is appended in parentheses after the continue label;
        // otherwise the label keeps its layout text.
        if (progressStr != "") {
            binding.actionView.text = "${getString(R.string._continue)}(${progressStr})"
        }

        binding.actionView.setOnClickListener {
            when (intent.stringExtra("type")) {
                "grammar", "discern" -> logScreenView("Courses_Grammar_StudyAgain")
                "word" -> logScreenView("Courses_Vocab_StudyAgain")
            }
            val bundle = Bundle()
            // Copies every incoming extra, including sid and type, so SectionStartActivity gets
            // the same section; screenName is then added on top.
            intent.extras?.let { bundle.putAll(it) }
            when (intent.stringExtra("type")) {
                "grammar", "discern" -> bundle.putString("screenName", "Companion_Lesson_DoGrammar")
                "word" -> bundle.putString("screenName", "Companion_Lesson_DoVocab")
            }
            startActivityWithExtras(SectionStartActivity::class.java, bundle)
            // Finishing removes this list from the back stack, so leaving SectionStartActivity
            // does not return here.
            finish()
        }
        // Read from the stored preference with true as the default, so the icon matches the
        // setting saved on an earlier visit.
        var isPinYinOpen = UserPrefs.getBoolean2("bngPinYin", true)
        if (isPinYinOpen) {
            binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_y)
        } else {
            binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_n)
        }
        binding.pinYinView.setOnClickListener {
            isPinYinOpen = !isPinYinOpen
            // Persists the new state under bngPinYin and posts it as ShowPinYinEvent; the icon is
            // then swapped to match.
            UserPrefs.putBoolean2("bngPinYin", isPinYinOpen)
            postEvent(ShowPinYinEvent(isPinYinOpen))
            if (isPinYinOpen) {
                binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_y)
            } else {
                binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_n)
            }
        }
        var isTrOpen = UserPrefs.getBoolean2("bngTr", true)
        if (isTrOpen) {
            binding.trView.setImageResource(R.mipmap.icon_tr_y)
        } else {
            binding.trView.setImageResource(R.mipmap.icon_tr_n)
        }
        binding.trView.setOnClickListener {
            isTrOpen = !isTrOpen
            // Same pattern as pinyin, stored under bngTr and posted as ShowTrEvent.
            UserPrefs.putBoolean2("bngTr", isTrOpen)
            postEvent(ShowTrEvent(isTrOpen))
            if (isTrOpen) {
                binding.trView.setImageResource(R.mipmap.icon_tr_y)
            } else {
                binding.trView.setImageResource(R.mipmap.icon_tr_n)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloading here fetches the section again each time the screen returns to the foreground,
        // not only on first launch.
        loadSection()
    }

    private fun loadSection() {
        val sectionId = intent.stringExtra("sid")
        // Views are touched only inside onSuccess2, so until a response arrives the list stays
        // empty and the title keeps its layout text.
        HttpUtil.getLessonSection(sectionId, object : HttpCallback<Any>(this) {
            override fun onSuccess2(t: Any) {
                val section = t as LessonSection
                // The test button is shown only when have_test equals 1; nothing here hides it
                // again, so once shown it stays visible for later loads.
                if (section.have_test == 1) {
                    binding.testView.show2()
                    binding.testView.setOnClickListener {
                        if (section.type == "word") {
                            logAnalyticsEvent(
                                "Courses_Vocab_ClickTest")
                        } else {
                            logAnalyticsEvent("Courses_Course_Grammar_ClickTest")
                        }
                        val bundle = Bundle()
                        intent.extras?.let { bundle.putAll(it) }
                        // Same forwarded extras as the continue path, plus isTest set to true.
                        bundle.putBoolean("isTest", true)
                        startActivityWithExtras(
                            SectionStartActivity::class.java,
                            bundle
                        )
                        finish()
                    }
                }
                binding.toolBarTitle.text = section.title
                // A new adapter is built from section.items on each load and replaces the previous
                // one.
                adapter = SectionListAdapter(this@SectionListActivity, section.items, -2)
                binding.recyclerView.adapter = adapter
                adapter?.setOnItemClickListener(object : SectionListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        try {
                            val bundle = Bundle()
                            // Incoming extras are kept, but type is overwritten with the section's
                            // own type. The index points into AppState.pendingList, which is
                            // refilled with the section items before the activity starts.
                            intent.extras?.let { bundle.putAll(it) }
                            AppState.pendingList.clear()
                            AppState.pendingList.addAll(section.items)
                            bundle.putInt("index", position)
                            bundle.putString("type", section.type)
                            when (section.type) {
                                "grammar", "discern" -> bundle.putString("screenName", "Companion_Lesson_Grammar")
                                "word" -> bundle.putString("screenName", "Companion_Lesson_Vocab")
                            }
                            startActivityWithBundle(
                                MaterialStudyActivity::class.java,
                                bundle
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                // For word sections these listeners replace the ones set in initPage. Each state
                // starts at true on every load, only the adapter is told, and no preference is
                // written or event posted.
                if (section.type == "word") {
                    binding.topAction.show2()
                    var isPinYinOpen = true
                    binding.pinYinView.setOnClickListener {
                        isPinYinOpen = !isPinYinOpen
                        adapter?.setShowPinyin(isPinYinOpen)
                        if (isPinYinOpen) {
                            binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_y)
                        } else {
                            binding.pinYinView.setImageResource(R.mipmap.icon_pinyin_n)
                        }
                    }
                    var isTrOpen = true
                    binding.trView.setOnClickListener {
                        isTrOpen = !isTrOpen
                        adapter?.setShowTranslation(isTrOpen)
                        if (isTrOpen) {
                            binding.trView.setImageResource(R.mipmap.icon_tr_y)
                        } else {
                            binding.trView.setImageResource(R.mipmap.icon_tr_n)
                        }
                    }
                }
            }
        })
        // Runs on every load, not just once, and sets the tortoise click listener again each time.
        applySpeed(UserPrefs.isSpeedOpen())
        binding.tortoise.setOnClickListener {
            applySpeed(!UserPrefs.isSpeedOpen())
        }
    }

    private fun applySpeed(isOpen: Boolean) {
        // Stores the choice, then reads it back through isSpeedOpen to pick the icon, so the icon
        // follows the stored value.
        UserPrefs.setSpeedOpen(isOpen, true)
        if (UserPrefs.isSpeedOpen()) {
            binding.tortoise.setImageResource(R.drawable.anim_tortoise_theme)
        } else binding.tortoise.setImageResource(R.mipmap.icon_tortoise)
    }
}
