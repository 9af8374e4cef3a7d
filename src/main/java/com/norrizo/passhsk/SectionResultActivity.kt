/*
 * Shows the result of a section taken from ExamSession.getSectionStartResult(); when that is null,
 * the screen keeps its layout defaults. showResult works out the total and a whole-number
 * accuracy, turns the accuracy into a star count, and splits the wrong entities into a word list
 * and a non-word list, each with its own adapter that gets the "sid" extra. The continue-style
 * buttons only finish the activity. The retest buttons restart SectionStartActivity with this
 * activity's extras.
 */
package com.norrizo.passhsk

import android.content.Intent
import android.os.Bundle
import app.binding.SectionResultBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.SectionStartResult
import com.norrizo.comm.setGone
import com.norrizo.passhsk.adapter.BngWordGrammarErrorAdapter
import dialog.ExamSession
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.getStarByAccuracy

/**
 * Result of a studied section (ExamSession's SectionStartResult): stars, accuracy, right of
 * total, time, and the words and grammar answered wrong, each collectable; study it again or go on.
 */
class SectionResultActivity : BaseActivity() {
    private val binding: SectionResultBinding by lazy {
        SectionResultBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        binding.tooBarLayout.iconBack.setOnClickListener { finish() }
        binding.clickContinue.setOnClickListener { finish() }
        binding.nextGroup.setOnClickListener { finish() }
        binding.nextGroup2.setOnClickListener { finish() }
        binding.reTest.setOnClickListener { studyAgain() }
        binding.reTest2.setOnClickListener { studyAgain() }
        ExamSession.getSectionStartResult()?.let { showResult(it) }
    }

    private fun showResult(result: SectionStartResult) {
        // A total of 0 or less is rebuilt from the right and wrong counts, so 7 right and 3 wrong
        // give 10.
        val total = if (result.total > 0) result.total else result.rightTotal + result.errorTotal
        // Integer division rounds down, so 2 right of 3 gives 66. A zero total gives 0 and never
        // divides.
        val accuracy = if (total > 0) result.rightTotal * 100 / total else 0
        binding.percentView.text = "$accuracy%"
        binding.percentView2.text = "$accuracy%"
        binding.rightAndTotalView.text = "${result.rightTotal}/$total"
        binding.rightAndTotalView2.text = "${result.rightTotal}/$total"
        binding.timeView.text = timeFormatHsm(result.time)
        val stars = getStarByAccuracy(accuracy)
        // Star i turns yellow while i is below the count, so 2 stars light the first two and leave
        // the third gray.
        listOf(binding.star1, binding.star2, binding.star3).forEachIndexed { i, star ->
            star.setImageResource(if (i < stars) R.mipmap.icon_star_big_yellow else R.mipmap.icon_star_big_gray)
        }
        val sid = intent.getStringExtra("sid") ?: ""
        // Comparing with true makes a null flag count as not wrong.
        val wrong = result.entityList.filter { it.isErrorData == true }
        val words = ArrayList(wrong.filter { it.entityType == "word" })
        // Every entity not typed "word" goes to the grammar list, including one with a null type.
        val grammar = ArrayList(wrong.filter { it.entityType != "word" })
        if (words.isEmpty()) binding.boxViewTitleWordLayout.setGone()
        else binding.listViewWord.adapter = BngWordGrammarErrorAdapter(this, words, sid)
        if (grammar.isEmpty()) binding.boxViewTitleGrammarLayout.setGone()
        else binding.listViewGrammar.adapter = BngWordGrammarErrorAdapter(this, grammar, sid)
    }

    private fun studyAgain() {
        // Hands on the same extras, or an empty Bundle when there are none. Calling finish keeps
        // this result screen off the back stack.
        startActivity(Intent(this, SectionStartActivity::class.java).putExtras(intent.extras ?: Bundle()))
        finish()
    }
}
