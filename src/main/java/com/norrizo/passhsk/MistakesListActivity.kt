/*
 * Shows a paged list of mistake items fetched from HttpUtil.fetchMistakes, using ExerciseAdapter
 * when the intent's "type" extra is "exercise" and MaterialBaseAdapter otherwise. The page,
 * hasMore and loading fields are shared by loadMistakes, the load-more callback and the
 * SectionSubmitEvent handler. The first page replaces the list and later pages are appended. The
 * action button starts a mistakes practice only for VIP users with at least five items.
 */
package com.norrizo.passhsk

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BasePlayActivity
import http.HttpCallback
import com.norrizo.R
import com.norrizo.bean.SectionItem
import com.norrizo.comm.openVipBuy
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.startActivityWithBundle
import com.norrizo.comm.stringExtra
import com.norrizo.event.SectionSubmitEvent
import com.norrizo.http.HttpUtil
import com.norrizo.passhsk.adapter.ExerciseAdapter
import com.norrizo.passhsk.adapter.MaterialBaseAdapter
import app.binding.MistakesListBinding
import dialog.DialogHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import paging.PagingHelper
import util.AppState
import com.norrizo.comm.isNewVip
import com.norrizo.comm.isNewVipPlus

class MistakesListActivity : BasePlayActivity() {


    /**
     * Set from the last page's "more" flag, and also read in onPage to choose between appending
     * and replacing.
     */
    var hasMore = false
    /**
     * Blocks overlapping requests; it is set before each fetch and cleared in onFinish.
     */
    var loading = false


    private val binding: MistakesListBinding by lazy { MistakesListBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    lateinit var adapterList: MaterialBaseAdapter

    lateinit var adapterExerciseList: ExerciseAdapter

    private var pageHelper: PagingHelper? = null
    /**
     * One-based page number, incremented before each load-more request.
     */
    private var page = 1
    private fun loadMistakes() {
        if (loading)
            return
        loading = true
        val unitId = intent.stringExtra("unit_id")
        HttpUtil.fetchMistakes(page, unitId, intent.stringExtra("type"),object : HttpCallback<ArrayList<SectionItem>>(this) {
            override fun onFinish() {
                // If no page arrived and this was a follow-up page, the counter steps back so the
                // next scroll retries it; for example, a failed page 3 returns to 2 and is
                // requested as 3 again.
                if (!pageReceived && page > 1) page--
                loading = false
            }

            override fun onPage(data: ArrayList<SectionItem>, more: Boolean) {
                pageHelper?.finishLoad(more)
                // A follow-up page is appended, the first page replaces the list
                if (hasMore) {
                    // This type check must agree with the adapter chosen for paging in initPage.
                    if(intent.stringExtra("type") == "exercise"){
                        adapterExerciseList.addItems(data)
                    }else {
                        adapterList.appendItems(data)
                    }
                } else {
                    if(intent.stringExtra("type") == "exercise"){
                        adapterExerciseList.replaceItems(data)
                    }else {
                        adapterList.replaceItems(data)
                    }
                }
                // Updated only after the append or replace choice, so this response's flag affects
                // only the next page.
                hasMore = more
            }
        })
    }

    override fun initPage(savedInstanceState: Bundle?) {
        binding.iconBack.setOnClickListener {
            finish()
        }
        binding.toolBarTitle.setTextOrHide(intent.stringExtra("title"))
        adapterList = MaterialBaseAdapter(this)
        adapterExerciseList = ExerciseAdapter(this)
        adapterList.setListener(object  :MaterialBaseAdapter.OnItemClickListener{
            override fun onItemClick(pos: Int) {
                val bundle = Bundle()
                // The whole material list is copied into the shared pending list, and
                // MaterialStudyActivity receives the tapped position as "index".
                AppState.pendingList.clear()
                AppState.pendingList.addAll(adapterList.items)
                bundle.putInt("index", pos)
                startActivityWithBundle(MaterialStudyActivity::class.java,bundle)
            }
        })
        var layoutManagere =  LinearLayoutManager(this)
        layoutManagere.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManagere
        pageHelper = if(intent.stringExtra("type") == "exercise"){
            PagingHelper.of(adapterExerciseList)
        }else{
            PagingHelper.of(adapterList)
        }
        pageHelper?.setOnLoadMore {
            // The guard stops a scroll during a running request from skipping a page number.
            if (hasMore && !loading) {
                page++
                loadMistakes()
            }
        }?.attach(binding.recyclerView)
        binding.actionView.setOnClickListener {
            // Users who are neither VIP nor VIP plus are sent to the purchase screen instead.
            if(!isNewVipPlus()&& !isNewVip()){
                openVipBuy(true)
            }else {
                val itemsCount = if(intent.stringExtra("type") == "exercise"){
                    adapterExerciseList.getItemCount()
                }else{
                    adapterList.itemCount
                }
                // With fewer than five items, for example four, a message dialog is shown instead
                // of starting practice.
                if (itemsCount < 5) {
                    DialogHelper.showMessageDialog(this, getString(R.string.mistakes_message_five), null)
                } else {
                    val exercise = Bundle()
                    // 传递当前 Intent 的额外数据（如 type, unit_id）
                    val extras = intent.extras
                    if (extras != null) {
                        // Every incoming extra is copied first, and isMistakes is then added on
                        // top.
                        exercise.putAll(extras)  // 拷贝所有键值对
                    }
                    // 添加 isMistakes 参数
                    exercise.putBoolean("isMistakes", true)
                    startActivityWithExtras(SectionStartActivity::class.java, exercise)
                }
            }
        }
        loadMistakes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SectionSubmitEvent) {
        // Resetting to page 1 with hasMore false makes the next onPage replace the list; if a
        // request is already running, loadMistakes returns at its guard and no reload happens.
        page = 1
        hasMore = false
        loadMistakes()
    }

}
