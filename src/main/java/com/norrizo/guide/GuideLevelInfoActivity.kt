/*
 * Shows exam information for one level. Page setup wires the back icon, sets the toolbar title
 * from the "title" extra and requests the level's exam data. The returned list goes, with the
 * level, to a GuideLevelInfoAdapter on the recycler view. The binding and the level are both lazy,
 * and the binding's initializer also calls setContentView, so the layout is attached the first
 * time binding is touched, which here is in initPage.
 */
package com.norrizo.guide

import android.os.Bundle
import android.view.View
import com.norrizo.BaseActivity
import com.norrizo.bean.LevelExamData
import com.norrizo.comm.stringExtra
import com.norrizo.guide.adapter.GuideLevelInfoAdapter
import com.norrizo.http.HttpUtil
import http.HttpCallback

class GuideLevelInfoActivity : BaseActivity() {

    private val binding by lazy(
        GuideLevelInfoBindingInflater(this)
    )

    private val level by lazy {
        // A "level" extra that does not parse as an Int, such as "abc", gives 0, while "3" gives
        // 3.
        readLevel(this)
    }

    override fun initPage(savedInstanceState: Bundle?) {

        binding.iconBack.setOnClickListener {
            closeActivity(this, it)
        }

        binding.toolBarTitle.text = intent.stringExtra("title")

        loadLevelInfo()
    }

    private fun loadLevelInfo() {

        // The dialog stays up until the request's onFinish callback dismisses it.
        showLoadingDialog()

        HttpUtil.getLevelExamInfo(
            level.toString(),
            object : HttpCallback<Any>() {

                override fun onFinish() {
                    dismissLoadingDialog()
                }

                override fun onSuccess2(result: Any) {

                    showLevels(
                        result as ArrayList<LevelExamData>
                    )
                }
            }
        )
    }

    private fun showLevels(list: ArrayList<LevelExamData>) {

        // Each successful load replaces the whole adapter rather than updating the existing one.
        binding.levelExamInfoRecyclerView.adapter =
            GuideLevelInfoAdapter(
                list,
                level
            )
    }

    companion object {

        private fun closeActivity(
            activity: GuideLevelInfoActivity,
            view: View
        ) {
            activity.finish()
        }

        private fun readLevel(
            activity: GuideLevelInfoActivity
        ): Int {

            return activity.intent
                .stringExtra("level")
                .toIntOrNull()
                ?: 0
        }
    }
}
