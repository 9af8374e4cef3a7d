/*
 * Brings the app to the foreground when this broadcast arrives, then posts a RemindEvent.
 */
package com.norrizo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norrizo.comm.postEvent
import com.norrizo.event.RemindEvent
import com.norrizo.home.MainActivity
import dialog.ActivityStack

class RemindReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val i_: Intent
        // If ActivityStack holds any activities, the last one in its list is started again; an
        // empty stack falls back to MainActivity.
        if (ActivityStack.getStackSize() > 0) {
            val activity = ActivityStack.getActivities().get(ActivityStack.getStackSize() - 1)
            i_ = Intent(context, activity::class.java)
        } else {
            i_ = Intent(context, MainActivity::class.java)
        }
        // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TOP clears
        // any activities above an existing instance of the target.
        i_.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(i_)
        postEvent(RemindEvent())
    }

}
