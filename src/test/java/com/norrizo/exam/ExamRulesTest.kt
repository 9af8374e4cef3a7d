/*
 * Each test first runs prepare(), which resets the app through AppStart and then binds the player
 * with ExamJobsTest's helper, and close() ends it through AppStart.closeAll. The tests start as a
 * guest, then either act on the list that openExamList opens or seed the app's database through
 * the shared daoSession. They check the shown rows, the activity that was started, the server's
 * reply read through get, or the record lookups.
 */
package com.norrizo.exam

import android.widget.ListView
import com.norrizo.App
import com.norrizo.AppStart
import com.norrizo.R
import com.norrizo.db.bean.ExamTestRecord
import com.norrizo.db.bean.OffExamRecord
import com.norrizo.exam.ExamJobsTest.Companion.bindPlayer
import com.norrizo.exam.ExamJobsTest.Companion.get
import com.norrizo.exam.ExamJobsTest.Companion.openExamList
import com.norrizo.exam.ExamJobsTest.Companion.row
import com.norrizo.AppStart.startAsGuest
import com.norrizo.buy.NewVipBuyActivity
import com.norrizo.comm.getExamTestRecords
import com.norrizo.visibleTexts
import com.norrizo.waitFor
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.SectionDataStore
import util.UserPrefs

/** The rules under the exam list: members-only exams stay locked, offline results reach the server, saved mock exam
 *  records are all found for upload. */
@RunWith(RobolectricTestRunner::class)
class ExamRulesTest {
    @Before fun prepare() {
        AppStart.prepare()
        bindPlayer()
    }
    @After fun close() = AppStart.closeAll()

    @Test
    fun aMembersOnlyExamOpensTheVipOfferInsteadOfTheExam() {
        val list = openExamList(startAsGuest())
        val rows = list.findViewById<ListView>(R.id.listView)
        // The lock icon on the members-only row must be shown to the guest before the row is
        // clicked.
        assertTrue(row(rows, "HSK 1 模拟考试（二）").findViewById<android.view.View>(R.id.vipLock).isShown)
        // performItemClick passes the row view with position 1 and id 1, and the click is expected
        // to start the VIP offer instead of the exam.
        rows.performItemClick(row(rows, "HSK 1 模拟考试（二）"), 1, 1)
        // nextStartedActivity takes the intent the list started, and its component gives the
        // started class.
        assertEquals(NewVipBuyActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test
    fun anExamHandedInOfflineIsUploadedWhenTheListOpensAndThenShowsItsResult() {
        val main = startAsGuest()
        // isAsync starts false, and the test later waits for it to turn true, while records holds
        // two answers as a JSON array of question id and chosen option.
        val record = OffExamRecord().apply {
            uid = UserPrefs.getString2("uid"); lesson_id = "900"; level = "1"; hand = 1; exr_total = 6; ans_total = 2
            duration = "300"; index = "2"; recentCategory = "2"; recentDuration = "0"; isAsync = false
            records = """[{"id":9001,"ans":"0"},{"id":9004,"ans":"1"}]"""
        }
        // The record is inserted before the list opens, so only opening the list can send it.
        App.instance.daoSession!!.offExamRecordDao.insert(record)
        val list = openExamList(main)
        // The test polls until every stored offline record has isAsync set; all() on an empty
        // table would be true at once.
        waitFor { App.instance.daoSession!!.offExamRecordDao.loadAll().all { it.isAsync } }
        // The test reads back the server's records for lesson 900 with this user's token; of the
        // two answers sent, one is expected to count as right.
        val server = JSONArray(get("v2/exam/user-records?lesson_id=900&access-token=" + UserPrefs.getString2("access_token")))
        assertEquals(1, server.getJSONObject(0).getInt("rights"))
        // Once uploaded, the exam is expected to offer the view-result button.
        waitFor { visibleTexts(list).contains(list.getString(R.string.btn_view_result)) }
    }

    @Test
    fun everySavedMockExamRecordOfTheUserIsFoundForUpload() {
        startAsGuest()
        val dao = App.instance.daoSession!!.examTestRecordDao
        // The test inserts two records for the same uid with different aid values, neither of them
        // uploaded yet.
        for (exam in listOf("900", "901")) dao.insert(ExamTestRecord().apply { uid = UserPrefs.getString2("uid"); setAid(exam); isAsync = false })
        // Both the store query and the upload helper must return both rows.
        assertEquals(2, SectionDataStore.findAllExamTestRecords()!!.size)
        assertEquals(2, getExamTestRecords().size)
    }
}
