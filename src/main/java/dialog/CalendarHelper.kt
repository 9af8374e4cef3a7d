/*
 * Writes reminder events into the system calendar through the CalendarContract content provider.
 * Everything sits in the companion, and the class has no instance members. ensureCalendarId finds
 * a calendar id and caches it, creating a local calendar with insertCalendar when the query finds
 * none. addEvent stores an event and an alert reminder in that calendar. hasEvent and
 * removeExistingEvents scan all events and match them on title, description, start and end. Every
 * call goes straight to ContentResolver on the caller's thread, so the calendar permissions must
 * already be granted.
 */
package dialog

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import java.util.Calendar
import java.util.TimeZone

abstract class CalendarHelper {

    companion object {
        // Cached id of the calendar events are written to, -1 until resolved
        private var calendarId: Int = -1

        /**
         * Returns the row id parsed from the inserted URI, or -1 when the provider returns null.
         */
        private fun insertCalendar(context: Context): Long {
            val timezone: TimeZone = TimeZone.getDefault()
            val value = ContentValues()
            value.put(Calendars.NAME, "HskLiveTip")
            value.put(Calendars.ACCOUNT_NAME, "live@calendar.example")
            value.put(Calendars.ACCOUNT_TYPE, "com.android.hsk")
            value.put(Calendars.CALENDAR_DISPLAY_NAME, "HskLiveTip")
            value.put(Calendars.VISIBLE, 1)
            value.put(Calendars.CALENDAR_COLOR, Color.BLUE)
            // Owner access lets this app add events to the new calendar.
            value.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
            value.put(Calendars.SYNC_EVENTS, 1)
            // The calendar uses the device time zone, while addEvent stamps events with a fixed
            // zone.
            value.put(Calendars.CALENDAR_TIME_ZONE, timezone.id)
            value.put(Calendars.OWNER_ACCOUNT, "live@calendar.example")
            value.put(Calendars.CAN_ORGANIZER_RESPOND, 0)

            // Inserting as a sync adapter is required to create a local account calendar
            var calendarUri = Uri.parse("content://com.android.calendar/calendars")
            // The account name and type in the query must be the same as those in the values, or
            // the provider does not treat the caller as that account's sync adapter.
            calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, "live@calendar.example")
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, "com.android.hsk")
                .build()

            val result = context.contentResolver.insert(calendarUri, value)
            return if (result == null) -1 else ContentUris.parseId(result)
        }

        /**
         * After a success the id stays cached for the life of the process. A failure stores -1,
         * which does not pass the cache check, so the next call tries again.
         */
        private fun ensureCalendarId(context: Context): Int {
            if (calendarId != -1) {
                return calendarId
            }
            // Takes the first row of all calendars, which may belong to another account rather
            // than the calendar insertCalendar creates.
            var calendarID = queryCalendarId(context)
            if (calendarID < 0) {
                val id = insertCalendar(context)
                if (id >= 0) {
                    // The id returned by the insert is not used; the query is run again, so the
                    // cached value is whatever calendar comes first.
                    calendarID = queryCalendarId(context)
                } else {
                    calendarID = -1
                }
            }
            calendarId = calendarID
            return calendarId
        }

        /**
         * Runs with no projection or selection. Returns -1 when the provider gives no cursor or no
         * rows.
         */
        private fun queryCalendarId(context: Context): Int {
            val userCursor = context.contentResolver
                .query(Uri.parse("content://com.android.calendar/calendars"), null, null, null, null)
                ?: return -1
            return try {
                userCursor.run {
                    if (count > 0) {
                        moveToFirst()
                        val index = getColumnIndex(Calendars._ID)
                        getInt(index)
                    } else {
                        -1
                    }
                }
            } finally {
                // Closed in finally, so the cursor is released even when reading the column
                // throws.
                userCursor.close()
            }
        }

        /**
         * Returns without doing anything when there is no context, when either time is zero or
         * below, or when no calendar can be found. Example: a startTime of 0 adds nothing.
         */
        fun addEvent(
            context: Context?, title: String?, description: String?,
            startTime: Long, endTime: Long, minutes: Int
        ) {
            if (context == null) {
                return
            }
            if (startTime <= 0 || endTime <= 0) {
                return
            }

            val calID = ensureCalendarId(context)
            if (calID < 0) {
                return
            }

            // This Calendar round trip gives back the same millisecond values that were passed in.
            val calDate = Calendar.getInstance()
            calDate.timeInMillis = startTime
            val dstart = calDate.time.time

            val calDate2 = Calendar.getInstance()
            calDate2.timeInMillis = endTime
            val dend = calDate2.time.time

            val event = ContentValues()

            //添加事件
            event.put(Events.TITLE, title)
            event.put(Events.DESCRIPTION, description)
            event.put(Events.CALENDAR_ID, calID)
            event.put(Events.DTSTART, dstart)
            event.put(Events.DTEND, dend)
            event.put(Events.HAS_ALARM, 1)

            // Every event is stored in this zone, whatever the device zone is.
            event.put(Events.EVENT_TIMEZONE, "Asia/Shanghai")
            val newEvent = context.contentResolver.insert(Uri.parse("content://com.android.calendar/events"), event)
            // If the event insert returns null, no reminder is added.
            val id = newEvent?.let { ContentUris.parseId(it) } ?: return

            //添加提醒
            val reminders = ContentValues()
            reminders.put(Reminders.EVENT_ID, id)
            // Minutes before the start. Example: 10 fires an alert ten minutes before dstart.
            reminders.put(Reminders.MINUTES, minutes)
            reminders.put(Reminders.METHOD, Reminders.METHOD_ALERT)

            context.contentResolver.insert(Uri.parse("content://com.android.calendar/reminders"), reminders)
        }

        /**
         * Removes from the caller's map, in place, every key that matches an existing event, so
         * only the entries not yet in the calendar remain. The whole events table is scanned,
         * across all calendars.
         */
        fun removeExistingEvents(context: Context?, list: HashMap<String, *>) {
            if (context == null) {
                return
            }

            if (list.isEmpty()) {
                return
            }

            val key_title = Events.TITLE
            val key_description = Events.DESCRIPTION
            val key_dtstart = Events.DTSTART
            val key_dtend = Events.DTEND

            val projection = arrayOf(
                key_title, key_description, key_dtstart, key_dtend
            )

            val cursor = context.contentResolver.query(
                Uri.parse("content://com.android.calendar/events"), projection, null, null, null
            ) ?: return

            try {
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        var title: String? = null
                        var desc: String? = null
                        var dtStart: Long? = null
                        var dtEnd: Long? = null
                        try {
                            title = cursor.getString(cursor.getColumnIndex(key_title))
                            desc = cursor.getString(cursor.getColumnIndex(key_description))
                            // The time is read as a string and parsed. A value that is not numeric
                            // throws, and only that row is skipped.
                            dtStart = cursor.getString(cursor.getColumnIndex(key_dtstart))?.toLong()
                            dtEnd = cursor.getString(cursor.getColumnIndex(key_dtend))?.toLong()

                            // Keys must be built the same way: plain concatenation, with null
                            // shown as "null". Example: "Live" + "Talk" + 100 + 200 gives
                            // "LiveTalk100200".
                            val key = title + desc + dtStart + dtEnd
                            list.remove(key)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } finally {
                cursor.close()
            }
        }

        /**
         * Returns true on the first event whose title, description, start and end all equal the
         * arguments. A null title or description never matches.
         */
        fun hasEvent(
            context: Context?, title: String?, description: String?,
            startTime: Long, endTime: Long
        ): Boolean {
            if (context == null) {
                return false
            }

            val key_title = Events.TITLE
            val key_description = Events.DESCRIPTION
            val key_dtstart = Events.DTSTART
            val key_dtend = Events.DTEND
            val projection = arrayOf(
                key_title, key_description, key_dtstart, key_dtend
            )

            val cursor = context.contentResolver.query(
                Uri.parse("content://com.android.calendar/events"), projection, null, null, null
            ) ?: return false

            try {
                return if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        var mTitle: String? = null
                        var mDesc: String? = null
                        var mDtStart: Long? = null
                        var mDtEnd: Long? = null
                        try {
                            mTitle = cursor.getString(cursor.getColumnIndex(key_title))
                            mDesc = cursor.getString(cursor.getColumnIndex(key_description))
                            mDtStart = cursor.getString(cursor.getColumnIndex(key_dtstart))?.toLong()
                            mDtEnd = cursor.getString(cursor.getColumnIndex(key_dtend))?.toLong()

                            if (title != null && title == mTitle
                                && description != null && description == mDesc
                                && mDtStart != null && startTime == mDtStart
                                && mDtEnd != null && endTime == mDtEnd
                            ) {

                                // Returning here still runs the finally block, so the cursor is
                                // closed.
                                return true
                            }
                        } catch (e: Exception) {
                        }
                    }
                    false
                } else {
                    false
                }
            } finally {
                cursor.close()
            }
        }
    }
}
