/*
 * Reads and writes reminder events in the device calendar through the Android calendar content
 * provider. addCalendarEvent inserts an event plus an alert reminder into a calendar owned by this
 * app's own account. checkAndAddCalendarAccount finds or creates that calendar and then remembers
 * its id in cacheId, so once a lookup succeeds it is reused for the rest of the process. The two
 * checkCalendarEvent variants scan every event, either to test for an exact match or to drop
 * entries that are already present from a map, and deleteCalendarEvent removes events by title.
 * Each query cursor is closed in a finally block.
 */
package com.norrizo.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import com.norrizo.bean.CalendarBean
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

class CalendarUtil {

    companion object {
        /**
         * Account name and type identify this app's calendar. addCalendarAccount writes both and
         * checkCalendarAccount filters on both, so changing either hides an existing calendar from
         * the lookup and causes a new one to be created.
         */
        private const val CALENDARS_NAME = "HskLiveTip"
        private const val CALENDARS_ACCOUNT_NAME = "calendar@reminder.example"
        private const val CALENDARS_ACCOUNT_TYPE = "com.android.hsk"
        private const val CALENDARS_DISPLAY_NAME = "HskLiveTip"

        /**
         * These are the same strings as the content URIs of CalendarContract.Calendars, Events and
         * Reminders.
         */
        private const val CALENDER_URL = "content://com.android.calendar/calendars"
        private const val CALENDER_EVENT_URL = "content://com.android.calendar/events"
        private const val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"

        /**
         * Holds the calendar id resolved by checkAndAddCalendarAccount. A value of -1 means
         * nothing is resolved yet, so a failed lookup is retried on the next call.
         */
        private var cacheId = -1

        /**
         * Scans every event, because the query has no selection, and returns true at the first row
         * whose title, description, start and end all equal the arguments. A null title or
         * description never matches, and a null context or null cursor gives false.
         */
        fun checkCalendarEvent(
            context: Context?,
            title: String?,
            description: String?,
            startTime: Long,
            endTime: Long
        ): Boolean {
            if (context == null) return false
            val projection = arrayOf("title", "description", "dtstart", "dtend")
            val calendarEventUri = Uri.parse(CALENDER_EVENT_URL)
            val cursor = context.contentResolver.query(calendarEventUri, projection, null, null, null) ?: return false
            // The finally block closes the cursor even when the loop returns true early.
            try {
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        try {
                            val nameTitle = cursor.getString(cursor.getColumnIndex(projection[0]))
                            val nameDescription = cursor.getString(cursor.getColumnIndex(projection[1]))
                            val dtStart = cursor.getString(cursor.getColumnIndex(projection[2]))?.toLong()
                            val dtEnd = cursor.getString(cursor.getColumnIndex(projection[3]))?.toLong()
                            if (title != null && title == nameTitle &&
                                description != null && description == nameDescription &&
                                dtStart != null && startTime == dtStart &&
                                dtEnd != null && endTime == dtEnd) {
                                return true
                            }
                        } catch (e: Exception) {
                            // rows that cannot be parsed are skipped
                        }
                    }
                }
            } finally {
                cursor.close()
            }
            return false
        }

        /**
         * Removes from the map every entry that already has a matching event, in place, so only
         * the entries still to add remain. Keys must be built the same way: title, description,
         * start and end joined with no separator, with null columns written as null. For example,
         * title A, description B, start 1000 and end 2000 give the key AB10002000.
         */
        fun checkCalendarEvent(
            context: Context?,
            list: HashMap<String, CalendarBean>
        ) {
            if (context == null || list.isEmpty()) return
            val projection = arrayOf("title", "description", "dtstart", "dtend")
            val calendarEventUri = Uri.parse(CALENDER_EVENT_URL)
            val cursor = context.contentResolver.query(calendarEventUri, projection, null, null, null) ?: return
            try {
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        try {
                            val title = cursor.getString(cursor.getColumnIndex(projection[0]))
                            val description = cursor.getString(cursor.getColumnIndex(projection[1]))
                            val startTimeMillis = cursor.getString(cursor.getColumnIndex(projection[2]))?.toLong()
                            val endTimeMillis = cursor.getString(cursor.getColumnIndex(projection[3]))?.toLong()
                            list.remove("$title$description$startTimeMillis$endTimeMillis")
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
         * Does nothing for a null context, a non-positive time, or when no calendar id can be
         * found or created. previousDate is stored as the reminder's minutes, so 15 raises an
         * alert 15 minutes before reminderTime, which becomes the event start.
         */
        fun addCalendarEvent(
            context: Context?,
            title: String?,
            description: String?,
            reminderTime: Long,
            endTime: Long,
            previousDate: Int
        ) {
            if (context == null || reminderTime <= 0 || endTime <= 0) {
                return
            }
            val calId = checkAndAddCalendarAccount(context)
            if (calId < 0) {
                return
            }
            // Setting and reading back through Calendar returns the same epoch milliseconds, so
            // start equals reminderTime and end equals endTime.
            val mCalendar = Calendar.getInstance()
            mCalendar.timeInMillis = reminderTime
            val startDate = mCalendar.time
            val start = startDate.time

            mCalendar.timeInMillis = endTime
            val endDate = mCalendar.time
            val end = endDate.time
            val values = ContentValues()
            values.put(CalendarContract.Events.TITLE, title)
            values.put(CalendarContract.Events.DESCRIPTION, description)
            values.put(CalendarContract.Events.CALENDAR_ID, calId)
            values.put(CalendarContract.Events.DTSTART, start)
            values.put(CalendarContract.Events.DTEND, end)
            values.put(CalendarContract.Events.HAS_ALARM, 1)
            // The zone is fixed whatever the device default is, while DTSTART and DTEND remain
            // absolute millisecond instants.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai")
            val calendarEventUri = Uri.parse(CALENDER_EVENT_URL)
            val uri = context.contentResolver.insert(calendarEventUri, values)
            // The reminder is added only when the event insert returns a URI, whose trailing id is
            // the new event id it must reference.
            if (uri != null) {
                val eventId = ContentUris.parseId(uri)
                val reminderValues = ContentValues()
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId)
                reminderValues.put(CalendarContract.Reminders.MINUTES, previousDate)
                reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                val reminderUri = Uri.parse(CALENDER_REMINDER_URL)
                context.contentResolver.insert(reminderUri, reminderValues)
            }
        }

        /**
         * Walks every event row and deletes each one whose title equals the given title, so
         * duplicates are all removed; an empty title deletes nothing. The loop stops early only if
         * a delete reports -1.
         */
        fun deleteCalendarEvent(
            context: Context?,
            title: String
        ) {
            if (context == null) return
            val eventCursor = context.contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null) ?: return
            try {
                if (eventCursor.count > 0) {
                    eventCursor.moveToFirst()
                    while (!eventCursor.isAfterLast) {
                        val name = eventCursor.getString(eventCursor.getColumnIndex("title"))
                        if (!TextUtils.isEmpty(title) && title == name) {
                            val eventId = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events._ID))
                            val deleteUri = ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), eventId)
                            val i = context.contentResolver.delete(deleteUri, null, null)
                            if (i == -1) break
                        }
                        eventCursor.moveToNext()
                    }
                }
            } finally {
                eventCursor.close()
            }
        }

        /**
         * Returns the cached id when there is one. Otherwise it finds or creates this app's
         * calendar and caches the outcome, where -1 leaves the cache unresolved for the next
         * attempt.
         */
        private fun checkAndAddCalendarAccount(context: Context): Int {
            if (cacheId != -1) {
                return cacheId
            }
            var oldId = checkCalendarAccount(context)
            if (oldId >= 0) {
                cacheId = oldId
            } else {
                val addId = addCalendarAccount(context)
                // After adding, the id is looked up again rather than taken from the insert. That
                // lookup returns the first calendar row of this app's own account.
                cacheId = if (addId < 0) -1 else checkCalendarAccount(context)
            }
            return cacheId
        }

        private fun checkCalendarAccount(context: Context): Int {
            // Takes the first calendar in provider order from this app's own account. It returns -1
            // when the query returns null or there are no rows.
            val cursor = context.contentResolver.query(
                Uri.parse(CALENDER_URL), null,
                "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
                arrayOf(CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE), null
            ) ?: return -1
            try {
                return if (cursor.count > 0) {
                    cursor.moveToFirst()
                    cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
                } else {
                    -1
                }
            } finally {
                cursor.close()
            }
        }

        /**
         * Inserts the calendar row as a sync adapter, because the provider lets only sync adapters
         * create calendars, and that call must carry the account name and type as query parameters
         * matching the row. Returns the new row id, or -1 when the insert gives no URI.
         */
        private fun addCalendarAccount(context: Context): Long {
            val timeZone = TimeZone.getDefault()
            val value = ContentValues()
            value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
            value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
            value.put(CalendarContract.Calendars.VISIBLE, 1)
            value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
            value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            // The calendar's zone follows the device default, unlike the fixed zone given to each
            // event in addCalendarEvent.
            value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
            value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
            value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
            var calendarUri = Uri.parse(CALENDER_URL)
            calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build()
            val result = context.contentResolver.insert(calendarUri, value) ?: return -1
            return ContentUris.parseId(result)
        }

    }
}
