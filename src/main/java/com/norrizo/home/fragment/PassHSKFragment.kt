/*
 * Builds a home screen of learning units, a medal card, a promotional banner and a collapsible
 * menu, and fills them from network responses. onResume starts the review-count and medal
 * requests. The medal callback then starts the home-index request, and that request also picks and
 * shows a banner only when there is no medal data or the medal request fails. The home-index
 * response rebuilds the unit views, records which units are active, last unlocked and first
 * locked, and sets up the course-type switch; those recorded units decide where a tap on a locked
 * unit or an expired medal leads. The banner's tag records which banner is shown so the click
 * handler can log the matching event, and a countdown subscription kept in a field is cancelled
 * when the fragment stops or is hidden.
 */
package com.norrizo.home.fragment

import com.norrizo.comm.logScreenViewFragment
import com.norrizo.comm.logAnalyticsEventFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout

import com.norrizo.BaseFragment
import com.norrizo.R
import com.norrizo.bean.BNGUnit
import com.norrizo.bean.BngHomeIndexModel
import com.norrizo.bean.MedalModel
import com.norrizo.bean.ReviewCount
import com.norrizo.comm.TimerListener
import com.norrizo.comm.getLocalBool
import com.norrizo.comm.getLocalString
import com.norrizo.comm.getSectionUserModel
import com.norrizo.comm.setGone
import com.norrizo.comm.setupRefresh
import com.norrizo.comm.setInvisible
import com.norrizo.comm.loadImage
import com.norrizo.comm.local_avatar
import com.norrizo.comm.local_lang
import com.norrizo.comm.local_vip_plus_lifetime
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.secondToDay
import com.norrizo.comm.setHtmlText
import com.norrizo.comm.timerInterval
import com.norrizo.comm.setTextColorRes
import com.norrizo.comm.show2
import com.norrizo.event.CourseSelectEvent
import http.HttpCallback
import com.norrizo.http.HttpUtil
import com.norrizo.medal.MedalDetailActivity
import com.norrizo.medal.MedalInfoActivity
import com.norrizo.passhsk.CollectionActivity
import com.norrizo.passhsk.CourseTypeSelectActivity
import com.norrizo.passhsk.MaterialActivity
import com.norrizo.passhsk.MistakesActivity
import com.norrizo.passhsk.ReviewActivity
import com.norrizo.passhsk.UnitActivity
import com.norrizo.utils.DialogUtil
import com.norrizo.utils.MyPtrHandler

import `in`.srain.cube.views.ptr.PtrFrameLayout

import java.io.Serializable

import android.widget.LinearLayout
import android.widget.TextView
import com.norrizo.view.MyPtrFrameLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Subscription

class PassHSKFragment : BaseFragment(), View.OnClickListener {

    /**
     * Ends each initUnitList pass as the last unlocked unit in list order, because every unlocked
     * unit overwrites it; locked-unit dialogs and the fallback for activeUnlockUnit start from it.
     */
    private var lastTestUnlockUnit: BNGUnit? = null
    /**
     * First locked unit in list order; it is reset to null at the start of initUnitList, and its
     * note supplies the lock dialog shown for any locked unit.
     */
    private var firstLockUnit: BNGUnit? = null
    /**
     * Unit marked with the user's avatar, or lastTestUnlockUnit when none matched; the
     * expired-medal dialog opens this unit.
     */
    var activeUnlockUnit: BNGUnit? = null
    /**
     * Request code passed to the host activity's startActivityForResult when opening the
     * course-type picker.
     */
    val requesetCode_seceltCourse = 201
    /**
     * Course type sent to the picker: 21 when the server reports is_new == 1, otherwise 11, and
     * replaced by any CourseSelectEvent.
     */
    var myCourseType = 11
    private val unitList = ArrayList<BNGUnit>()

    /**
     * Ten background styles cycled by unit position, so unit 12 uses index 12 % 10 = 2; img1List
     * and img2List line up with it index by index.
     */
    private val itemBgList = arrayOf(
        R.drawable.bng_item1,
        R.drawable.bng_item2,
        R.drawable.bng_item3,
        R.drawable.bng_item4,
        R.drawable.bng_item5,
        R.drawable.bng_item6,
        R.drawable.bng_item7,
        R.drawable.bng_item8,
        R.drawable.bng_item9,
        R.drawable.bng_item10
    )
    private val img1List = arrayOf(
        R.mipmap.bng_d1,
        R.mipmap.bng_d2,
        R.mipmap.bng_d3,
        R.mipmap.bng_d4,
        R.mipmap.bng_d5,
        R.mipmap.bng_d6,
        R.mipmap.bng_d7,
        R.mipmap.bng_d8,
        R.mipmap.bng_d9,
        R.mipmap.bng_d10
    )
    private val img2List = arrayOf(
        R.mipmap.bng_b1,
        R.mipmap.bng_b2,
        R.mipmap.bng_b3,
        R.mipmap.bng_b4,
        R.mipmap.bng_b5,
        R.mipmap.bng_b6,
        R.mipmap.bng_b7,
        R.mipmap.bng_b8,
        R.mipmap.bng_b9,
        R.mipmap.bng_b10
    )

    /**
     * Delivered on the main thread; it only stores the chosen type, which the next tap on the
     * course-type button passes on as key_type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CourseSelectEvent) {
        myCourseType = event.type
    }

    /**
     * Re-fetches both on every resume so the review badge and the medal card reflect work done in
     * other screens.
     */
    override fun onResume() {
        super.onResume()
        bngReviewCount()
        bngMedalMy()
    }

    /**
     * Every menu view and the banner share this fragment's onClick, which tells them apart by
     * comparing the clicked view.
     */
    override fun initView(v: View) {
        this.logScreenViewFragment("Companion_HoMy")
        v.menuErrorList.setOnClickListener(this)
        v.menuReview.setOnClickListener(this)
        v.menuCollectList.setOnClickListener(this)
        v.fileView.setOnClickListener(this)
        v.menuDown.setOnClickListener(this)
        v.menuUp.setOnClickListener(this)
        v.bannerLayout.setOnClickListener(this)

        // Pull-to-refresh reloads through bngMedalMy, which chains into bngHomeIndex; it also
        // collapses an open menu down to the up button.
        setupRefresh(activity, v.ptrFrame, object : MyPtrHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                //判断加载中
                if (loading) {
                    v.ptrFrame.refreshComplete()
                } else {
                    bngMedalMy()
                    if (v.menuUp.visibility != View.VISIBLE) {
                        v.menuLayout.animation =
                            AnimationUtils.loadAnimation(context, R.anim.bottom_out)
                        v.menuLayout.setGone()

                        v.menuUp.animation =
                            AnimationUtils.loadAnimation(context, R.anim.bottom_enter)
                        v.menuUp.show2()
                    }
                }
            }
        })
    }

    /**
     * Rebuilds all unit views from scratch: the backing list and the container are cleared before
     * new rows are inflated. If the fragment has no view, rows are inflated but never attached.
     */
    fun initUnitList(t: ArrayList<BNGUnit>, medalExpired: Int) {
        unitList.clear()
        unitList.addAll(t)
        firstLockUnit = null
        view?.unitLayout?.removeAllViews()

        // When a section user model exists it decides which unit carries the avatar by unit_id,
        // and each unit's own active flag is ignored.
        val sectionUserModel = getSectionUserModel()

        t.withIndex().forEach { indexedUnit ->
            val unitItem = indexedUnit.value
            val unitView = LayoutInflater.from(context).inflate(R.layout.layout_unit, null)
            view?.unitLayout?.addView(unitView)

            if (sectionUserModel != null) {
                if (sectionUserModel.unit_id == unitItem.id) {
                    // An empty stored avatar falls back to the bundled default image; otherwise
                    // the stored value is passed to loadImage.
                    if (getLocalString(local_avatar).isEmpty()) {
                        unitView.avatarView.setImageResource(R.mipmap.avatar)
                    } else {
                        context?.loadImage(getLocalString(local_avatar), unitView.avatarView)
                    }
                    unitView.avatarView.show2()
                    activeUnlockUnit = unitItem
                }
            } else {
                if (unitItem.active) {
                    if (getLocalString(local_avatar).isEmpty()) {
                        unitView.avatarView.setImageResource(R.mipmap.avatar)
                    } else {
                        context?.loadImage(getLocalString(local_avatar), unitView.avatarView)
                    }
                    unitView.avatarView.show2()
                    activeUnlockUnit = unitItem
                }
            }

            // Shows the user's stars over the unit total, for example "7" and "/12" side by side.
            unitView.userStar.text = unitItem.userUnit.starTotal   //个人星星数
            unitView.totalStar.text = "/" + unitItem.starTotal  //总星星数
            unitView.unitTitle.text = unitItem.title

            unitView.itemListLayout.removeAllViews()
            unitView.itemListLayout.show2()

            // One row per material; a null materials list leaves the row container empty but
            // visible.
            unitItem.materials?.forEach { itemModel ->
                val itemView =
                    LayoutInflater.from(context).inflate(R.layout.layout_unit_item, null)
                if (!itemModel.icon.isNullOrEmpty()) {
                    itemView.itemIcon.show2()
                    context?.loadImage(itemModel.icon, itemView.itemIcon)
                }
                // Material titles in a locked unit take the locked text colour, matching the unit
                // title set further down.
                if (!unitItem.unlock) {
                    itemView.itemTitle.setTextColorRes(R.color.text_lock)
                }
                itemView.itemTitle.setHtmlText(itemModel.title)

                unitView.itemListLayout.addView(itemView)
            }

            // Only when the medal is expired (1) and the unit type is 1 does the star icon switch;
            // any other combination, including a null type, keeps the normal star.
            val unitType = unitItem.type
            if (medalExpired == 1 && unitType != null && unitType == 1) {
                unitView.starView.setImageResource(R.mipmap.start_over)
            } else {
                unitView.starView.setImageResource(R.mipmap.star_y)
            }

            // Unlocked units get a style by position through setItemResource; locked units get the
            // single lock background, the lock mark, and no star row.
            if (unitItem.unlock) {
                lastTestUnlockUnit = unitItem
                setItemResource(
                    indexedUnit.index,
                    unitView.itemLayout,
                    unitView.image1,
                    unitView.image2,
                    unitView.image3
                )
            } else {
                if (firstLockUnit == null) {
                    firstLockUnit = unitItem
                }
                unitView.itemLayout.setBackgroundResource(R.drawable.bng_item_lock)
                unitView.unitTitle.setTextColorRes(R.color.text_lock)
                unitView.unlock.show2()
                unitView.starLayout.setGone()
            }

            // Both locked and unlocked units route through openUnit, which decides between opening
            // the unit and showing the lock dialog.
            unitView.setOnClickListener {
                openUnit(unitItem)
            }

        }
        // The fallback runs only after the loop, so lastTestUnlockUnit is then the final unlocked
        // unit.
        if (activeUnlockUnit == null) {
            activeUnlockUnit = lastTestUnlockUnit
        }
    }

    private var timerAction: Subscription? = null
    /**
     * The countdown is stopped when the fragment is hidden but is not restarted when it is shown
     * again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            if (timerAction != null) {
                timerAction?.unsubscribe()
            }
        }
    }

    /**
     * temp starts one below time because the caller has already displayed time itself. With time =
     * 3, the first tick shows 2 and leaves temp at 1, and the second shows 1 and leaves 0, which
     * stops the timer and switches to the expired banner.
     */
    private fun startTimer(time: Int) {
        var temp = time - 1
        if (timerAction != null) {
            timerAction?.unsubscribe()
        }
        timerAction = timerInterval(1, object : TimerListener {
            override fun onNext() {
                // Ticks arriving after the view is gone do nothing and do not decrement, so the
                // count pauses rather than ending.
                if (view?.tvSYTime != null) {
                    view?.tvSYTime?.text = secondToDay(temp--)
                    if (temp < 1) {
                        timerAction?.unsubscribe()
                        showBannerExpired()
                    }
                }
            }

        })
    }

    /**
     * The text is hidden but keeps its space while reset to 16sp; the posted block runs after
     * layout, when lineCount is known, and drops the size to 14sp if the text wraps past three
     * lines.
     */
    private fun executeBannerTextSize() {
        view?.bannerDesc?.setInvisible()
        view?.bannerDesc?.textSize = 16F

        view?.bannerDesc?.post(Runnable {
            if (view?.bannerDesc?.lineCount!! > 3) {
                view?.bannerDesc?.textSize = 14F
            } else {
                view?.bannerDesc?.textSize = 16F
            }
            view?.bannerDesc?.show2()
        })
    }

    /**
     * Banner with tag 1; type "trial" or "buy" picks the two text lines, and any other type leaves
     * the previous description in place.
     */
    fun showBannerOldLifeTimeVip(time: Int, type: String) {
        view?.bannerLayout?.tag = 1
        this.logAnalyticsEventFragment("Home_Companion_GiftOldMember_Show")
        view?.tvJump?.setGone()
        view?.bannerImage?.setImageResource(R.mipmap.psk_bng_banner_1)
        when (type) {
            "trial" -> {
                view?.bannerDesc?.text =
                    "${getText(R.string.psk_banner_4)}\n${getText(R.string.psk_banner_1)}"
            }
            "buy" -> {
                view?.bannerDesc?.text =
                    "${getText(R.string.psk_banner_5)}\n${getText(R.string.psk_banner_6)}"
            }
        }

        // With one day or less left (86400 seconds), a live countdown replaces the days layout;
        // longer times show a static value from secondToDay with no timer.
        if (time <= 86400) {
            view?.tvSYTime?.text = secondToDay(time)
            view?.tvSYTime?.show2()
            view?.vipTimeLayout?.setGone()

            startTimer(time)
        } else {
            view?.vipTimeLayout?.show2()
            view?.tvSYTime?.setGone()
            view?.bannerTYTime?.text = secondToDay(time)
        }

        // For a stored language of "ru", the unit word is chosen by matching the exact string
        // secondToDay returns against the listed values; every other language uses the day string
        // resource. This line asserts the stored language is non-null.
        view?.tvDays?.text = if ("ru" == getLocalString(local_lang)!!.toLowerCase()) {
            //天数：01 день 1000 дней
            when (secondToDay(time)) {
                "01", "21", "31" -> "день"
                "02", "03", "04", "22", "23", "24" -> "дня"
                else -> "дней"
            }
        } else getText(R.string.day)

        executeBannerTextSize()
    }

    /**
     * Shows the intro banner with tag 0 and returns true only when the local lifetime flag is set;
     * bngHomeIndex then skips the time-limited and expired banners.
     */
    fun showBannerVipInfo(): Boolean {
        var vipHide = false
        view?.bannerLayout?.tag = 0
        view?.bannerLayout?.show2()
        this.logAnalyticsEventFragment("Home_Companion_Banner_CompanionIntro_Show")
        if (getLocalBool(local_vip_plus_lifetime, false)) {
            view?.tvJump?.setInvisible()
            view?.bannerDesc?.text = getString(R.string.psk_lifetime_desc)
            view?.bannerImage?.setImageResource(R.mipmap.psk_bng_banner_1)
            vipHide = true
        } else {
            view?.tvJump?.show2()
        }
        executeBannerTextSize()
        return vipHide
    }

    /**
     * Banner with tag 2; it hides both countdown views, so it also serves as the end state when
     * startTimer reaches zero.
     */
    fun showBannerExpired() {
        view?.bannerLayout?.tag = 2
        view?.vipTimeLayout?.setGone()
        view?.tvSYTime?.setGone()
        view?.bannerImage?.setImageResource(R.mipmap.psk_bng_banner_2)
        view?.bannerDesc?.text = "${getText(R.string.psk_banner_2)}\n${getText(R.string.psk_banner_3)}"
        executeBannerTextSize()
        this.logAnalyticsEventFragment("Home_Companion_Banner_Expire_Show")
    }

    /**
     * A banner tap logs an event chosen by the tag set by whichever show method ran last, then
     * opens the purchase screen whatever the tag.
     */
    override fun onClick(v: View?) {
        when {
            v == view?.bannerLayout -> {
                when (view?.bannerLayout?.tag) {
                    0 -> this.logAnalyticsEventFragment("Home_Companion_Banner_CompanionIntro_Click")
                    1 -> this.logAnalyticsEventFragment("Home_Companion_GiftOldMember_Click")
                    2 -> this.logAnalyticsEventFragment("Home_Companion_Banner_Expire_Click")
                }
                this.openVipBuy(true, "companion_banner", "companion_banner")
            }
            v == view?.menuErrorList -> {
                this.logAnalyticsEventFragment("Home_Companion_SchoolBag_clickMistakes")
                openActivity(MistakesActivity::class.java)
            }//错题本
            v == view?.menuReview -> {
                this.logAnalyticsEventFragment("Home_Companion_SchoolBag_clickReview")
                openActivity(ReviewActivity::class.java)
            }
            v == view?.menuCollectList -> {
                this.logAnalyticsEventFragment("Home_Companion_SchoolBag_clickSaved")
                openActivity(CollectionActivity::class.java)
            }//收藏本
            v == view?.fileView -> { //资源库
                this.logAnalyticsEventFragment("Home_Companion_EnterContentBank")
                openActivity(MaterialActivity::class.java)
            }
            // Collapsing the menu brings back the course-type button only if it is INVISIBLE, the
            // state the up handler uses, so a button made GONE by initCourseTypeSelect stays gone.
            v == view?.menuDown -> {
                view?.menuLayout?.animation = AnimationUtils.loadAnimation(context, R.anim.bottom_out)
                view?.menuLayout?.setGone()
                view?.menuUp?.animation = AnimationUtils.loadAnimation(context, R.anim.bottom_enter)
                view?.menuUp?.show2()
                if (view?.courseType?.visibility == View.INVISIBLE) {
                    view?.courseType?.animation = AnimationUtils.loadAnimation(context, R.anim.bottom_enter)
                    view?.courseType?.show2()
                    view?.courseType?.isEnabled = true
                }
            }
            // Expanding the menu hides the course-type button as INVISIBLE and disables it, which
            // marks it for restoring when the menu closes.
            v == view?.menuUp -> {
                this.logAnalyticsEventFragment("Home_Companion_clickSchoolBag")
                view?.menuUp?.animation = AnimationUtils.loadAnimation(context, R.anim.bottom_out)
                view?.menuUp?.setGone()

                if (view?.courseType?.visibility == View.VISIBLE) {
                    view?.courseType?.animation = AnimationUtils.loadAnimation(context, R.anim.bottom_out)
                    view?.courseType?.visibility = View.INVISIBLE
                    view?.courseType?.isEnabled = false
                }

                view?.menuLayout?.animation = AnimationUtils.loadAnimation(context, R.anim.bottom_enter)
                view?.menuLayout?.show2()
            }
        }
    }

    /**
     * Styles an unlocked unit by index % 10. The sizing is posted because itemLayout has no
     * measured size until layout has run.
     */
    private fun setItemResource(index: Int, itemLayout: View, image1: ImageView, image2: ImageView, image3: ImageView) {
        itemLayout.setBackgroundResource(itemBgList[index % itemBgList.size])
        // Sizes scale from a 327-unit-wide reference with integer division: an itemLayout 654 px
        // wide gives image1 654 * 138 / 327 = 276 px by 654 * 50 / 327 = 100 px in style 0.
        itemLayout.post {
            image2.layoutParams.height = itemLayout.height
            image2.setImageResource(img2List[index % itemBgList.size])

            when (index % itemBgList.size) {
                0 -> {
                    image1.layoutParams.width = itemLayout.width * 138 / 327
                    image1.layoutParams.height = itemLayout.width * 50 / 327
                }
                1 -> {
                    (image1.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    image1.layoutParams.width = itemLayout.width * 138 / 327
                    image1.layoutParams.height = itemLayout.width * 50 / 327
                }
                2 -> {
                    (image1.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    (image1.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL)
                    image1.layoutParams.width = itemLayout.width * 138 / 327
                    image1.layoutParams.height = itemLayout.width * 51 / 327
                }
                3 -> {
                    image1.layoutParams.width = itemLayout.width * 132 / 327
                    image1.layoutParams.height = itemLayout.width * 45 / 327
                }
                4, 8 -> {
                    (image1.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    (image1.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL)
                    image1.layoutParams.width = itemLayout.width * 138 / 327
                    image1.layoutParams.height = itemLayout.width * 42 / 327
                }
                5 -> {
                    image1.layoutParams.width = itemLayout.width * 130 / 327
                    image1.layoutParams.height = itemLayout.width * 41 / 327
                }
                // Style 6 places its picture in image3, centred, rather than image1; the check
                // below routes the image the same way.
                6 -> {
                    (image3.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL)
                    image3.layoutParams.width = itemLayout.width * 138 / 327
                    image3.layoutParams.height = itemLayout.width * 50 / 327
                }
                7 -> {
                    (image1.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    image1.layoutParams.width = itemLayout.width * 138 / 327
                    image1.layoutParams.height = itemLayout.width * 50 / 327
                }
                9 -> {
                    (image1.layoutParams as RelativeLayout.LayoutParams).rightMargin = itemLayout.width * 34 / 327
                    image1.layoutParams.width = itemLayout.width * 130 / 327
                    image1.layoutParams.height = itemLayout.width * 41 / 327
                }
            }

            if (index % itemBgList.size == 6) {
                image3.setImageResource(img1List[index % itemBgList.size])
            } else {
                image1.setImageResource(img1List[index % itemBgList.size])
            }
        }
    }

    /**
     * Unlocked units open directly; the unit num is appended to the analytics event name, and a
     * type of 1 logs an extra event.
     */
    fun openUnit(openUnit: BNGUnit) {
        if (openUnit.unlock) {
            this.logAnalyticsEventFragment("Home_Companion_EnterUnit" + openUnit.num)
            openUnit.type?.let {
                if (it == 1) {
                    this.logAnalyticsEventFragment("Home_COM_PreExamSprint")
                }
            }

            val bundle = Bundle()
            bundle.putString("id", openUnit.id)
            bundle.putString("title", openUnit.title)
            bundle.putBoolean("active", openUnit.active)
            openActivity(UnitActivity::class.java, bundle)
        } else {
            // Locked taps show a dialog built from the first locked unit's note, whichever locked
            // unit was tapped; with no first locked unit or no note, nothing happens.
            firstLockUnit?.note?.let {
                DialogUtil.showHSKLockTips(activity, it.type, it.title, object : DialogUtil.ItemClickListener {
                    override fun onItemClick(position: Int) {
                        // The target defaults to the last unlocked unit. If the tapped unit has a
                        // material with lessons, its first lesson's unit_id is looked up in
                        // unitList; a match becomes the target, and that lesson's num, or -1 when
                        // null, is passed.
                        lastTestUnlockUnit?.let {
                            val bundle = Bundle()
                            var unlockUnit: BNGUnit = it
                            openUnit.materials?.firstOrNull { it.lesson?.isNotEmpty() == true }?.lesson?.get(0)?.let { vocabLesson ->
                                var item = unitList.firstOrNull { it.id == vocabLesson.unit_id }
                                item?.let {
                                    unlockUnit = it
                                    bundle.putInt("num", vocabLesson.num ?: -1)
                                }
                            }
                            bundle.putString("id", unlockUnit.id)
                            bundle.putString("title", unlockUnit.title)
                            bundle.putBoolean("active", unlockUnit.active)
                            bundle.putInt("jumpPageIndex", position)
                            // Dialog option 2 opens review for the last unlocked unit and ignores
                            // the target worked out above; other options open the target unit with
                            // the chosen position as its page index.
                            if (position == 2) {
                                val bundle = Bundle()
                                bundle.putString("unit_id", it.id)
                                bundle.putString("title", it.title)
                                openActivity(ReviewActivity::class.java, bundle)
                            } else {
                                openActivity(UnitActivity::class.java, bundle)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Stopping also ends the countdown, so a long-running timer never outlives the visible screen.
     */
    override fun onStop() {
        super.onStop()
        timerAction?.unsubscribe()
    }

    /**
     * A count above zero shows both the review badge and the tip mark; zero or less hides both.
     */
    private fun bngReviewCount() {
        HttpUtil.bngReviewCount(null, object : HttpCallback<ReviewCount>(activity) {
            override fun onSuccess2(t: ReviewCount) {
                if (t.count > 0) {
                    view?.reviewMessage?.show2()
                    view?.viewTip?.show2()
                } else {
                    view?.reviewMessage?.setGone()
                    view?.viewTip?.setGone()
                }
            }
        })
    }

    /**
     * Guarded by the shared loading flag so that overlapping resumes and refreshes run only one
     * medal request; onFinish clears it and ends the pull-to-refresh.
     */
    private fun bngMedalMy() {
        if (loading) {
            return
        }
        loading = true
        HttpUtil.bngMedalMy(object : HttpCallback<MedalModel>(activity) {
            override fun onSuccess2(t: MedalModel) {
                val mData = t.mData
                if (mData != null) {
                    bngHomeIndex(false)

                    // expired null or non-zero hides the glow and shows the medal's polish text;
                    // expired == 0 takes the else branch, which spins the glow and shows the
                    // congratulation and benefits text.
                    val isActive = mData.expired == null || mData.expired != 0
                    if (isActive) {
                        view?.medalLight?.setGone()
                        view?.medalBg?.setGone()
                        view?.medalContent?.text = mData.medal?.polish
                    } else {
                        //勋章已激活
                        val rotateAnimat = AnimationUtils.loadAnimation(context, R.anim.rotate_anim)
                        view?.medalLight?.startAnimation(rotateAnimat)
                        view?.medalLight?.show2()
                        view?.medalBg?.show2()
                        view?.medalContent?.text =
                            mData.medal?.congratulate + "\n" + mData.medal?.benefits
                    }
                    view?.medalEmptyLayout?.setGone()
                    view?.medalLayout?.show2()
                    view?.medalIcon?.loadImage(mData.medal?.icon)
                    view?.medalTitle?.text = mData.medal?.name
                    view?.medalHelp?.setOnClickListener {
                        openActivity(MedalInfoActivity::class.java)
                    }
                    view?.medalLayout?.setOnClickListener {
                        // Tapping the card follows the same split: expired == 0 opens the medal
                        // detail, any other value shows the expired dialog, whose action opens
                        // activeUnlockUnit.
                        if (mData.expired != null && mData.expired == 0) {
                            this@PassHSKFragment.logAnalyticsEventFragment("Home_COM_ClickMedal_Got")
                            val bundle = Bundle()
                            bundle.putSerializable("model", mData)
                            openActivity(MedalDetailActivity::class.java, bundle)
                        } else {
                            this@PassHSKFragment.logAnalyticsEventFragment("Home_COM_ClickMedal_Expired")
                            DialogUtil.showMedalExpired(context, mData.medal?.icon, object : DialogUtil.ItemClickListener {
                                override fun onItemClick(position: Int) {
                                    this@PassHSKFragment.logAnalyticsEventFragment("Courses_MedalExpiredPop_ClickStudy")
                                    activeUnlockUnit?.let { openUnit(it) }
                                }
                            })
                        }

                    }
                    // A medal with read == 0 opens its detail page automatically on every load
                    // until the server reports it read.
                    if (mData.read != null && mData.read == 0) {
                        val bundle = Bundle()
                        bundle.putSerializable("model", mData)
                        openActivity(MedalDetailActivity::class.java, bundle)
                    }
                } else {
                    bngHomeIndex(true)

                    view?.medalLayout?.setGone()
                    view?.medalEmptyLayout?.show2()

                    view?.medalEmptyLayout?.setOnClickListener {
                        this@PassHSKFragment.logAnalyticsEventFragment("Home_COM_ClickMedal_NotGet")
                        openActivity(MedalInfoActivity::class.java)
                    }
                }
            }

            // A failed medal request still loads units and a banner, so the screen does not stay
            // empty.
            override fun showError(code: Int, msg: String) {
                bngHomeIndex(true)
            }

            override fun onFinish() {
                loading = false
                view?.ptrFrame?.refreshComplete()
            }
        })
    }
    /**
     * Loads the units and course switch. showBanner is true only when no medal card is shown; the
     * lifetime banner wins, then a VIP with time left gets the timed banner, and otherwise the
     * expired banner.
     */
    fun bngHomeIndex(showBanner: Boolean) {
        HttpUtil.bngHomeIndex(object : HttpCallback<BngHomeIndexModel>(activity) {
            override fun onSuccess2(t: BngHomeIndexModel) {
                // A null list leaves the existing unit views untouched; a missing medal_expired is
                // treated as 0.
                t.list?.let {
                    initUnitList(it, t.medal_expired ?: 0)
                }
                initCourseTypeSelect(t)

                if (showBanner) {
                    if (!showBannerVipInfo()) {
                        val vip = t.vip
                        if (vip != null && vip.time_left > 0) {
                            showBannerOldLifeTimeVip(vip.time_left, vip.type)
                        } else {
                            showBannerExpired()
                        }
                    }
                }

            }
        })
    }

    fun initCourseTypeSelect(t: BngHomeIndexModel) {
        // Any can_switch other than 1 removes the button with GONE, which the menu handlers never
        // reverse.
        if (t.can_switch != 1) {
            view?.courseType?.setGone()
            return
        }
        // The button appears here only while the menu is collapsed, which menuUp being visible
        // indicates; otherwise the menuDown handler shows it later.
        if (view?.menuUp?.visibility == View.VISIBLE) {
            view?.courseType?.show2()
            view?.courseType?.isEnabled = true
        }
        // Server data overwrites any earlier CourseSelectEvent choice on every home-index load.
        myCourseType = if (t.is_new == 1) {
            21
        } else {
            11  //旧
        }
        if (myCourseType == 11) {
            view?.imageCourseType?.setImageResource(R.mipmap.icon_course_select_old_shadow)
            myCourseType = 11
        } else {
            view?.imageCourseType?.setImageResource(R.mipmap.icon_course_select_new_shadow)
            myCourseType = 21
        }

        // A tip mark is shown only while has_switch is 0.
        if (t.has_switch==0){
            view?.viewTipCourseType?.show2()
        }else{
           view?.viewTipCourseType?.setGone()
        }

        // The intent is started by the host activity, so its result goes to that activity and not
        // to this fragment; key_data carries the course object cast to Serializable.
        view?.courseType?.setOnClickListener {
            this@PassHSKFragment.logAnalyticsEventFragment("Courses_Course_clickSwitchCourse")
            val intent = Intent(getActivity(), CourseTypeSelectActivity::class.java)
            intent.putExtra("key_type", myCourseType)
            intent.putExtra("key_data", t.course as Serializable)
            getActivity()?.startActivityForResult(intent, requesetCode_seceltCourse)
        }

    }

    override fun layoutId(): Int {
        return R.layout.f_pass_hsk
    }

    override fun registerEvent(): Boolean {
        return true
    }

}

/**
 * Each property calls findViewById on every access, so each chained view?.x call in the fragment
 * searches the tree again.
 */
private val View.menuErrorList: View get() = findViewById(R.id.menuErrorList)
private val View.menuReview: View get() = findViewById(R.id.menuReview)
private val View.menuCollectList: View get() = findViewById(R.id.menuCollectList)
private val View.menuDown: View get() = findViewById(R.id.menuDown)
private val View.menuUp: View get() = findViewById(R.id.menuUp)
private val View.menuLayout: View get() = findViewById(R.id.menuLayout)
private val View.bannerLayout: View get() = findViewById(R.id.bannerLayout)
private val View.ptrFrame: MyPtrFrameLayout get() = findViewById(R.id.ptrFrame)
private val View.avatarView: ImageView get() = findViewById(R.id.avatarView)
private val View.userStar: TextView get() = findViewById(R.id.userStar)
private val View.totalStar: TextView get() = findViewById(R.id.totalStar)
private val View.unitTitle: TextView get() = findViewById(R.id.unitTitle)
private val View.itemListLayout: LinearLayout get() = findViewById(R.id.itemListLayout)
private val View.itemIcon: ImageView get() = findViewById(R.id.itemIcon)
private val View.itemTitle: TextView get() = findViewById(R.id.itemTitle)
private val View.starView: ImageView get() = findViewById(R.id.starView)
private val View.itemLayout: View get() = findViewById(R.id.itemLayout)
private val View.image1: ImageView get() = findViewById(R.id.image1)
private val View.image2: ImageView get() = findViewById(R.id.image2)
private val View.image3: ImageView get() = findViewById(R.id.image3)
private val View.unlock: View get() = findViewById(R.id.unlock)
private val View.starLayout: View get() = findViewById(R.id.starLayout)
