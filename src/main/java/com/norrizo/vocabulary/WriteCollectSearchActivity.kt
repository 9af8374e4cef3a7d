/*
 * Searches the user's collected characters by text and shows the matches in a four-column grid,
 * where a tap opens the writing dialog. A text watcher keeps searchText current, and the
 * keyboard's search action calls search, which replaces the whole list with the server's results.
 * Taps follow the same path as on the collection screen: a character lacking svgData is fetched by
 * its text first, and the result is kept on the item. This screen does not take part in the event
 * bus.
 */
package com.norrizo.vocabulary

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.WordCharacter
import com.norrizo.comm.showToastRes
import com.norrizo.http.HttpUtil
import com.norrizo.vocabulary.adapter.WriteCollectRecycleViewAdapter
import app.binding.WriteCollectSearchBinding
import dialog.KeyboardUtil
import dialog.SimpleTextWatcher
import hanzi.write.HanziWriteDialog
import http.HttpCallback

class WriteCollectSearchActivity : BaseActivity()  {
    var characters : ArrayList<WordCharacter> = ArrayList()
    var searchText : String = ""
    lateinit var adapter: WriteCollectRecycleViewAdapter
    private val binding: WriteCollectSearchBinding by lazy(
        WriteCollectSearchBindingInflater(this)
    )

    override fun initPage(savedInstanceState: Bundle?) {
        initToolbarTitleRes(R.string.title_hanzi_search, binding.tooBarLayout.iconBack,
            binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)
        adapter=WriteCollectRecycleViewAdapter( this,characters)
        binding.recyclerView.bindAdapter(adapter)
        binding.recyclerView.gridLayout(4).bindAdapter(adapter)
        binding.searchView.addTextChangedListener(object :SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or empty text becomes "", which the search action treats as nothing to
                // search.
                searchText = if(s != null && s.length > 0) s.toString() else ""
            }
        })

        binding.searchView.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }
    }

    fun onItemClick(position: Int) {
        try {
            val writeCollect = characters.get(position)
            if(writeCollect.svgData.isNullOrEmpty()){
                loadCharacterSvg(position,writeCollect)
            }else{
                val datas = ArrayList<WordCharacter>()
                datas.add(characters.get(position))
                showDetailAt(position,datas)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun loadCharacterSvg(position: Int,item: WordCharacter){
        showLoadingDialog()
        HttpUtil.getWordCharacters(item.text,object : HttpCallback<ArrayList<WordCharacter>>(this) {
            override fun onPage(t: ArrayList<WordCharacter>, hasMore: Boolean) {
                if(t.isEmpty()) {
                    this@WriteCollectSearchActivity.showToastRes(R.string.msg_no_data)
                    return
                }
                // Storing the first result's svgData on the item lets a second tap skip the
                // request.
                item.svgData=t[0].svgData
                showDetailAt(position,t)
            }
            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }
    private fun showDetailAt(index: Int,datas : ArrayList<WordCharacter>){
        val dialog = HanziWriteDialog()
        val bundle = Bundle()
        bundle.putSerializable("datas",datas)
        bundle.putInt("index",index)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager,"")
    }

    /**
     * Only the search action is consumed: it hides the keyboard and searches when there is text;
     * returning false for any other action leaves it to default handling.
     */
    private fun onEditorAction(v: TextView, actionId: Int , event: KeyEvent?): Boolean{
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(this)
            if(searchText.length>0) search()
            return true
        }
        return false
    }

    private fun search(){
        showLoadingDialog()
        HttpUtil.hanziCollectSearch(searchText,object : HttpCallback<ArrayList<WordCharacter>>(this) {
            override fun onPage(t: ArrayList<WordCharacter>, hasMore: Boolean) {
                // Each search replaces earlier results instead of appending, and hasMore is
                // ignored, so only the returned page is shown; zero matches leave an empty grid
                // and show a toast.
                characters.clear()
                characters.addAll(t)
                binding.recyclerView.notifyDataChanged()
                if(t.size ==0) this@WriteCollectSearchActivity.showToastRes(R.string.msg_no_data)
            }

            override fun onFinish() {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Redraws the grid without refetching, for use after items change in place.
     */
    fun refresh() {
        binding.recyclerView.notifyDataChanged()
    }

    override fun needsEventBus(): Boolean {
        return false
    }
}
