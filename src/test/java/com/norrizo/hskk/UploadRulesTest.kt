package com.norrizo.hskk

import com.norrizo.App
import com.norrizo.AppStart
import com.norrizo.TestServer
import com.norrizo.exam.ExamJobsTest
import com.norrizo.hskk.util.OssHelper
import com.norrizo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.json.JSONObject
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

    @Test
    fun anUploadWhoseTokenCantBeHadIsToldItsFailure() {
        // no one has signed in, so the server refuses the token
        val told = CopyOnWriteArrayList<String>()
        App.instance.ossHelper.upload(File(App.instance.cacheDir, "answer.wav").path, object : OssHelper.UploadListener {
            override fun onSuccess(localFile: String, path: String) { told.add("success") }
            override fun onProgress(localFile: String, currentSize: Long, totalSize: Long) {}
            override fun onFailure(localFile: String, msg: String, path: String) { told.add("failure") }
        })
        waitFor { told.isNotEmpty() }
        assertEquals(listOf("failure"), told)
    }

    @Test
    fun anExternalExamsRetriedUploadKeepsTheExamsAccount() {
        AppStart.startAsGuest()
        // another app hands over its own account and API address, as an exam opened from outside does
        val account = JSONObject(ExamJobsTest.post("visitor/register", "device_id=external-app"))
        val uid = account.get("uid").toString()
        val oss = App.instance.ossHelper
        oss.setAuth(account.getString("access_token"), uid, TestServer.url)
        val file = File(App.instance.cacheDir, "exam.wav")
        waitFor { "/ai/$uid/" in oss.getRemotePath(file.path) }
        var uploaded = ""
        oss.upload(file.path, object : OssHelper.UploadListener {
            override fun onSuccess(localFile: String, path: String) { uploaded = path }
            override fun onProgress(localFile: String, currentSize: Long, totalSize: Long) {}
            override fun onFailure(localFile: String, msg: String, path: String) {}
        })
        // the first attempt fails, as the recording is not written yet, and the retry takes a new token
        waitFor { ShadowLog.getLogsForTag("ErrorCode").isNotEmpty() }
        file.writeBytes(ByteArray(320))
        waitFor { uploaded.isNotEmpty() }
        assertTrue(uploaded, "/ai/$uid/" in uploaded)
    }
}
