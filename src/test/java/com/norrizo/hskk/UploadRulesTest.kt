package com.norrizo.hskk

import com.norrizo.App
import com.norrizo.AppStart
import com.norrizo.hskk.util.OssHelper
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** The upload of a recording to the storage that v1/ai/sts-token names: an attempt that fails is tried again, and the
 *  caller hears only how the upload ends. */
@RunWith(RobolectricTestRunner::class)
class UploadRulesTest {
    @Before fun prepare() = AppStart.prepare()
    @After fun close() = AppStart.closeAll()

    @Test
    fun anUploadThatSucceedsOnItsRetryIsToldOnlyItsSuccess() {
        AppStart.startAsGuest()
        // the recording is not written yet when the upload starts, so the first attempt fails
        val file = File(App.instance.cacheDir, "answer.wav")
        val told = CopyOnWriteArrayList<String>()
        App.instance.ossHelper.upload(file.path, object : OssHelper.UploadListener {
            override fun onSuccess(localFile: String, path: String) { told.add("success") }
            override fun onProgress(localFile: String, currentSize: Long, totalSize: Long) {}
            override fun onFailure(localFile: String, msg: String, path: String) { told.add("failure") }
        })
        waitFor { ShadowLog.getLogsForTag("ErrorCode").isNotEmpty() }
        file.writeBytes(ByteArray(320))
        waitFor { told.contains("success") }
        assertEquals(listOf("success"), told)
    }
}
