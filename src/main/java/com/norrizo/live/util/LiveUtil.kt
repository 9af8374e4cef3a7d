/*
 * Maps a live-lesson list item's server status to a display state and binds one list row for it.
 * checkstatu turns status.value and status.task into a STATUS_EVENTS code. changeLiveItemUi first
 * hides every optional child of the row, then shows the icons, tip and time text for that code and
 * installs click listeners. The listeners open the class schedule or the homework screen with a
 * Bundle keyed by KEY_COURSE_ID or KEY_LESSON_ID, show a toast, or go through enterLive/enterVod,
 * which hand the item's "action" URL to goToController. The other enterLive/enterVod overloads
 * build an InitParam through initLiveParam and start the play or replay activity directly.
 */
package com.norrizo.live.util

import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.htmlFormat
import com.norrizo.comm.showToast
import com.norrizo.comm.logAnalyticsEvent
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gensee.common.GenseeConfig
import com.gensee.common.ServiceType
import com.gensee.entity.InitParam
import com.norrizo.R
import com.norrizo.bean.LiveListItem
import com.norrizo.comm.setGone
import com.norrizo.comm.goToController
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.show2
import com.norrizo.live.LiveClassScheduleActivity
import com.norrizo.live.LiveHomeworkActivity
import com.norrizo.live.LivePlayActivity
import com.norrizo.live.LiveVodActivity
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

object LiveUtil {
    /**
     * Bundle keys shared with the screens these rows open. Within this object only KEY_LESSON_ID
     * and KEY_COURSE_ID are written into bundles.
     */
    const val KEY_TITLE = "title"
    const val KEY_LESSON_ID = "lesson_id"
    const val KEY_COURSE_ID = "course_id"
    const val KEY_STATUS = "status"
    const val KEY_HOMEWORK_TYPE = "homework_type"
    const val KEY_HOMEWORK_COME_FROM = "key_homework_come_from"

    /**
     * 设置直播参数
     */
    private fun initLiveParam(
        domain: String, number: String, joinPwd: String,
        uid: String, nickName: String
    ): InitParam {
        // A fresh InitParam is built on each call, and the service type is always TRAINING
        // whichever entry point is used.
        val initParam = InitParam()
        initParam.setDomain(domain)
        initParam.setNumber(number)
        initParam.setNickName(nickName)
        initParam.setJoinPwd(joinPwd)
        initParam.setServiceType(ServiceType.TRAINING)
        // uid must parse as a decimal Long. For a value such as "12a" the exception is swallowed,
        // setUserId is skipped and the join still goes ahead with the other fields set.
        try {
            initParam.setUserId(java.lang.Long.parseLong(uid))
        } catch (e: NumberFormatException) {
        }
        // This is a global GenseeConfig flag, not a field of the param, so it stays switched on
        // after the call for every session started here, live or replay.
        GenseeConfig.isNeedChatMsg = true
        return initParam
    }

    /**
     * Direct join with raw room credentials: five fields go into the InitParam, and lesson_id is
     * passed unchanged to LivePlayActivity.start.
     */
    fun enterLive(
        context: Context, domain: String, number: String, pwd: String,
        uid: String, nickName: String, lesson_id: String
    ) {
        LivePlayActivity.start(context, initLiveParam(domain, number, pwd, uid, nickName), lesson_id)
    }

    /**
     * Same as the direct enterLive except that it opens LiveVodActivity, so the target screen is
     * the only difference between live and replay.
     */
    fun enterVod(
        context: Context, domain: String, number: String, pwd: String,
        uid: String, nickName: String, lesson_id: String
    ) {
        LiveVodActivity.start(context, initLiveParam(domain, number, pwd, uid, nickName), lesson_id)
    }

    /**
     * Item-based join that needs no credentials here: the item's data map must carry an "action"
     * URL, and goToController resolves it together with its parsed Uri.
     */
    fun enterLive(context: Context, model: LiveListItem?) {
        // A null item, a null data map or a missing key all collapse to the empty string, which
        // takes the logging branch below.
        val url: String = model?.data?.get("action") ?: ""
        val uri = Uri.parse(url)
        // For an empty URL nothing is opened and only an error log records it, so the tap has no
        // visible effect.
        if (url.isEmpty()) {
            Log.e("enterLive", "url : $url")
        } else {
            goToController(url, uri, context)
        }
    }

    /**
     * Routes exactly like enterLive(Context, LiveListItem?) apart from the log tag; the screen
     * that opens depends on the URL, not on this method.
     */
    fun enterVod(context: Context, model: LiveListItem?) {
        val url: String = model?.data?.get("action") ?: ""
        val uri = Uri.parse(url)
        if (url.isEmpty()) {
            Log.e("enterVod", "url : $url")
        } else {
            goToController(url, uri, context)
        }
    }

    /**
     * Local display codes produced by checkstatu and switched on by changeLiveItemUi. They are not
     * the server's values; for example, server value 31 becomes LIVE_PENDING_STUDY (7).
     */
    object STATUS_EVENTS {
        const val LIVE_NEXT = 1
        const val LIVE_WATCHING = 2
        const val LIVE_TIP_MIN = 3
        const val LIVE_READY = 4
        const val LIVE_NEED_FINISH_HOMEWORK = 5
        const val LIVE_VOD_SUBMISSION = 6
        const val LIVE_PENDING_STUDY = 7//直播
        const val LIVE_WAITING = 8
        const val LIVE_CONTINUOUS = 9
        /**
         * Fallback for a null item, a null status or an unmapped server value. changeLiveItemUi
         * has no case for it, so such rows end in its else branch and are hidden.
         */
        const val LIVE_LOADING = 0

    }

    /**
     * Maps server status.value to a display code: -1 gives 8, 11 gives 1, 12 gives 2, 13 gives 3,
     * 22 gives 6 and 31 gives 7. Anything else, including a null item or status, gives 0.
     */
    fun checkstatu(item: LiveListItem?): Int {
        return when (item?.status?.value) {
            -1 -> STATUS_EVENTS.LIVE_WAITING
            11 -> STATUS_EVENTS.LIVE_NEXT
            12 -> STATUS_EVENTS.LIVE_WATCHING
            13 -> STATUS_EVENTS.LIVE_TIP_MIN
            // Value 21 is split by status.task: task 1 gives LIVE_NEED_FINISH_HOMEWORK (5), task 0
            // gives LIVE_READY (4), and any other task, null included, gives LIVE_CONTINUOUS (9).
            // item is non-null here, because a null item yields a null value and takes else.
            21 -> {
                when (item.status?.task) {
                    1 -> STATUS_EVENTS.LIVE_NEED_FINISH_HOMEWORK
                    0 -> STATUS_EVENTS.LIVE_READY
                    else -> STATUS_EVENTS.LIVE_CONTINUOUS
                }
            }
            22 -> STATUS_EVENTS.LIVE_VOD_SUBMISSION
            31 -> STATUS_EVENTS.LIVE_PENDING_STUDY
            else -> STATUS_EVENTS.LIVE_LOADING
        }
    }


    /**
     * 直播列表来源
     */
    object STATUS_LIST {
        const val CUR_LIVE = 1 //当前直播列表
        const val ALL_LIVE = 2 //所有直播列表
    }

    /**
     * Inflates the row layout with a null parent, so the root's XML layout params are not applied
     * until the caller adds it to a container. Call changeLiveItemUi on the result to fill it.
     */
    fun getLiveItemVie(context: Context?): View {
        return LayoutInflater.from(context).inflate(R.layout.adapter_live_list, null)
    }

    /**
     * 根据直播状态设置列表项
     */
    fun changeLiveItemUi(context: Context?, view: View, liveModel: LiveListItem?, comeFrom: Int = 1) {
        // Every call starts from the same baseline: the row is shown, title and start_date are
        // written, the tip, lock, book, edit, replay and animation views are hidden, and the
        // default background is set. A view bound earlier for another status therefore carries
        // nothing over, and each branch below only turns on what it needs.
        view.show2()
        view.findViewById<TextView>(R.id.title).text = liveModel?.title
        view.findViewById<TextView>(R.id.time).text = liveModel?.start_date
        view.findViewById<TextView>(R.id.tip).setGone()
        view.findViewById<ImageView>(R.id.imageLock).setGone()
        view.findViewById<View>(R.id.item).setBackgroundResource(R.drawable.bg_live_list)
        view.findViewById<ImageView>(R.id.imageBook).setGone()
        view.findViewById<ImageView>(R.id.imageEdit).setGone()
        view.findViewById<ImageView>(R.id.imageLook).setGone()
        view.findViewById<SVGAImageView>(R.id.svga_ima).setGone()
        // The code picks one branch, for example server value 21 with task 1 gives 5 and lands in
        // the homework branch with the book icon. Only row click listeners set by that branch
        // apply; LIVE_PENDING_STUDY and LIVE_WAITING replace the row listener, and the icon
        // branches attach their own.
        when (LiveUtil.checkstatu(liveModel)) {
            // Locked lesson: the lock icon shows, the time text becomes the living string, and
            // tapping the row goes to buy_action. Nothing happens if buy_action is null.
            LiveUtil.STATUS_EVENTS.LIVE_WAITING -> {
                view.findViewById<ImageView>(R.id.imageLock).show2()
                view.findViewById<TextView>(R.id.time).text = context?.getString(R.string.live_living)
                view.findViewById<View>(R.id.item).setOnClickListener {
                    liveModel?.buy_action?.let {
                        goToController(it, Uri.parse(it), context)
                    }
                }
                // Only current-course rows log an event for this state; ALL_LIVE and any other
                // comeFrom value log nothing.
                when (comeFrom) {
                    STATUS_LIST.CUR_LIVE -> {
                        if (context != null) {
                            context?.logAnalyticsEvent("Courses_Course_Click_payLive"
                            )
                        }
                    }
                }
            }

            // Both codes come from server value 21. LIVE_NEED_FINISH_HOMEWORK always carries task
            // 1 and shows the book icon. LIVE_CONTINUOUS carries a task other than 0 or 1, so
            // neither homework icon is shown for it.
            LiveUtil.STATUS_EVENTS.LIVE_CONTINUOUS,
            LiveUtil.STATUS_EVENTS.LIVE_NEED_FINISH_HOMEWORK -> {

                if (liveModel?.status?.task == 1) {
                    view.findViewById<ImageView>(R.id.imageBook).show2()
                    view.findViewById<ImageView>(R.id.imageBook).setOnClickListener {
                        val bundle = Bundle()
                        // liveModel is smart-cast to non-null here, because task == 1 reached
                        // through safe calls cannot hold for a null item.
                        bundle.putString(
                            LiveUtil.KEY_LESSON_ID,
                            liveModel.id.toString()
                        )

                        if (context != null) {
                            context?.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
                        }
                    }
                } else if (liveModel?.status?.task == 0) {
                    view.findViewById<ImageView>(R.id.imageEdit).show2()
                    view.findViewById<ImageView>(R.id.imageEdit).setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString(
                            LiveUtil.KEY_LESSON_ID,
                            liveModel.id.toString()
                        )
                        if (context != null) {
                            context?.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
                        }
                    }
                }

                // Whether a replay is offered depends on the item's "action" URL; enterVod repeats
                // the same lookup when the icon is tapped.
                val url: String = liveModel?.data?.get("action") ?: ""
                if (url.isEmpty()) {
                    view.findViewById<ImageView>(R.id.imageLook).setGone()
                    // Without a URL, tapping anywhere on the row shows the replay-in-production
                    // toast instead of opening anything.
                    view.findViewById<View>(R.id.item).setOnClickListener {
                        if (context != null) {
                            context?.showToast(context.getString(R.string.live_vod_making))
                        }
                    }
                } else {
                    view.findViewById<ImageView>(R.id.imageLook).show2()
                    // With a URL, only the replay icon opens the replay and logs. The event name
                    // depends on comeFrom, and for ALL_LIVE a null num is appended as the text
                    // "null".
                    view.findViewById<ImageView>(R.id.imageLook).setOnClickListener {
                        if (context != null) {
                            LiveUtil.enterVod(context, liveModel)
                        }
                        when (comeFrom) {
                            STATUS_LIST.CUR_LIVE -> {
                                if (context != null) {
                                    context?.logAnalyticsEvent("Courses_Course_Click_pastLive"
                                    )
                                }
                            }
                            STATUS_LIST.ALL_LIVE -> {
                                if (context != null) {
                                    context?.logAnalyticsEvent("My_LiveLesson_repeatLive_" + liveModel?.num
                                    )
                                }
                            }

                        }

                    }
                    // The row gets an empty listener, which replaces any listener left from an
                    // earlier bind of this view, so a tap outside the icons does nothing.
                    view.findViewById<View>(R.id.item).setOnClickListener {

                    }
                }
            }
            // Upcoming lesson: the server's label fills the tip on the next-style background, and
            // tapping routes by list source.
            LiveUtil.STATUS_EVENTS.LIVE_NEXT -> {

                view.findViewById<TextView>(R.id.tip).show2()
                view.findViewById<TextView>(R.id.tip).text = liveModel?.status?.label
                view.findViewById<TextView>(R.id.tip).setBackgroundResource(R.drawable.bg_live_tip_next)
                // start_date is inserted into the day template. With a null context the template
                // falls back to the empty string, so the time text becomes empty.
                view.findViewById<TextView>(R.id.time).text =
                        String.format(
                                context?.getString(R.string.live_begin_time_day) ?: "",
                                liveModel?.start_date
                        )
                view.findViewById<View>(R.id.item).setOnClickListener {
                    // Current-course rows open the class schedule for the course, while
                    // all-lessons rows only toast status.tips. courseId.toString() yields "null"
                    // for a null item or id, and that text still goes into the bundle.
                    when (comeFrom) {
                        STATUS_LIST.CUR_LIVE -> {
                            val bundle = Bundle()
                            bundle.putString(
                                    LiveUtil.KEY_COURSE_ID,
                                    liveModel?.courseId.toString()
                            )
                            if (context != null) {
                                context?.startActivityWithBundle(LiveClassScheduleActivity::class.java, bundle)
                            }
                            if (context != null) {
                                context?.logAnalyticsEvent("Courses_Course_Click_NextLive"
                                )
                            }
                        }
                        STATUS_LIST.ALL_LIVE -> {
                            if (context != null) {
                                context?.showToast(liveModel?.status?.tips)
                            }
                            if (context != null) {
                                context?.logAnalyticsEvent("My_LiveLesson_NextLive_" + liveModel?.num
                                )
                            }
                        }
                    }


                }
            }
            // Tap routing is the same as LIVE_NEXT with different event names. Here the lock icon
            // shows and neither the tip nor the time text changes, so the time keeps start_date.
            LiveUtil.STATUS_EVENTS.LIVE_WATCHING -> {
                view.findViewById<ImageView>(R.id.imageLock).show2()
                view.findViewById<View>(R.id.item).setOnClickListener {
                    when (comeFrom) {
                        STATUS_LIST.CUR_LIVE -> {
                            val bundle = Bundle()
                            bundle.putString(
                                    LiveUtil.KEY_COURSE_ID,
                                    liveModel?.courseId.toString()
                            )
                            if (context != null) {
                                context?.startActivityWithBundle(LiveClassScheduleActivity::class.java, bundle)
                            }
                            if (context != null) {
                                context?.logAnalyticsEvent("Courses_Course_Click_waitMoreLive"
                                )
                            }
                        }
                        STATUS_LIST.ALL_LIVE -> {
                            if (context != null) {
                                context?.showToast(liveModel?.status?.tips)
                            }
                            if (context != null) {
                                context?.logAnalyticsEvent("My_LiveLesson_waitMore_" + liveModel?.num
                                )
                            }
                        }
                    }
                }
            }
            // Starting soon: the remaining value left picks the hour or the minute template. If
            // left is null, the time text keeps start_date.
            LiveUtil.STATUS_EVENTS.LIVE_TIP_MIN -> {
                view.findViewById<TextView>(R.id.tip).show2()
                view.findViewById<TextView>(R.id.tip).text = liveModel?.status?.label
                view.findViewById<TextView>(R.id.tip).setBackgroundResource(R.drawable.bg_live_tip_coming)
                liveModel?.left?.let {
                    // The whole-hour count picks the template: left = 7200 gives hour 2 and the
                    // text "2", while left = 1800 falls below 1 and goes to the minute branch.
                    val hour =  it/ 3600
                    if (hour>=1){
                        val hourStr = hour.toString()
                        view.findViewById<TextView>(R.id.time).text =
                            htmlFormat(String.format(
                                context?.getString(R.string.live_begin_time_hour) ?: "",
                                hourStr
                            ))
                    }else{
                        // Under one hour, the raw left value is formatted by timeFormatHsm with
                        // its flag true, and that text fills the minute template before htmlFormat
                        // renders it.
                        val minStr = timeFormatHsm(it, true).toString()
                        view.findViewById<TextView>(R.id.time).text =
                            htmlFormat(String.format(
                                context?.getString(R.string.live_begin_time_min) ?: "",
                                minStr
                            ))

                    }
                }
                // Routing is the same as LIVE_NEXT, except that for current-course rows the event
                // is logged before the schedule screen opens.
                view.findViewById<View>(R.id.item).setOnClickListener {
                    when (comeFrom) {
                        STATUS_LIST.CUR_LIVE -> {
                            if (context != null) {
                                context?.logAnalyticsEvent("Courses_Course_Click_readyLive"
                                )
                            }
                            val bundle = Bundle()
                            bundle.putString(
                                    LiveUtil.KEY_COURSE_ID,
                                    liveModel?.courseId.toString()
                            )

                            if (context != null) {
                                context?.startActivityWithBundle(LiveClassScheduleActivity::class.java, bundle)
                            }
                        }
                        STATUS_LIST.ALL_LIVE -> {
                            if (context != null) {
                                context?.showToast(liveModel?.status?.tips)
                            }
                            if (context != null) {
                                context?.logAnalyticsEvent("My_LiveLesson_readyLive_" + liveModel?.num
                                )
                            }
                        }
                    }
                }
            }
            // Live now: an animation plays in svga_ima, and tapping the row joins through the
            // item's action URL via enterLive.
            LiveUtil.STATUS_EVENTS.LIVE_PENDING_STUDY -> {

                view.findViewById<SVGAImageView>(R.id.svga_ima).show2()
                if (context != null) {
                    // The animation is parsed from its asset path on every bind. When parsing
                    // completes, the drawable is set and started; on error the view is hidden
                    // again. With a null context, no parse is started.
                    SVGAParser(context).parse("svga/live_living.svga", object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            view.findViewById<SVGAImageView>(R.id.svga_ima).setImageDrawable(SVGADrawable(videoItem))
                            view.findViewById<SVGAImageView>(R.id.svga_ima).startAnimation()
                        }

                        override fun onError() {
                            view.findViewById<SVGAImageView>(R.id.svga_ima).setGone()
                        }
                    })
                }

                view.findViewById<TextView>(R.id.time).text = context?.getString(R.string.live_living_default)
                view.findViewById<View>(R.id.item).setOnClickListener {
                    if (context != null) {
                        // enterLive takes a non-null Context, hence the guard. Logging below is
                        // guarded the same way, so with a null context a tap does nothing.
                        LiveUtil.enterLive(
                                context,
                                liveModel
                        )
                    }
                    when (comeFrom) {
                        STATUS_LIST.CUR_LIVE -> {
                            if (context != null) {
                                context?.logAnalyticsEvent("Courses_Course_Click_WatchLive"
                                )
                            }
                        }
                        STATUS_LIST.ALL_LIVE -> {
                            if (context != null) {
                                context?.logAnalyticsEvent("My_LiveLesson_WatchLive_" + liveModel?.num
                                )
                            }
                        }

                    }
                }
            }
            // Replay not yet watched: a tip with the server label is shown on the unlook
            // background. Server value 22 ignores task, so either the book or the edit icon can
            // appear here.
            LiveUtil.STATUS_EVENTS.LIVE_VOD_SUBMISSION -> {
                // task 1 shows the book icon and task 0 the edit icon. Both open
                // LiveHomeworkActivity with the lesson id under KEY_LESSON_ID, so only the icon
                // differs.
                if (liveModel?.status?.task == 1) {
                    view.findViewById<ImageView>(R.id.imageBook).show2()
                    view.findViewById<ImageView>(R.id.imageBook).setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString(
                                LiveUtil.KEY_LESSON_ID,
                                liveModel.id.toString()
                        )
                        if (context != null) {
                            context?.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
                        }
                    }
                } else if (liveModel?.status?.task == 0) {
                    view.findViewById<ImageView>(R.id.imageEdit).show2()
                    view.findViewById<ImageView>(R.id.imageEdit).setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString(
                                LiveUtil.KEY_LESSON_ID,
                                liveModel.id.toString()
                        )
                        if (context != null) {
                            context?.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
                        }
                    }
                }

                view.findViewById<TextView>(R.id.tip).show2()
                view.findViewById<TextView>(R.id.tip).text = liveModel?.status?.label
                view.findViewById<TextView>(R.id.tip).setBackgroundResource(R.drawable.bg_live_tip_unlook)
                // An empty URL means no replay yet: the replay icon stays hidden and tapping the
                // row shows a toast instead.
                val url: String = liveModel?.data?.get("action") ?: ""

                if (url.isEmpty()) {
                    view.findViewById<ImageView>(R.id.imageLook).setGone()
                    view.findViewById<View>(R.id.item).setOnClickListener {
                        if (context != null) {
                            context?.showToast(context.getString(R.string.live_vod_making))
                        }
                    }
                } else {
                    view.findViewById<ImageView>(R.id.imageLook).show2()
                    view.findViewById<ImageView>(R.id.imageLook).setOnClickListener {
                        if (context != null) {
                            LiveUtil.enterVod(context, liveModel)
                        }
                        when (comeFrom) {
                            // Event names here are repeatLive for current-course rows and pastLive
                            // for all-lessons rows, which is the opposite pairing from the
                            // LIVE_READY and LIVE_CONTINUOUS branches.
                            STATUS_LIST.CUR_LIVE -> {
                                if (context != null) {
                                    context?.logAnalyticsEvent("Courses_Course_Click_repeatLive"
                                    )
                                }
                            }
                            STATUS_LIST.ALL_LIVE -> {
                                if (context != null) {
                                    context?.logAnalyticsEvent("My_LiveLesson_pastLive_" + liveModel?.num
                                    )
                                }
                            }

                        }
                    }

                    // An empty row listener, for the same reason as above: only the replay and
                    // homework icons respond.
                    view.findViewById<View>(R.id.item).setOnClickListener {

                    }

                }
            }
            // Reached for server value 21 with task 0, so the edit icon is the one shown.
            // Otherwise the row behaves like LIVE_CONTINUOUS, with no tip.
            LiveUtil.STATUS_EVENTS.LIVE_READY -> {
                if (liveModel?.status?.task == 1) {
                    view.findViewById<ImageView>(R.id.imageBook).show2()
                    view.findViewById<ImageView>(R.id.imageBook).setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString(
                                LiveUtil.KEY_LESSON_ID,
                                liveModel.id.toString()
                        )
                        if (context != null) {
                            context?.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
                        }
                    }
                } else if (liveModel?.status?.task == 0) {
                    view.findViewById<ImageView>(R.id.imageEdit).show2()
                    view.findViewById<ImageView>(R.id.imageEdit).setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString(
                                LiveUtil.KEY_LESSON_ID,
                                liveModel.id.toString()
                        )
                        if (context != null) {
                            context?.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
                        }
                    }
                }

                val url: String = liveModel?.data?.get("action") ?: ""
                if (url.isEmpty()) {
                    view.findViewById<ImageView>(R.id.imageLook).setGone()
                    view.findViewById<View>(R.id.item).setOnClickListener {
                        if (context != null) {
                            context?.showToast(context.getString(R.string.live_vod_making))
                        }
                    }
                } else {
                    view.findViewById<ImageView>(R.id.imageLook).show2()
                    view.findViewById<ImageView>(R.id.imageLook).setOnClickListener {
                        if (context != null) {
                            LiveUtil.enterVod(context, liveModel)
                        }
                        when (comeFrom) {
                            STATUS_LIST.CUR_LIVE -> {
                                if (context != null) {
                                    context?.logAnalyticsEvent("Courses_Course_Click_pastLive"
                                    )
                                }
                            }
                            STATUS_LIST.ALL_LIVE -> {
                                if (context != null) {
                                    context?.logAnalyticsEvent("My_LiveLesson_repeatLive_" + liveModel?.num
                                    )
                                }
                            }

                        }

                    }
                    view.findViewById<View>(R.id.item).setOnClickListener {

                    }
                }
            }
            else -> {
                // LIVE_LOADING covers a null item and any server value outside the mapped set. It
                // hides the whole row, which the baseline at the top had shown.
                view.setGone()
            }
        }
    }
}
