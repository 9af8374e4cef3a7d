/*
 * Drives the home screen for the current level. On startup it restores the stored level and shows
 * any cached home data from the local DAO, keyed by level and user id. It then fetches fresh home
 * data over HTTP, caches the reply and rebuilds the syllabus list. A separate banner request runs
 * after each home fetch and on every resume, and supplies the carousel, the competition entry and
 * the small ad. EventBus events change the level or trigger a reload, and the shared level field
 * feeds every request and cache key.
 */
package com.norrizo.home.fragment

import com.norrizo.comm.umEvent
import com.norrizo.comm.showFragmentToastRes
import com.norrizo.comm.logScreenViewFragment
import com.norrizo.comm.logAnalyticsEventFragment
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrizo.App
import com.norrizo.BaseFragment
import com.norrizo.R
import com.norrizo.bean.BaseData
import com.norrizo.bean.CompetitionData
import com.norrizo.bean.HomeBannerData
import com.norrizo.bean.HomeData
import com.norrizo.comm.orderPayFrom
import com.norrizo.comm.getExamTestRecord
import com.norrizo.comm.getLocalInt
import com.norrizo.comm.getLocalString
import com.norrizo.comm.goToAction
import com.norrizo.comm.goToController
import com.norrizo.comm.setGone
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.level_label
import com.norrizo.comm.loadImage
import com.norrizo.comm.local_current_level
import com.norrizo.comm.local_uid
import com.norrizo.comm.setLocalString
import com.norrizo.comm.show2
import com.norrizo.db.bean.ApiJsonData
import com.norrizo.event.LevelEvent
import com.norrizo.event.UpdateMainData
import com.norrizo.exam.ExamTestReadyActivity
import com.norrizo.exam.ExamTestResultActivity
import com.norrizo.home.CourseIndexActivity
import com.norrizo.home.QRCodeResultActivity
import com.norrizo.home.adapter.HomeAdapter
import http.HttpCallback
import com.norrizo.http.HttpUtil
import com.norrizo.utils.ImageViewHolderCreator
import com.norrizo.utils.MyPtrHandler
import dialog.SimpleOnPageChangeListener
import com.norrizo.view.MyListView
import com.norrizo.view.MyPtrFrameLayout
import com.norrizo.view.banner.ConvenientBanner
import com.norrizo.view.banner.listener.OnItemClickListener
import com.uuzuche.lib_zxing.activity.CaptureActivity

import `in`.srain.cube.views.ptr.PtrFrameLayout

import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment() {
    override fun layoutId() = R.layout.f_home
    override fun registerEvent() = true // 是否注册事件分发
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: LevelEvent) {
        // Stores the new level first, so getData, later refreshes, banner fetches and cache keys
        // all use it.
        level = event.id
        view.findViewById<TextView>(R.id.homeLevel).text = event.name
        showProgressDialog()
        getData(level)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: UpdateMainData) {
        // Reloads with the current level; this event does not change level itself.
        getData(level)
    }

    /**
     * Level list from courseIndex, either fresh or restored from cache on error; it is used only
     * to find the name that matches level.
     */
    var courseModels: ArrayList<BaseData> = ArrayList()// 所有级别

    override fun initView(v: View) {
        logScreenViewFragment("Self_HoMy")
        // Reads the stored level as an int with default 1; a stored 0 becomes "1" below, so level
        // is never "0" when the requests start.
        level = getLocalInt(local_current_level, 1).toString()
        if (level.isEmpty() || level == "0") {
            level = "1"
        }
        // The cached label shows at once; courseIndex may later overwrite it with the name that
        // matches level.
        val levelName: String? = getLocalString(level_label)
        if (!levelName.isNullOrEmpty()) {
            v.findViewById<TextView>(R.id.homeLevel).text = levelName
        }
        courseIndex()
        // Pull-to-refresh reloads home and banner data for the current level; getData's onFinish
        // calls refreshComplete.
        setupRefresh(activity, v.findViewById<MyPtrFrameLayout>(R.id.ptrFrame), object : MyPtrHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                getData(level)
            }
        }, 0)
        v.findViewById<LinearLayout>(R.id.levelLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                logAnalyticsEventFragment("Home_ChangeLevel")
                openActivity(CourseIndexActivity::class.java)
            }
        })
        // The scan icon is hidden here; openZxing checks this visibility before it launches the
        // scanner.
        v.findViewById<ImageView>(R.id.rightIcon).setGone()
        v.findViewById<ImageView>(R.id.rightIcon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                logAnalyticsEventFragment("Home_Scan")
                // Request code 1 links the permission result to openZxing through
                // @PermissionSuccess; the requestCode field used for the scanner activity is a
                // separate code.
                PermissionGen.with(this@HomeFragment)
                        .addRequestCode(1)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_VOICEMAIL,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request()
            }
        })
        // Shows cached home data before the network reply arrives; a parse or DAO exception is
        // only printed, and the list stays empty until getData succeeds.
        try {
            // The cache key joins level, user id and endpoint path, so level 2 and uid 7 give
            // "2_7_v5/course/entryv2/"; it must match the key written in getData's onSuccess2.
            val data = App.instance.daoSession?.apiJsonDataDao?.load("${level}_${getLocalString(local_uid)}_v5/course/entryv2/")
            if (data != null) {
                val t = Gson().fromJson(data.getJson(), HomeData::class.java)
                initData(t)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        showProgressDialog()
        getData(level)
    }

    @PermissionSuccess(requestCode = 1)
    fun openZxing() {
        // Launches the scanner only while the scan icon is visible; the result returns through
        // onActivityResult.
        if (view.findViewById<ImageView>(R.id.rightIcon).visibility == View.VISIBLE) {
            startActivityForResult(
                    Intent(context, CaptureActivity::class.java),
                    requestCode
            )
        }
    }

    /**
     * Request code passed to startActivityForResult for the scanner.
     */
    private val requestCode = 10
    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwards the result so PermissionGen can call the annotated openZxing when request 1 is
        // granted.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCode) {
            if (data != null) {
                val bundle = data.extras
                if (bundle != null) {
                    // 1: scan succeeded, 2: scan failed
                    if (bundle.getInt("result_type") == 1) {
                        val result = bundle.getString("result_string")
                        if (result != null) {
                            // Passes the decoded text to QRCodeResultActivity under the key
                            // "result"; a null string opens nothing.
                            openActivity(QRCodeResultActivity::class.java, "result", result)
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        showFragmentToastRes(R.string.msg_zxing_error)
                    }
                }
            }
        }
    }

    /**
     * Replaces the list adapter with t's syllabus, for both cached and fresh data; with no
     * activity the adapter is skipped, but the scroll view still returns to the top.
     */
    fun initData(t: HomeData) {
        if (activity != null) {
            view.findViewById<MyListView>(R.id.listView).adapter = HomeAdapter(activity!!, t.syllabus)
        }
        view.findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0, 0)
    }

    /**
     * Each call rebuilds the banner pages and click listener from t; a null or empty banner list
     * hides the pager instead.
     */
    fun initBannerData(t: HomeBannerData) {

        if(t.banner != null && t.banner!!.size > 0) {
            // Pages show only each item's image, and positions in the click and page listeners
            // index back into t.banner.
            val uriList = t.banner.map { it.image }
            view.findViewById<ConvenientBanner>(R.id.viewPager).show2()
            view.findViewById<ConvenientBanner>(R.id.viewPager).setPages(ImageViewHolderCreator(), uriList)
                    .setPageIndicator(intArrayOf(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused))
            view.findViewById<ConvenientBanner>(R.id.viewPager).setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    umEvent(context, "banner")
                    t.banner[position].name?.let { logAnalyticsEventFragment("Home_Self_Banner_" + it + "_Click") }
                    if(!t.banner[position].action.isNullOrEmpty()) {
                        // Records the home banner in orderPayFrom before it navigates.
                        setLocalString(orderPayFrom, "home_bannerWriting")
                        // A non-empty action takes priority over androidParams; when both are
                        // empty, the click only logs.
                        goToController(t.banner[position].action, Uri.parse(t.banner[position].action), activity)
                    } else if(!t.banner[position].androidParams.isNullOrEmpty()) {
                        // For androidParams, the pay source is recorded only when the params
                        // contain this marker string; goToAction runs either way.
                        if(t.banner[position].androidParams?.contains("action≈buy,type≈3")!!) {
                            setLocalString(orderPayFrom, "home_bannerWriting")
                        }
                        goToAction(t.banner[position].androidParams, activity)
                    }
                }
            })

            // Removes the previous page listener before it adds a new one, so repeated banner
            // loads from onResume and getData don't stack listeners.
            bannerPageListener?.let { view.findViewById<ConvenientBanner>(R.id.viewPager).viewPager.removeOnPageChangeListener(it) }
            bannerPageListener = object : SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Ignores positions beyond the current list size.
                    if(t.banner.size > position) {
                        var name = t.banner[position].name
                        // bannerShowEventMap works as a set of names already logged, so each
                        // banner's show event fires once per fragment instance, even as the
                        // carousel loops.
                        if(name != null && bannerShowEventMap[name] == null) {
                            logAnalyticsEventFragment("Home_Self_Banner_" + name + "_Show")
                            bannerShowEventMap[name] = name
                        }
                    }
                }
            }
            view.findViewById<ConvenientBanner>(R.id.viewPager).viewPager.addOnPageChangeListener(bannerPageListener!!)
        } else {
            view.findViewById<ConvenientBanner>(R.id.viewPager).setGone()
        }


        // The competition image shows only when t.competition exists; a tap loads that competition
        // by id through getExamTestData.
        if(t.competition != null) {
            val url = t.competition?.image.toString()
            loadImage(url, view.findViewById<ImageView>(R.id.actionImageView))
            view.findViewById<ImageView>(R.id.actionImageView).show2()
            view.findViewById<ImageView>(R.id.actionImageView).setOnClickListener {
                var competition = t.competition
                getExamTestData(competition?.id.toString())
            }
        } else {
            view.findViewById<ImageView>(R.id.actionImageView).setGone()
        }

        // The small ad opens its action through goToController and logs its name, or an empty
        // event name when the name is null.
        if(t.adv != null) {
            val url = t.adv?.image.toString()
            loadImage(url, view.findViewById<ImageView>(R.id.samllBanner))
            view.findViewById<ImageView>(R.id.samllBanner).show2()
            view.findViewById<ImageView>(R.id.samllBanner).setOnClickListener {

                val action = t.adv?.action.toString()
                action.let {
                    goToController(it, Uri.parse(action), context)
                }
                logAnalyticsEventFragment(t.adv?.name?:"")
            }
        } else {
            view.findViewById<ImageView>(R.id.samllBanner).setGone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Turns the carousel every 4000 ms while the fragment is resumed; onPause stops it.
        view.findViewById<ConvenientBanner>(R.id.viewPager).startTurning(4000)
        // Banner data is fetched again on every resume, in addition to each getData call.
        getBannerData()
    }
    /**
     * Names of banners whose show event has been logged; key and value hold the same name.
     */
    val bannerShowEventMap = HashMap<String, String>()
    private var bannerPageListener: SimpleOnPageChangeListener? = null

    override fun onPause() {
        super.onPause()
        view.findViewById<ConvenientBanner>(R.id.viewPager).stopTurning()
    }

    private fun getBannerData() {
        HttpUtil.homeBanner(level, object : HttpCallback<HomeBannerData>(activity) {
            override fun onSuccess2(t: HomeBannerData) {
                super.onSuccess2(t)
                initBannerData(t)
            }
        })
    }

    public fun getData(level: String) {
        HttpUtil.homeIndex(level, object : HttpCallback<HomeData>(activity) {
            override fun onSuccess2(t: HomeData) {
                // Caches the reply as JSON under the level and uid key that initView reads,
                // replacing older data for that level.
                App.instance.daoSession?.apiJsonDataDao?.insertOrReplace(ApiJsonData("${level}_${getLocalString(local_uid)}_v5/course/entryv2/", Gson().toJson(t)))
                initData(t)
            }

            // Ends the pull-to-refresh animation and dismisses the progress dialog that the caller
            // showed.
            override fun onFinish() {
                view.findViewById<MyPtrFrameLayout>(R.id.ptrFrame).refreshComplete()
                dismissProgressDialog()
            }
        })

        // Banner data is requested along with home data, so a level change also refreshes the
        // banners.
        getBannerData()
    }
    private fun courseIndex() {
        HttpUtil.courseIndex(object : HttpCallback<ArrayList<BaseData>>(activity) {

            // On a failed request, falls back to the cached level list; with no cache,
            // courseModels stays as it was.
            override fun showError(code: Int, msg: String) {
                super.error(code, msg)
                // The key has an empty level slot, so uid 7 gives "_7_v1/course/index", the same
                // key onSuccess2 writes.
                val data = App.instance.daoSession?.apiJsonDataDao?.load("_${getLocalString(local_uid)}_v1/course/index")
                if (data != null) {
                    val type = object : TypeToken<ArrayList<BaseData>>() {}.getType()
                    val t: ArrayList<BaseData> = Gson().fromJson(data.getJson(), type)
                    courseModels = t

                    for (temp in courseModels) {
                        // Level ids are compared as strings with level; a matching entry's name
                        // overwrites the label.
                        if (temp.id == level) {
                            view.findViewById<TextView>(R.id.homeLevel).text = temp.name
                        }
                    }
                }
            }

            override fun onSuccess2(t: ArrayList<BaseData>) {
                courseModels = t

                // Caches the list for the fallback in showError.
                App.instance.daoSession?.apiJsonDataDao?.insertOrReplace(ApiJsonData("_${getLocalString(local_uid)}_v1/course/index", Gson().toJsonTree(t).toString()))

                for (temp in courseModels) {
                    if (temp.id == level) {
                        view.findViewById<TextView>(R.id.homeLevel).text = temp.name
                    }
                }
            }
        })
    }

    private fun getExamTestData(it: String) {
        // loading blocks repeated taps while a competition request is in flight; onFinish clears
        // it.
        if (loading) return
        loading = true
        showProgressDialog()
        HttpUtil.competitionView(it, object : HttpCallback<CompetitionData>(activity) {
            override fun onSuccess2(t: CompetitionData) {
                var bundle = Bundle()
                bundle.putString("id", it)
                bundle.putSerializable("model", t)
                // A submitted competition goes straight to the result screen with success true.
                if (t.submitted == 1) {
                    bundle.putSerializable("messages", t.messages)
                    bundle.putBoolean("success", true)
                    openActivity(ExamTestResultActivity::class.java, bundle)
                } else {
                    // When countdown plus duration is zero or less, a stored test record leads to
                    // the result screen with success false, and no record leads to the ready
                    // screen. For example, countdown -100 and duration 60 sum to -40 and take this
                    // branch, while countdown -30 and duration 60 give 30 and open the ready
                    // screen.
                    if (t.countdown + t.duration <= 0) {
                        val model = getExamTestRecord(it)
                        if (null == model) {
                            openActivity(ExamTestReadyActivity::class.java, bundle)
                        } else {
                            bundle.putSerializable("messages", t.messages)
                            bundle.putBoolean("success", false)
                            openActivity(ExamTestResultActivity::class.java, bundle)
                        }
                    } else {
                        openActivity(ExamTestReadyActivity::class.java, bundle)
                    }
                }
            }

            override fun onFinish() {
                dismissProgressDialog()
                loading = false
            }
        })
    }

    /**
     * Current level id as a string; it stays "1" until initView reads the stored value, and every
     * request and cache key uses it.
     */
    var level = "1"
}
