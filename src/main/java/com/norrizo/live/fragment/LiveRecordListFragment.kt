/*
 * Shows a list of live records handed in through the fragment arguments. The shared items list is
 * filled before the adapter is attached, so the adapter renders whatever initView copied in.
 * Pull-to-refresh only redraws the rows and fetches nothing. After setup, the list scrolls to the
 * record whose lessonId matches a stored id.
 */
package com.norrizo.live.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding.LiveRecordListBinding2
import com.norrizo.bean.LiveRecordItemBean
import com.norrizo.comm.setupRefresh
import com.norrizo.live.adapter.LiveRecordListAdapter
import dialog.OnRefreshListener
import `in`.srain.cube.views.ptr.PtrFrameLayout
import util.UserPrefs

class LiveRecordListFragment : BaseBindingFragment<LiveRecordListBinding2>(LiveRecordListBinding2::inflate) {

    companion object
    private var listOff:String=""
    private val items = ArrayList<LiveRecordItemBean>()
    /**
     * Lazy, so requireActivity is only called on first use; the adapter keeps the same items list,
     * so later changes show after a notify.
     */
    private val adapter by lazy { LiveRecordListAdapter(requireActivity(),items) }

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    override fun isEventBusEnabled() = false

    override fun initView(v: View) {
        val context = context ?: return

        if (arguments != null) {
            listOff = requireArguments().getString("key_list_off") ?: ""
            val list = arguments?.getSerializable("key_list_data") as? ArrayList<LiveRecordItemBean>
            if (list != null) {
                // Clearing first keeps a repeated initView from duplicating the records.
                items.clear()
                items += list
            }
        }

        // 下拉刷新
        setupRefresh(context, binding.ptrFrame, object : OnRefreshListener {
            // Refresh only redraws the rows already held and ends the indicator at once.
            override fun onRefresh(frame: PtrFrameLayout) {
                adapter.notifyDataSetChanged()
                binding.ptrFrame.refreshComplete()
            }
        })

        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter

        // 滚动到上次点击的位置
        var pos = 0
        // The last matching index wins; with no match, pos stays 0 and the list scrolls to the
        // top.
        items.forEachIndexed { index, bean ->
            if (UserPrefs.getString2("local_live_record_history_id")==bean.lessonId){
                pos = index
            }
        }
        binding.listView.smoothScrollToPosition(pos)
    }

}
