/*
 * Serves as a base for exercise screens: it tracks time in the foreground and turns answered
 * exercises into answer or record lists. onResume stamps startTime and onPause calls the
 * subclass's updateTime, so each visible stretch is bracketed by that pair. The collection methods
 * copy answerDur and the shared mix value into each UserAnswer before collecting it, and child
 * exercises take their parent's duration. A DayNight event switches this activity's night mode and
 * recreates it. onDestroy posts StopLoadAudioEvent.
 */
package com.norrizo

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate

import com.norrizo.bean.Exercise
import com.norrizo.bean.Record
import com.norrizo.bean.UserAnswer
import com.norrizo.comm.getLocalInt
import com.norrizo.comm.getLocalString
import com.norrizo.comm.local_current_level
import com.norrizo.comm.local_uid
import com.norrizo.comm.postEvent
import com.norrizo.event.DayNight
import com.norrizo.event.StopLoadAudioEvent
import http.HttpCallback
import com.norrizo.http.HttpUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class CoreBaseActivity : AudioBaseActivity() {
    /**
     * Empty default, left for subclasses to override.
     */
    open fun showLastSubmit(p: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read from the launching intent before super.onCreate, so isOffline is already set during
        // base-class setup.
        isOffline = intent.getBooleanExtra("isOffline", false)
        super.onCreate(savedInstanceState)
    }


    /**
     * Written into every UserAnswer gathered by the methods below.
     */
    var mix = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DayNight) {
        // day true selects light mode and false selects dark; recreate rebuilds the activity so
        // the new mode takes effect.
        event.day.let {
            if (it) {
                delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
                recreate()

            } else {
                delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
                recreate()
            }
        }
    }
    var index = 0
    var time: String? = null
    var endTime: Long = 0
    var startTime: Long = 0
    var timeCount: Long = 0
    var isLoadTextSize = true
    val map= HashMap<Int, Record>()
    var hasResult=true
    var hasNext=true
    /**
     * Read once when the instance is constructed, defaulting to 1; later changes to the stored
     * level do not reach it.
     */
    val level=getLocalInt(local_current_level,1)

    override fun onPause() {
        super.onPause()
        updateTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted after super.onDestroy so audio loading can be stopped once this screen goes away.
        postEvent(StopLoadAudioEvent())
    }

    abstract fun updateTime()


    /**
     * Mutates the UserAnswer objects in place. Top-level answers take their own answerDur, while
     * children take their parent's. An exercise with both a userAnswer and children contributes
     * both. A null list returns an empty one.
     */
    fun getUserAnswer(models:ArrayList<Exercise>?):ArrayList<UserAnswer>{
        val userAnswers=ArrayList<UserAnswer>()
        models?.filter { it.userAnswer!=null }?.forEach {
            it.userAnswer?.dur=it.answerDur
            it.userAnswer?.mix=mix
            userAnswers.add(it.userAnswer!!)
        }
        models?.filter { it.children!=null }?.forEach { bean->
            bean.children?.forEach {
                if(it.userAnswer!=null){
                    it.userAnswer?.dur=bean.answerDur
                    it.userAnswer?.mix=mix
                    userAnswers.add(it.userAnswer!!)
                }
            }
        }
        return userAnswers
    }


    fun getUserRecord(models: ArrayList<Exercise>?):ArrayList<Record>{
        val records= ArrayList<Record>()
        // uid.toInt() below throws NumberFormatException if the stored uid is not numeric, but
        // only once an answered exercise is reached.
        val uid = getLocalString(local_uid)

        models?.filter { it.userAnswer != null }?.forEach {
            it.userAnswer?.dur = it.answerDur
            it.userAnswer?.mix = mix
            records.add(Record(uid.toInt(), it.id, it.parentId, it.typeId,
                it.sectionId, it.userAnswer!!.ans, it.userAnswer!!.ans, it.userAnswer!!.res, it.userAnswer!!.dur,
                0, 0, it.exerciseId))
        }

        models?.filter { it.children!=null }?.forEach { bean->
            bean.children?.forEach {
                if(it.userAnswer!=null){
                    it.userAnswer?.dur=bean.answerDur
                    it.userAnswer?.mix=mix
                    records.add(Record(uid.toInt(), it.id, it.parentId, it.typeId,
                        it.sectionId, it.userAnswer!!.ans, it.userAnswer!!.ans, it.userAnswer!!.res, it.userAnswer!!.dur,
                        0, 0, it.exerciseId))
                }
            }
        }

        return records
    }



    fun getUserAnswer(model:Exercise):ArrayList<UserAnswer>{
        // updateTime runs before any answerDur is read and copied.
        updateTime()
        val userAnswers=ArrayList<UserAnswer>()
        model.userAnswer?.let {
            it.dur=model.answerDur
            it.mix=mix
            userAnswers.add(it)
        }
        model.children?.forEach {
            if(it.userAnswer!=null){
                it.userAnswer?.dur=model.answerDur
                it.userAnswer?.mix=mix
                userAnswers.add(it.userAnswer!!)
            }
        }
        return userAnswers
    }


    /**
     * 获取用户的答案后，合并成exercise里面
     */
    fun mergeAnswer(models:ArrayList<Exercise>?,answers:List<UserAnswer>){
        // This local map shadows the map property; with duplicate ids, the last answer in the list
        // wins.
        val map=HashMap<Int,UserAnswer>()
        answers.forEach {
            map[it.id]=it
        }

        // An exercise with children only matches answers to its children, never to itself. For
        // example, with answers for ids 5 and 7 and exercise 5 holding child 7, only the child
        // receives an answer.
        models?.forEach {bean->
            if(bean.children!=null){
                bean.children?.forEach {
                    map[it.id]?.let{ answer->
                        it.answerDur=answer.dur
                        it.userAnswer=answer
                    }
                }
            }else{
                map[bean.id]?.let {answer->
                    bean.answerDur=answer.dur
                    bean.userAnswer=answer
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resetStartTime()
    }

    fun resetStartTime() {
        startTime = System.currentTimeMillis()
    }

    fun wordDuration(dur: Int) {
        // The callback overrides nothing, so the response gets only HttpCallback's default
        // handling.
        HttpUtil.wordDuration(dur, object : HttpCallback<String>(this) {})
    }
}
