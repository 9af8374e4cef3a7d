/*
 * Shows the user's collected Hanzi in a four-column grid loaded page by page, and lets the user
 * open a character's writing dialog, search, or remove several characters at once. loadPage and
 * loadMore share page, requesting and loadingMore, so the next page is fetched only when more
 * pages exist and no request is running. A character whose svgData is missing is fetched by its
 * text before the dialog opens, and the fetched data is kept on the item. Edit mode starts with
 * showActionBar and ends in exitEditMode, which both delete and cancel call. Collect events from
 * other screens add or remove items in place.
 */
package com.norrizo.vocabulary

import android.os.Bundle
import android.view.View
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Msg
import com.norrizo.bean.WordCharacter
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.showToast
import com.norrizo.comm.showToastRes
import com.norrizo.comm.startActivity
import com.norrizo.event.WordWriteCollectEvent
import com.norrizo.http.HttpUtil
import com.norrizo.vocabulary.adapter.WriteCollectRecycleViewAdapter
import app.binding.WriteCollectBinding
import hanzi.write.HanziWriteDialog
import http.HttpCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WriteCollectActivity : BaseActivity()  {
    var characters : ArrayList<WordCharacter> = ArrayList()
    var requesting : Boolean=false
    private var page : Int = 1
    /**
     * Doubles as the has-more flag: each page's hasMore sets it, and it decides whether the next
     * page is appended and whether loadMore may run.
     */
    var loadingMore : Boolean = false
    lateinit var adapter: WriteCollectRecycleViewAdapter
    private val binding: WriteCollectBinding by lazy(
        WriteCollectBindingInflater(this)
    )

    override fun initPage(savedInstanceState: Bundle?) {
        initToolbarTitleRes(R.string.title_hanzi_collect, binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        binding.tooBarLayout.iconRight.setImageResource(R.mipmap.icon_search_white)
        binding.tooBarLayout.iconRight.setVisibility(View.VISIBLE)
        binding.tooBarLayout.iconRight.setOnClickListener{openSearch()}
        showLoadingDialog()
        adapter=WriteCollectRecycleViewAdapter( this,characters)
        binding.recyclerView.bindAdapter(adapter)
        binding.recyclerView.gridLayout(4).bindAdapter(adapter)
            .headerLayout(R.layout.head_write_collect)
            .footerLayout(R.layout.loadmore)
            .onLoadMore(Runnable { loadMore()})
        // The load-more footer stays hidden until a page reports that more pages exist.
        binding.recyclerView.getFooterParent().setVisibility(View.GONE)

        binding.delete.setOnClickListener{onDeleteClick()}
        binding.cancel.setOnClickListener{onCancelClick()}

        loadPage()
    }

    private fun loadPage(){
        requesting=true
        HttpUtil.hanziCollectList(page,object : HttpCallback<ArrayList<WordCharacter>>(this) {
            // While loadingMore is false, as on the first load, the page replaces the list; after
            // that it is appended. For example, page 1 with hasMore true shows the footer and page
            // 2 is appended; if page 2 reports hasMore false, the footer hides and loadMore stops.
            override fun onPage(t: ArrayList<WordCharacter>, hasMore: Boolean) {
                if(loadingMore){
                    characters.addAll(t)
                }else{
                    characters.clear()
                    characters.addAll(t)
                }
                loadingMore=hasMore
                if(loadingMore) binding.recyclerView.getFooterParent().setVisibility(View.VISIBLE)
                else binding.recyclerView.getFooterParent().setVisibility(View.GONE)
                binding.recyclerView.notifyDataChanged()
            }

            override fun onFinish() {
                dismissLoadingDialog()
                // When pageReceived is false while more pages were expected, the counter steps
                // back so the next scroll retries the same page; clearing requesting afterwards
                // lets loadMore run again.
                if(!pageReceived && loadingMore) page--
                requesting=false
            }
        })
    }

    private fun loadMore(){
        // Stops fetches past the last page and overlapping requests, either of which would skip or
        // duplicate a page.
        if(!loadingMore) return
        if(requesting) return
        page++
        loadPage()
    }
    private fun openSearch(){
        this.startActivity(WriteCollectSearchActivity::class.java)
    }
    fun onItemClick(position: Int) {
        this.logAnalyticsEvent("Self_Vocab_HanziBook_ClickCharacter")
        try {
            val writeCollect = characters[position]
            // An item without svgData is fetched first; any other item goes to the dialog as a
            // one-item list, with its grid position as the index.
            if(writeCollect.svgData.isNullOrEmpty()){
                loadCharacterSvg(position,writeCollect)
            }else{
                val datas = ArrayList<WordCharacter>()
                datas.add(characters[position])
                showCharacterDetail(position,datas)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opts in to the event bus, so onMessageEvent receives collect changes on the main thread.
     */
    override fun needsEventBus(): Boolean {
        return true
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event:WordWriteCollectEvent) {
        if(event.isCollect){
            // Collecting inserts at the event's index; removal matches the character's id, since
            // the event's model has its collected flag changed.
            characters.add(event.index, event.model);
        }else{
            characters.removeAll { it.id == event.model.id }
        }
        binding.recyclerView.notifyDataChanged()
    }
    private fun loadCharacterSvg(index: Int,model: WordCharacter){
        showLoadingDialog()
        HttpUtil.getWordCharacters(model.text,object : HttpCallback<ArrayList<WordCharacter>>(this) {
            override fun onPage(t: ArrayList<WordCharacter>, hasMore: Boolean) {
                if(t.isEmpty()) {
                    this@WriteCollectActivity.showToastRes(R.string.msg_no_data)
                    return
                }
                // The first result's svgData is stored on the grid item, so later taps open the
                // dialog without a request; the dialog gets the whole fetched list.
                model.svgData=t[0].svgData
                showCharacterDetail(index,t)
            }

            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }

    fun showActionBar() {
        try {
            binding.btnLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.notifyDataChanged();
        } catch (e:Exception) {
            e.printStackTrace();
        }
    }
    private fun onDeleteClick(){
        this.logAnalyticsEvent("Self_Vocab_HanziBook_RemoveCharacter")
        val removeItems = ArrayList<WordCharacter>()
        var character = ""
        // Gathers the checked items and their ids; for example, ids 5 and 9 give "5,9,", and the
        // trailing comma is then cut to "5,9".
        for (info in characters){
            if(info.isChecked){
                removeItems.add(info)
                character+=info.id+","
            }
        }
        // The local list shrinks at once, without waiting for the server's reply; if nothing is
        // checked, no request is sent, but edit mode still ends.
        if(character.length>0){
            character = character.substring(0,character.lastIndex)
            deleteCharacters(character)
            characters.removeAll(removeItems)
        }
        exitEditMode()
    }
    private fun deleteCharacters(characters:String){
        showLoadingDialog()
        HttpUtil.hanziCollect(characters,false,object : HttpCallback<Msg>(this) {
            override fun onFinish() {
                dismissLoadingDialog()
            }

            override fun onSuccess2(t: Msg) {
                this@WriteCollectActivity.showToast(t.msg)
            }
        })
    }
    private fun onCancelClick(){
        // Clearing every check means the next edit session starts with nothing selected.
        for (info in characters){
            info.isChecked=false
        }
        exitEditMode()
    }
    private fun exitEditMode(){
        adapter.setSelectionMode(false)
        binding.recyclerView.notifyDataChanged()
        binding.btnLayout.setVisibility(View.GONE)
    }
    private fun showCharacterDetail(index: Int,datas : ArrayList<WordCharacter>){
        val dialog = HanziWriteDialog()
        val bundle = Bundle()
        bundle.putSerializable("datas",datas)
        bundle.putInt("index",index)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager,"")
    }

}
