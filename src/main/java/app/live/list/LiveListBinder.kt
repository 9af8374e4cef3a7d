/*
 * Binds one live-lesson row and routes its taps. getPlayState turns the item's status value and
 * task into a display state. bindItem first hides the tip, lock, homework, look and animation
 * views, then reveals only what that state needs and attaches click handlers. The handlers open
 * the class schedule or homework screen with a bundle, toast the status tips, or pass the item's
 * "action" URL to goToController through enterLive or enterVod, logging an analytics event named
 * by list type. startLive and startVod instead launch the player activities with an InitParam
 * built from explicit session fields.
 */
package app.live.list

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import app.binding.LiveListBinding
import com.gensee.common.GenseeConfig
import com.gensee.common.ServiceType
import com.gensee.entity.InitParam
import com.norrizo.R
import com.norrizo.bean.LiveListItem
import com.norrizo.comm.setGone
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.show2
import com.norrizo.comm.showToast
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.live.LiveClassScheduleActivity
import com.norrizo.live.LiveHomeworkActivity
import com.norrizo.live.LivePlayActivity
import com.norrizo.live.LiveVodActivity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import svga.SvgaDynamicDrawable
import com.norrizo.comm.timeFormatHsm
import com.norrizo.comm.goToController
import com.norrizo.comm.htmlFormat

object LiveListBinder {

    // Maps the item's status value (and homework task) to the display state used by bindItem
    fun getPlayState(item: LiveListItem?): Int {
        // A null item or status falls to else and yields 0, which bindItem has no branch for, so
        // the row is hidden; value 21 splits on task: 1 gives 5, 0 gives 4, and a null or other
        // task gives 9.
        return when (item?.status?.value) {
            -1 -> 8
            11 -> 1
            12 -> 2
            13 -> 3
            21 -> when (item?.status?.task) {
                1 -> 5
                0 -> 4
                else -> 9
            }
            // Value 22 maps to 6 without looking at task; the state-6 branch in bindItem reads
            // task itself to pick the homework icon.
            22 -> 6
            31 -> 7
            else -> 0
        }
    }

    /**
     * Type 1 opens the class schedule for the item's course and then logs; type 2 only toasts the
     * status tips; any other type does nothing.
     */
    private fun onNextLiveClick(type: Int, item: LiveListItem?, context: Context?, view: View) {
        when (type) {
            1 -> {
                val bundle = Bundle()
                // Calling toString on the nullable courseId turns a null item or course id into
                // the text "null", so the schedule screen still opens with that value.
                bundle.putString("course_id", (item?.courseId).toString())
                context?.startActivityWithBundle(LiveClassScheduleActivity::class.java, bundle)
                context?.logAnalyticsEvent("Courses_Course_Click_NextLive")
            }
            2 -> {
                context?.showToast(item?.status?.tips)

                // A null num makes the event name end in "null".
                context?.logAnalyticsEvent("My_LiveLesson_NextLive_" + item?.num)
            }
        }
    }

    /**
     * Installed as the row listener when the look icon carries the action, so taps on the row body
     * do nothing and do not reach a listener left from an earlier bind.
     */
    private fun onUnlookNoopClick(view: View) {
    }

    /**
     * Used when the item has no action URL, so the row answers with a live_vod_making toast
     * instead of opening playback.
     */
    private fun onUnlookVodMakingClick(context: Context?, view: View) {
        context?.showToast(context.getString(R.string.live_vod_making))
    }

    /**
     * The book and edit icons both lead to the homework screen with the item's id under
     * "lesson_id"; a null item sends "null".
     */
    private fun onUnlookBookHomeworkClick(item: LiveListItem?, context: Context?, view: View) {
        val bundle = Bundle()
        bundle.putString("lesson_id", (item?.id).toString())
        context?.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
    }

    private fun onUnlookEditHomeworkClick(item: LiveListItem?, context: Context?, view: View) {
        val bundle = Bundle()
        bundle.putString("lesson_id", (item?.id).toString())
        context?.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
    }

    /**
     * Enters playback through the action URL only when a context exists; type 1 logs a repeatLive
     * event and type 2 a pastLive event suffixed with num.
     */
    private fun onRepeatLiveClick(context: Context?, type: Int, item: LiveListItem?, view: View) {
        if (context != null) {
            enterVod(context, item)
        }
        when (type) {
            1 -> {
                context?.logAnalyticsEvent("Courses_Course_Click_repeatLive")
            }
            2 -> {
                context?.logAnalyticsEvent("My_LiveLesson_pastLive_" + item?.num)
            }
        }
    }

    /**
     * Same flow as onRepeatLiveClick, but type 1 logs pastLive and type 2 logs repeatLive.
     */
    private fun onPastLiveClick(context: Context?, type: Int, item: LiveListItem?, view: View) {
        if (context != null) {
            enterVod(context, item)
        }
        when (type) {
            1 -> {
                context?.logAnalyticsEvent("Courses_Course_Click_pastLive")
            }
            2 -> {
                context?.logAnalyticsEvent("My_LiveLesson_repeatLive_" + item?.num)
            }
        }
    }

    private fun nothingClick(view: View) {
    }

    private fun onVodMakingClick(context: Context?, view: View) {
        context?.showToast(context.getString(R.string.live_vod_making))
    }

    private fun onEditHomeworkClick(item: LiveListItem?, context: Context?, view: View) {
        val bundle = Bundle()
        bundle.putString("lesson_id", (item?.id).toString())
        context?.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
    }

    private fun onBookHomeworkClick(item: LiveListItem?, context: Context?, view: View) {
        val bundle = Bundle()
        bundle.putString("lesson_id", (item?.id).toString())
        context?.startActivityWithBundle(LiveHomeworkActivity::class.java, bundle)
    }

    /**
     * Unlike the next and wait-more handlers, this logs before navigating for type 1; type 2 only
     * toasts the tips and logs.
     */
    private fun onReadyLiveClick(type: Int, context: Context?, item: LiveListItem?, view: View) {
        when (type) {
            1 -> {
                context?.logAnalyticsEvent("Courses_Course_Click_readyLive")
                val bundle = Bundle()
                bundle.putString("course_id", (item?.courseId).toString())
                context?.startActivityWithBundle(LiveClassScheduleActivity::class.java, bundle)
            }
            2 -> {
                context?.showToast(item?.status?.tips)

                context?.logAnalyticsEvent("My_LiveLesson_readyLive_" + item?.num)
            }
        }
    }

    /**
     * Type 1 opens the course's class schedule; type 2 toasts the tips; both then log a waitMore
     * event.
     */
    private fun onWaitMoreClick(type: Int, item: LiveListItem?, context: Context?, view: View) {
        when (type) {
            1 -> {
                val bundle = Bundle()
                bundle.putString("course_id", (item?.courseId).toString())
                context?.startActivityWithBundle(LiveClassScheduleActivity::class.java, bundle)
                context?.logAnalyticsEvent("Courses_Course_Click_waitMoreLive")
            }
            2 -> {
                context?.showToast(item?.status?.tips)
                context?.logAnalyticsEvent("My_LiveLesson_waitMore_" + item?.num)
            }
        }
    }

    /*
     --type                      1 课程直播,   2 我的直播课
    */
    fun bindItem(context: Context?, binding: LiveListBinding, item: LiveListItem?, type: Int = 1) {

        // The optional views are reset to gone and the background reapplied before branching, so a
        // binding bound again for another item keeps no icons from its earlier state; the branches
        // below only reveal views.
        binding.root.show2()
        binding.title.text = item?.title
        // The raw start_date stays only in states without their own time text; states 1, 3, 7 and
        // 8 overwrite it.
        binding.time.text = item?.start_date
        binding.tip.setGone()
        binding.imageLock.setGone()
        binding.item.setBackgroundResource(R.drawable.bg_live_list)
        binding.imageBook.setGone()
        binding.imageEdit.setGone()
        binding.imageLook.setGone()
        binding.svgaIma.setGone()

        // States 1 to 9 each have a branch; state 0, from an unknown or missing status, hides the
        // whole row.
        when (getPlayState(item)) {
            // next live
            1 -> {
                binding.tip.show2()
                binding.tip.text = item?.status?.label
                binding.tip.setBackgroundResource(R.drawable.bg_live_tip_next)
                // With a null context the pattern is empty and the time becomes empty text;
                // otherwise start_date is placed into live_begin_time_day.
                binding.time.text = String.format(context?.getString(R.string.live_begin_time_day) ?: "", item?.start_date)
                binding.item.setOnClickListener { view -> onNextLiveClick(type, item, context, view) }
            }
            // not yet watched, with homework
            6 -> {
                // Task 1 shows the book icon and task 0 the edit icon; any other task shows
                // neither.
                when (item?.status?.task) {
                    1 -> {
                        binding.imageBook.show2()
                        binding.imageBook.setOnClickListener { view -> onUnlookBookHomeworkClick(item, context, view) }
                    }
                    0 -> {
                        binding.imageEdit.show2()
                        binding.imageEdit.setOnClickListener { view -> onUnlookEditHomeworkClick(item, context, view) }
                    }
                }
                binding.tip.show2()
                binding.tip.text = item?.status?.label
                binding.tip.setBackgroundResource(R.drawable.bg_live_tip_unlook)
                // A missing data map or missing "action" key is treated the same as an empty URL.
                val url = item?.data?.get("action") ?: ""
                if (url.isEmpty()) {
                    binding.imageLook.setGone()
                    binding.item.setOnClickListener { view -> onUnlookVodMakingClick(context, view) }
                } else {
                    binding.imageLook.show2()
                    binding.imageLook.setOnClickListener { view -> onRepeatLiveClick(context, type, item, view) }
                    // With a URL present, playback is reached only through the look icon and the
                    // row body does nothing.
                    binding.item.setOnClickListener { view -> onUnlookNoopClick(view) }
                }
            }
            // ready live: show remaining time
            3 -> {
                binding.tip.show2()
                binding.tip.text = item?.status?.label
                binding.tip.setBackgroundResource(R.drawable.bg_live_tip_coming)

                // left is divided by 3600 into whole hours: 7200 gives 2 and the hour string; 5400
                // truncates to 1; 1800 gives 0, so the minute string is filled from
                // timeFormatHsm(1800, true). A null left keeps start_date.
                item?.left?.toInt()?.let {
                    if (it / 3600 >= 1) {
                        binding.time.text = htmlFormat(String.format(context?.getString(R.string.live_begin_time_hour) ?: "", (it / 3600).toString()))
                    } else {
                        binding.time.text = htmlFormat(String.format(context?.getString(R.string.live_begin_time_min) ?: "", timeFormatHsm(it, true).toString()))
                    }
                }
                binding.item.setOnClickListener { view -> onReadyLiveClick(type, context, item, view) }
            }
            // past live, homework done
            5 -> {
                // States 5 and 4 run the same steps here; they differ only in how getPlayState
                // reached them.
                when (item?.status?.task) {
                    1 -> {
                        binding.imageBook.show2()
                        binding.imageBook.setOnClickListener { view -> onBookHomeworkClick(item, context, view) }
                    }
                    0 -> {
                        binding.imageEdit.show2()
                        binding.imageEdit.setOnClickListener { view -> onEditHomeworkClick(item, context, view) }
                    }
                }
                // Without a URL the row toasts that the replay is being made; with one, only the
                // look icon opens it.
                val url = item?.data?.get("action") ?: ""
                if (url.isEmpty()) {
                    binding.imageLook.setGone()
                    binding.item.setOnClickListener { view -> onVodMakingClick(context, view) }
                } else {
                    binding.imageLook.show2()
                    binding.imageLook.setOnClickListener { view -> onPastLiveClick(context, type, item, view) }
                    binding.item.setOnClickListener { view -> nothingClick(view) }
                }
            }
            // past live, homework to do
            4 -> {
                when (item?.status?.task) {
                    1 -> {
                        binding.imageBook.show2()
                        binding.imageBook.setOnClickListener { view -> onBookHomeworkClick(item, context, view) }
                    }
                    0 -> {
                        binding.imageEdit.show2()
                        binding.imageEdit.setOnClickListener { view -> onEditHomeworkClick(item, context, view) }
                    }
                }
                val url = item?.data?.get("action") ?: ""
                if (url.isEmpty()) {
                    binding.imageLook.setGone()
                    binding.item.setOnClickListener { view -> onVodMakingClick(context, view) }
                } else {
                    binding.imageLook.show2()
                    binding.imageLook.setOnClickListener { view -> onPastLiveClick(context, type, item, view) }
                    binding.item.setOnClickListener { view -> nothingClick(view) }
                }
            }
            // past live
            9 -> {
                // State 9 comes from value 21 with no usable task, so no homework icon is shown,
                // only the look icon or the toast.
                val url = item?.data?.get("action") ?: ""
                if (url.isEmpty()) {
                    binding.imageLook.setGone()
                    binding.item.setOnClickListener { view -> onVodMakingClick(context, view) }
                } else {
                    binding.imageLook.show2()
                    binding.imageLook.setOnClickListener { view -> onPastLiveClick(context, type, item, view) }
                    binding.item.setOnClickListener { view -> nothingClick(view) }
                }
            }
            // live now
            7 -> {
                // The icon is revealed before parsing; the parse callback sets the drawable and
                // starts it, or hides the icon again on error. Without a context nothing is
                // parsed.
                binding.svgaIma.show2()
                if (context != null) {
                    val parser = SVGAParser(context)
                    parser.parse("svga/live_living.svga",
                            object : SVGAParser.ParseCompletion {
                                override fun onComplete(videoItem: SVGAVideoEntity) {
                                    binding.svgaIma.setImageDrawable(SvgaDynamicDrawable(videoItem))
                                    binding.svgaIma.startAnimation()
                                }

                                override fun onError() {
                                    binding.svgaIma.setGone()
                                }
                            })
                }
                // The fixed live_living_default text replaces the start date for a lesson in
                // progress.
                binding.time.text = context?.getString(R.string.live_living_default)
                binding.item.setOnClickListener { view -> onWatchLiveClick(context, type, item, view) }
            }
            // wait more
            2 -> {
                binding.imageLock.show2()
                // A lock icon marks the row, and the tap goes to onWaitMoreClick.
                binding.item.setOnClickListener { view -> onWaitMoreClick(type, item, context, view) }
            }
            // paid live, not bought
            8 -> {
                binding.imageLock.show2()
                binding.time.text = context?.getString(R.string.live_living)
                binding.item.setOnClickListener { view -> onBuyClick(item, context, view) }
                // This event is logged each time the row is bound, not on tap, and only for the
                // course list.
                if (type == 1) {
                    context?.logAnalyticsEvent("Courses_Course_Click_payLive")
                }
            }
            else -> binding.root.setGone()
        }
    }

    private fun onBuyClick(item: LiveListItem?, context: Context?, view: View) {
        // A null buy_action makes the tap do nothing; otherwise both the raw string and its parsed
        // Uri go to goToController.
        item?.buy_action?.let {
            val uri = Uri.parse(it)
            goToController(it, uri, context)
        }
    }

    /**
     * Enters the live room only when a context exists; type 1 logs WatchLive, type 2 logs
     * WatchLive suffixed with num, other types log nothing.
     */
    private fun onWatchLiveClick(context: Context?, type: Int, item: LiveListItem?, view: View) {
        if (context != null) {
            enterLive(context, item)
        }
        when (type) {
            1 -> {
                context?.logAnalyticsEvent("Courses_Course_Click_WatchLive")
            }
            2 -> {
                context?.logAnalyticsEvent("My_LiveLesson_WatchLive_" + item?.num)
            }
        }
    }

    /**
     * Reads the same "action" entry as the bind step; an empty or missing URL is only logged under
     * the enterLive tag and nothing opens.
     */
    fun enterLive(context: Context, item: LiveListItem?) {
        val url = item?.data?.get("action") ?: ""
        if (url.isEmpty()) {
            Log.e("enterLive", "url : " + url)
            return
        }

        val uri = Uri.parse(url)
        goToController(url, uri, context)
    }

    /**
     * Bypasses the action URL and starts LivePlayActivity directly with explicit session fields
     * and the lesson id.
     */
    fun startLive(context: Context, domain: String, number: String, pwd: String, uid: String, nickName: String, lesson_id: String) {
        LivePlayActivity.start(context, buildInitParam(domain, number, pwd, uid, nickName), lesson_id)
    }

    /**
     * Same steps as enterLive; only the log tag differs.
     */
    fun enterVod(context: Context, item: LiveListItem?) {
        val url = item?.data?.get("action") ?: ""
        if (url.isEmpty()) {
            Log.e("enterVod", "url : " + url)
            return
        }

        val uri = Uri.parse(url)
        goToController(url, uri, context)
    }

    /**
     * Mirrors startLive but starts LiveVodActivity with the same InitParam fields.
     */
    fun startVod(context: Context, domain: String, number: String, pwd: String, uid: String, nickName: String, lesson_id: String) {
        LiveVodActivity.start(context, buildInitParam(domain, number, pwd, uid, nickName), lesson_id)
    }

    /**
     * The binding is inflated with no parent view, so the caller attaches binding.root itself.
     */
    fun inflateItem(context: Context): LiveListBinding {
        return LiveListBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Shared by startLive and startVod, so live and replay sessions get the same service type and
     * field mapping.
     */
    private fun buildInitParam(domain: String, number: String, pwd: String, uid: String, nickName: String): InitParam {
        val param = InitParam()
        param.domain = domain
        param.number = number
        param.nickName = nickName
        param.joinPwd = pwd
        param.serviceType = ServiceType.TRAINING
        try {
            // A uid such as "42" becomes 42L.
            param.userId = uid.toLong()
        } catch (e: NumberFormatException) {
            // a uid that is not a number leaves the user id unset
        }
        // This sets a global flag shared by all later sessions, not just this param, each time a
        // param is built.
        GenseeConfig.isNeedChatMsg = true
        return param
    }
}
