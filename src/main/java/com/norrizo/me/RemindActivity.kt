package com.norrizo.me

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import adapter.RemindDaysAdapter
import app.binding.RemindBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.comm.showTimePicker
import com.norrizo.receiver.RemindReceiver
import java.util.Calendar
import util.UserPrefs

/**
 * Study reminder: the time of day and the week days, kept in UserPrefs; leaving the screen sets
 * a weekly alarm on each chosen day that RemindReceiver answers, and cancels the others.
 */
class RemindActivity : BaseActivity() {
    private val binding: RemindBinding by lazy {
        RemindBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        initToolbarTitleRes(R.string.me_remind, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        binding.timeValue.text = UserPrefs.getStringOrDefault("remind_time", "21:30")
        binding.timeLayout.setOnClickListener { showTimePicker(binding.timeValue) }
        binding.listView.adapter = RemindDaysAdapter(this, null)
    }

    override fun onPause() {
        super.onPause()
        UserPrefs.putString2("remind_time", binding.timeValue.text.toString())
        schedule(this)
    }

    companion object {
        /** Sets the weekly alarms from the reminder choices saved in UserPrefs; the study guide's reminder step calls it too. */
        fun schedule(context: Context) {
            val time = UserPrefs.getStringOrDefault("remind_time", "21:30")
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val parts = time.split(":")
            // one weekly alarm a week day (0 Monday .. 6 Sunday, as the guide's week saves them), each under its own request code
            for (day in context.resources.getStringArray(R.array.remind_days).indices) {
                val pending = PendingIntent.getBroadcast(context, day, Intent(context, RemindReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                if (!UserPrefs.getBoolean2("remindStudyEnable", true) || !UserPrefs.getBoolean2("remind_day_$day", true)) {
                    alarm.cancel(pending)
                    continue
                }
                val at = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_WEEK, (day + 1) % 7 + 1)
                    set(Calendar.HOUR_OF_DAY, parts[0].toInt())
                    set(Calendar.MINUTE, parts[1].toInt())
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    if (before(Calendar.getInstance())) add(Calendar.WEEK_OF_YEAR, 1)
                }
                alarm.setRepeating(AlarmManager.RTC_WAKEUP, at.timeInMillis, AlarmManager.INTERVAL_DAY * 7, pending)
            }
        }
    }
}
