/*
 * Shows the report after a vocabulary training round. It reads the round's results from the
 * launching intent and computes a percentage score. It fills the score, time and level views, and
 * keeps only the missed words in both the model and the review list. The score picks one of four
 * result styles and starts a coroutine that reveals three stars, each with a sound, one after
 * another. Buttons either restart the same stage or, after an ad, move to the next stage through
 * advanceStage, which onActivityResult can also trigger. paused and pendingNext, set by onPause,
 * onResume and the ad callback, hold that move back while the activity is not resumed.
 */
package com.norrizo.vocabulary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import app.adapter.VocabularyGrammarAdapter
import app.base.BasePlayActivity
import app.binding.VocabularyResultBinding
import ad.fill.AdManager
import com.norrizo.comm.dip2px
import com.norrizo.R
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.bean.VocabularyList
import com.norrizo.comm.getIntExtra
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.stringExtra
import com.norrizo.comm.loadImage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setGone
import com.norrizo.comm.setOnClick
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithBundle
import dialog.ActivityStack
import dialog.DialogHelper
import dialog.ViewAnimations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.norrizo.comm.timeFormatHsm
import view.click.DebouncedClickListener

/**
 * Expects the intent extras model, successList, errorList, timeCount, level, stage, stageCount,
 * vid and strategyStages; stage and stageCount are parsed with toInt, so non-numeric strings
 * throw.
 */
class VocabularyResultActivity : BasePlayActivity() {

    /**
     * Built on first access, and that access also calls setContentView, so the first binding use
     * in initPage is what installs the layout.
     */
    private val binding by lazy(BindingInflater(this))

    /**
     * True between onPause and onResume; the ad callback reads it to decide whether to advance now
     * or later.
     */
    private var paused = false
    /**
     * Set when the ad callback fires while paused; onResume then calls advanceStage.
     */
    private var pendingNext = false
    /**
     * Holds the star reveal coroutine so onDestroy can cancel it, since GlobalScope is not tied to
     * this activity's lifecycle.
     */
    private var starJob: Job? = null

    /**
     * Calls the binding class's static inflate(LayoutInflater) by reflection, which is why invoke
     * gets a null receiver; a result of any other type throws instead of returning.
     */
    private class BindingInflater(private val activity: Activity) : () -> VocabularyResultBinding {
        override fun invoke(): VocabularyResultBinding {
            val inflate = VocabularyResultBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, activity.layoutInflater)
            val binding = inflate as? VocabularyResultBinding
                ?: throw NullPointerException(
                    "null cannot be cast to non-null type com.norrizo.databinding.ActivityVocabularyResultBinding"
                )
            // Attaching the root here means the inflated views are on screen as soon as binding is
            // first read.
            activity.setContentView(binding.root)
            return binding
        }
    }

    override fun initPage(bundle: Bundle?) {
        logScreenView("Self_VocabTraining_Report")
        initToolbarTitleRes(
            R.string.title_word_result,
            binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight,
            binding.tooBarLayout.toolBarTitle
        )
        // All three casts return the same LayoutParams object, so width, height and top margin end
        // up on lightView's single params.
        val layoutParams = binding.lightView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = (dip2px(1f) * 2)
        val layoutParams1 = binding.lightView.layoutParams as RelativeLayout.LayoutParams
        layoutParams1.height = (dip2px(1f) * 2)
        val layoutParams2 = binding.lightView.layoutParams as RelativeLayout.LayoutParams
        layoutParams2.topMargin = (resources.getDimensionPixelSize(R.dimen.light_margin_top2) - dip2px(1f))
        binding.lightView.setImageResource(R.mipmap.light_max)
        AdManager.loadAdInfo("word_report", null)
    }

    override fun onServiceReady() {
        val rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
        binding.lightView.startAnimation(rotate)

        // The continue button hides itself, animates the stars, title and level block, slides in
        // boxLayout, and stops the falling stars and light; on a perfect score showResultForScore
        // has already hidden it and shown btnLayout.
        binding.clickContinue.setOnClickListener {
            binding.clickContinue.setGone()
            ViewAnimations.animateStars(
                binding.star1,
                binding.star2,
                binding.star3,
                binding.messageTitle,
                binding.hskLayout
            )
            //显示内容
            binding.boxLayout.animation = AnimationUtils.loadAnimation(this, R.anim.result_grid_enter)
            binding.boxLayout.show2()
            binding.fallView.setGone()
            binding.fallView.stop()
            binding.lightView.alpha = 0f

        }

        // Without a VocabularyList model the method returns here, leaving only the continue
        // listener set and no score, list or buttons filled.
        val model = intent.getSerializableExtra("model") as? VocabularyList ?: return
        val levelStage = getStringExtra(intent,"level")
        // With level "3" and model name "Food" this yields "HSK 3", then "HSK 3 " plus the word
        // string, a hyphen and "Food"; an empty level leaves a leading space.
        var levelStr = if (levelStage.isNotEmpty()) {
            "HSK $levelStage"
        } else {
            ""
        }
        model.name?.takeIf { it.isNotEmpty() }?.let {
            levelStr = "$levelStr ${getString(R.string.word)}-${model.name}"
        }
        binding.hskLevel.text = levelStr

        // Both lists hold word ids; a missing extra makes the cast throw.
        val successList = intent.getSerializableExtra("successList") as ArrayList<Int>
        val errorList = intent.getSerializableExtra("errorList") as ArrayList<Int>

        val words = ArrayList<VocabularyGrammar>()

        val timeCount = intent.getIntExtra("timeCount")
        binding.timeView.text = timeFormatHsm(timeCount)

        // Each missed id is looked up in the model; ids not found are skipped and repeated ids add
        // the word once, so words keeps miss order without duplicates.
        for (t in errorList) {
            model.words.firstOrNull { it.id == t }?.let {
                if (!words.contains(it)) words.add(it)
            }
        }
        // The model now carries only the missed words, so the practice-again bundle restarts with
        // just those.
        model.words.clear()
        model.words.addAll(words)
        val all = successList.size + errorList.size
        // Integer division truncates: 7 right and 2 wrong gives 700 / 9 = 77.
        val score = successList.size * 100 / all

        binding.percentView.text = "${score}%"
        binding.percentView2.text = "${score}%"
        binding.rightAndTotalView.text = "${successList.size}/$all"
        binding.rightAndTotalView2.text = "${successList.size}/$all"

        showResultForScore(score)

        val stageCount = getStringExtra(intent,"stageCount")
        val stage = getStringExtra(intent,"stage")
        // Adapter and click handler share the same words list, so the clicked position indexes it
        // directly.
        binding.listView.adapter = VocabularyGrammarAdapter(this, words)
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            DialogHelper.showWordDialog(this, words[position], null, object : DialogHelper.ItemSelectListener {
                override fun onItemSelected(action: Int) {}
            })
        }

        // On the last stage or beyond, for example stage "5" of stageCount "5", both next buttons
        // are hidden.
        if (stage.toInt() >= stageCount.toInt()) {
            binding.nextGroup.setGone()
            binding.nextGroup2.setGone()
        }

        // Closes any open VocabularyActivity, opens a new one with the trimmed model and the same
        // stage, level and stage count, then finishes this report.
        val againListener = object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                logAnalyticsEvent("Self_StudyReport_PracticeAgainVocab")
                ActivityStack.getInstance().finishActivitiesOfClass(VocabularyActivity::class.java)
                val bundle = Bundle().apply {
                    putSerializable("model", model)
                    putString("vid", getStringExtra(intent,"vid"))
                    putString("stage", stage)
                    putString("level", getStringExtra(intent,"level"))
                    putString("stageCount", stageCount)
                }
                this@VocabularyResultActivity.startActivityWithBundle(VocabularyActivity::class.java, bundle)
                finish()
            }
        }

        val nextListener = object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                logAnalyticsEvent("Self_StudyReport_NextMission")
                // The stage only advances from inside the showAd callback.
                AdManager.showAd(this@VocabularyResultActivity) {
                    // while paused, moving on waits until onResume
                    if (paused) {
                        pendingNext = true
                    } else {
                        advanceStage()
                    }
                }
            }
        }

        // The layout holds two copies of each button, and each pair shares one listener.
        binding.reTest.setOnClick(againListener)
        binding.reTest2.setOnClick(againListener)
        binding.nextGroup.setOnClick(nextListener)
        binding.nextGroup2.setOnClick(nextListener)
    }

    /**
     * Rereads every value from the intent because it also runs from onResume and onActivityResult,
     * where onServiceReady's locals are out of reach. It closes the word and list screens, opens
     * VocabularyListActivity for the next stage with its strategy, and finishes.
     */
    private fun advanceStage() {
        val stageCount = getStringExtra(intent,"stageCount")
        val stageRaw = getStringExtra(intent,"stage")
        // the finished stage never goes past the last one
        val stage = if (stageRaw.toInt() >= stageCount.toInt()) stageCount else stageRaw
        ActivityStack.getInstance().finishActivitiesOfClass(VocabularyActivity::class.java)
        ActivityStack.getInstance().finishActivitiesOfClass(VocabularyListActivity::class.java)
        // Stage "2" of "5" gives 3; stage "7" of "5" is clamped to "5" above and gives 6.
        val next = stage.toInt() + 1
        val ss = getStringExtra(intent,"strategyStages")
        // strategyStages is read one character per stage from 0, as the word book starts a stage, so stage
        // number next is at next - 1. With next = 3, "1213" gives "1"; a string of two characters or fewer falls back to "1".
        val strategy = if (ss.length >= next) ss[next - 1].toString() else "1"
        this.startActivityWithBundle(VocabularyListActivity::class.java, Bundle().apply {
            putString("vid", getStringExtra(intent,"vid"))
            putString("stage", next.toString())
            putString("stageCount", stageCount)
            putString("level", getStringExtra(intent,"level"))
            putString("strategyStages", ss)
            putString("strategy", strategy)
            // try_position is passed through, defaulting to 50 when the intent lacks it.
            putInt("try_position", intent.getIntExtra("try_position", 50))
        })
        finish()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Runs the move that the ad callback deferred while paused.
        if (pendingNext) {
            advanceStage()
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onDestroy() {
        // Cancelled before super so the reveal coroutine stops touching views once the activity is
        // destroyed.
        starJob?.cancel()
        super.onDestroy()
    }

    /**
     * Four score bands: 90 and above shows three filled stars, 60 to 89 two, 30 to 59 one, below
     * 30 none; a score of 77 lands in the second band.
     */
    private fun showResultForScore(ac: Int) {
        // Only a perfect score shows btnLayout at once and hides the continue button; the
        // visibility checks in each band apply the white next-button style only when the continue
        // button is not visible.
        if (ac >= 100) {
            binding.btnLayout.show2()
            binding.clickContinue.setGone()
        }
        // Falling stars run for scores of 60 and above, matching the two top bands.
        if (ac >= 60) binding.fallView.startStars(100)

        when {
            ac >= 90 -> {
                binding.messageTitle.text = getString(R.string.result_t1)
                binding.resultBoxLayout.setBackgroundResource(R.drawable.result_box_excellent)
                binding.mainLayout.setBackgroundColor(this.getColorCompat(R.color.color_excellent))
                if (binding.clickContinue.visibility != View.VISIBLE) {
                    binding.nextGroup2.setBackgroundResource(R.drawable.btn_result_next_white)
                    binding.nextGroup2.setTextColor(this.getColorCompat(R.color.color_excellent))
                }
                binding.star1.setImageResource(R.mipmap.star_y)
                binding.star2.setImageResource(R.mipmap.star_y)
                binding.star3.setImageResource(R.mipmap.star_y)
                // Delays add up to 1400 ms before the title appears; each star's sound plays just
                // before its zoom, and the band's closing sound plays once the title is shown.
                starJob = GlobalScope.launch(Dispatchers.Main) {
                    delay(200)
                    playSound("star.mp3")
                    ViewAnimations.zoomIn(binding.star1)
                    delay(400)
                    playSound("star.mp3")
                    ViewAnimations.zoomIn(binding.star2)
                    delay(400)
                    playSound("star.mp3")
                    ViewAnimations.zoomIn(binding.star3)
                    delay(400)
                    binding.messageTitle.show2()
                    playSound("result_excellent.mp3")
                }
            }
            ac in 60..89 -> {
                binding.messageTitle.text = getString(R.string.result_t2)
                binding.resultBoxLayout.setBackgroundResource(R.drawable.result_box_great)
                binding.mainLayout.setBackgroundColor(this.getColorCompat(R.color.color_great))
                if (binding.clickContinue.visibility != View.VISIBLE) {
                    binding.nextGroup2.setBackgroundResource(R.drawable.btn_result_next_white)
                    binding.nextGroup2.setTextColor(this.getColorCompat(R.color.color_great))
                }
                binding.star1.setImageResource(R.mipmap.star_y)
                binding.star2.setImageResource(R.mipmap.star_y)
                binding.star3.setImageResource(R.mipmap.star_n)
                // Same timing as the top band, but the third star plays the empty-star sound.
                starJob = GlobalScope.launch(Dispatchers.Main) {
                    delay(200)
                    playSound("star.mp3")
                    ViewAnimations.zoomIn(binding.star1)
                    delay(400)
                    playSound("star.mp3")
                    ViewAnimations.zoomIn(binding.star2)
                    delay(400)
                    playSound("star_empty.mp3")
                    ViewAnimations.zoomIn(binding.star3)
                    delay(400)
                    binding.messageTitle.show2()
                    playSound("result_great.mp3")
                }
            }
            ac in 30..59 -> {
                binding.messageTitle.text = getString(R.string.result_t3)
                binding.resultBoxLayout.setBackgroundResource(R.drawable.result_box_good)
                binding.mainLayout.setBackgroundColor(this.getColorCompat(R.color.color_good))
                if (binding.clickContinue.visibility != View.VISIBLE) {
                    binding.nextGroup2.setBackgroundResource(R.drawable.btn_result_next_white)
                    binding.nextGroup2.setTextColor(this.getColorCompat(R.color.color_good))
                }
                binding.star1.setImageResource(R.mipmap.star_y)
                binding.star2.setImageResource(R.mipmap.star_n)
                binding.star3.setImageResource(R.mipmap.star_n)
                // Only the first star plays the filled sound here.
                starJob = GlobalScope.launch(Dispatchers.Main) {
                    delay(200)
                    playSound("star.mp3")
                    ViewAnimations.zoomIn(binding.star1)
                    delay(400)
                    playSound("star_empty.mp3")
                    ViewAnimations.zoomIn(binding.star2)
                    delay(400)
                    playSound("star_empty.mp3")
                    ViewAnimations.zoomIn(binding.star3)
                    delay(400)
                    binding.messageTitle.show2()
                    playSound("result_good.mp3")
                }
            }
            ac < 30 -> {
                binding.messageTitle.text = getString(R.string.result_t4)
                binding.resultBoxLayout.setBackgroundResource(R.drawable.result_box_pass)
                binding.mainLayout.setBackgroundColor(this.getColorCompat(R.color.color_pass))
                if (binding.clickContinue.visibility != View.VISIBLE) {
                    binding.nextGroup2.setBackgroundResource(R.drawable.btn_result_next_white)
                    binding.nextGroup2.setTextColor(this.getColorCompat(R.color.color_pass))
                }
                binding.star1.setImageResource(R.mipmap.star_n)
                binding.star2.setImageResource(R.mipmap.star_n)
                binding.star3.setImageResource(R.mipmap.star_n)
                // Every star plays the empty sound in this band.
                starJob = GlobalScope.launch(Dispatchers.Main) {
                    delay(200)
                    playSound("star_empty.mp3")
                    ViewAnimations.zoomIn(binding.star1)
                    delay(400)
                    playSound("star_empty.mp3")
                    ViewAnimations.zoomIn(binding.star2)
                    delay(400)
                    playSound("star_empty.mp3")
                    ViewAnimations.zoomIn(binding.star3)
                    delay(400)
                    binding.messageTitle.show2()
                    playSound("result_pass.mp3")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Only a RESULT_OK reply whose jumpToPayActivity extra is false advances; a missing
            // extra defaults to true, so nothing happens.
            if (data.getBooleanExtra("jumpToPayActivity", true).not()) {
                advanceStage()
            }
        }
    }
}

/**
 * Forwards to BasePlayActivity.playSystem; being private and top-level, it is visible only in this
 * file.
 */
private fun BasePlayActivity.playSound(name: String) = playSystem(name)
