/*
 * Shows recorded live lessons as cards, each with a cover, intro text, a demo tag, a last-watched
 * tag, and either a play or a lock icon. setItems copies the list and finds the longest intro,
 * which every card then shows in a second text view. setSource stores a label that is passed on
 * when a card opens. Tapping an unlocked card opens LiveRecordActivity, and tapping a locked one
 * opens the VIP purchase flow.
 */
package com.norrizo.home.adapter

import android.content.Context
import app.binding.AdapterHomeLiveRecordItemBinding
import binding.ViewBindingAdapter
import com.norrizo.bean.LiveRecordItemBean
import com.norrizo.comm.loadImage
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.live.LiveRecordActivity
import util.UserPrefs
import com.norrizo.comm.isNewVipPlus

class NewHomeLiveRecordAdapter(private val context: Context) :
    ViewBindingAdapter<AdapterHomeLiveRecordItemBinding>(AdapterHomeLiveRecordItemBinding::inflate) {
    private var items: ArrayList<LiveRecordItemBean> = ArrayList()
    private var longestTitle: String = ""
    private var source:String = ""

    override fun bindItem(binding: AdapterHomeLiveRecordItemBinding, position: Int) {
        // The first card shows a leading spacer and the last card a trailing one; with a single
        // item, both spacers show.
        if(position == 0){
            binding.emptyView1.show2()
        }else{
            binding.emptyView1.setGone()
        }
        if(position == itemCount - 1){
            binding.emptyView2.show2()
        }else{
            binding.emptyView2.setGone()
        }

        val bean = items[position]

        binding.tvTitle.text = bean.intro
        // Every card gets the same text here: the longest intro in the list.
        binding.tvTitleBack.text = longestTitle
        context.loadImage(bean.image.toString(), binding.image)
        if(isTrial(bean)){
            binding.tvTagDemo.show2()
        }else{
            binding.tvTagDemo.setGone()
        }
        // The saved id is read from preferences on each bind, so the tag follows whichever lesson
        // id was stored most recently.
        if(isHistoryRecord(bean)){
            binding.ivTagHistory.show2()
        }else{
            binding.ivTagHistory.setGone()
        }
        if(bean.visible == 1){ // 可点击
            binding.imagePlay.show2()
            binding.imageLock.setGone()
        }else{ // 不可点击,显示锁定状态
            binding.imagePlay.setGone()
            binding.imageLock.show2()
        }

        binding.image.setOnClickListener {
            if(!isNewVipPlus()){
                // The event name carries the lesson id, and the event is skipped for new VIP Plus
                // users.
                context.logAnalyticsEvent("Home_EnterVideoCourse${bean.lessonId}")
            }
            if(bean.visible == 1){
                LiveRecordActivity.start(context,bean,source)
            }else{
                context?.openVipBuy(false, fromDesc = "VideoCourse", omUrl = "VideoCourse")
            }
        }

    }


    /**
     * 是否是历史记录
     */
    private fun isHistoryRecord(bean: LiveRecordItemBean): Boolean {
        val localSaveLastItemID = UserPrefs.getString2("local_live_record_history_id")
        return localSaveLastItemID == bean.lessonId
    }

    private fun isTrial(bean: LiveRecordItemBean) = bean.audition_status == 1

    override fun getItemCount(): Int = items.size

    /**
     * Returns the adapter's own list, not a copy, so changes made through it are not announced to
     * the view.
     */
    fun getItems(): ArrayList<LiveRecordItemBean> {
        return items
    }


    fun setSource(source:String){
        this.source = source
    }


    /**
     * Only a strictly longer intro replaces the current longest, so on a tie the first one wins;
     * e.g. intros "ab", null and "abcd" give "abcd", with a null intro counting as length 0.
     */
    fun setItems(items: ArrayList<LiveRecordItemBean>){
        this.items.clear()
        this.items.addAll(items)
        longestTitle = ""
        this.items.forEach {
            if((it.intro?.length ?: 0) > longestTitle.length){
                longestTitle = it.intro ?: ""
            }
        }
        notifyDataSetChanged()
    }
}
