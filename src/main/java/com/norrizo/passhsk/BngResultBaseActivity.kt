/*
 * Abstract activity base that reports true from useImmersionBar, leaves the time update empty, and
 * holds up to three coroutine jobs that are cancelled when the activity is destroyed.
 */
package com.norrizo.passhsk

import com.norrizo.CoreBaseActivity
import kotlinx.coroutines.Job

abstract class BngResultBaseActivity : CoreBaseActivity() {
    fun useImmersionBar(): Boolean {
        return true
    }

    override fun updateTime() {
    }

    val timeStart = 500L
    val time1 = 600L
    val time2 = 600L
    var job1: Job? = null
    var job2: Job? = null
    var job3: Job? = null

    /**
     * Each job may still be null if it was never started, and the safe calls skip it.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            job1?.cancel()
            job2?.cancel()
            job3?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
