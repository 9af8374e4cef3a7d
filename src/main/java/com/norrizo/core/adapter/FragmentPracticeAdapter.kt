/*
 * Pages through a list of exercises, giving each page the fragment that getTemplate picks for its
 * exercise type, configured through a Bundle, with an optional closing page after the last
 * exercise. getCount decides whether that extra page exists, and getItem supplies it for any
 * position past the exercises.
 */
package com.norrizo.core.adapter

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.norrizo.bean.Exercise
import com.norrizo.comm.getTemplate
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.core.fragment.EndListenFragment
import com.norrizo.core.fragment.EndReadFragment

class FragmentPracticeAdapter(fm: FragmentManager, private val isOffline: Boolean, private val models: List<Exercise>, private val baseUrl: String?, private val baseImageUrl: String?,
                              private val isAnalysis: Boolean, private val isExam: Boolean, private val sessionIndex: Int, private val sessionSize: Int?) :
        FragmentStatePagerAdapter(fm) {

    var showAnalysisTime = true

    override fun getItem(p: Int): BaseTopicFragment? {
        // Positions past the exercises exist only when getCount added the closing page:
        // sessionIndex 1 gives EndListenFragment, 2 gives EndReadFragment, and any other value
        // gives no fragment.
        return if (p >= models.size && p > 0) {
            when (sessionIndex) {
                1 -> {
                    EndListenFragment()
                }
                2 -> {
                    EndReadFragment()
                }
                else ->
                    null
            }
        } else {
            val bundle = Bundle()
            bundle.putSerializable("model", models[p])
            // The base URL is passed only for offline use; online pages always get an empty
            // string.
            if (isOffline) {
                bundle.putString("baseUrl", baseUrl
                        ?: "")
            } else {
                bundle.putString("baseUrl", "")
            }
            bundle.putInt("index", p)
            bundle.putBoolean("isAnalysis", isAnalysis)
            bundle.putBoolean("showAnalysisTime", showAnalysisTime)
            bundle.putBoolean("isExam", isExam)
            // This counts the closing page: with 10 exercises and a count of 11, exercise 9 is not
            // last, while with a count of 10 it is.
            bundle.putBoolean("isLastPage", p >= count - 1)
            bundle.putString("baseImageUrl", baseImageUrl ?: "")
            // When getTemplate yields null, the page gets no fragment and the bundle is dropped.
            getTemplate(models[p].typeAdapter)?.apply {
                arguments = bundle
            }
        }
    }

    override fun getCount(): Int {
        return if (sessionSize == null) {
            models.size
        } else {
            // For example, 10 exercises with sessionIndex 1 and sessionSize 2 give 11 pages; with
            // sessionIndex 2, sessionSize must be exactly 3 to add the extra page.
            when (sessionIndex) {
                1 -> {
                    if (sessionSize > 1) {
                        models.size + 1
                    } else {
                        models.size
                    }
                }
                2 -> {
                    if (sessionSize == 3) {
                        models.size + 1
                    } else {
                        models.size
                    }
                }
                else -> models.size
            }
        }
    }
}
