/*
 * Lists grammar entries from the vocabulary notebook with their text, pinyin, part label and
 * translation, plus a collect icon per row. Tapping the icon sends an add or remove request for
 * that entry. Only on success are the item's collected flag and the icon changed and a
 * VocabularyCollectedEvent posted. A loading dialog covers the request, which requires context2 to
 * be a BaseActivity.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.base.ExerciseAdapter2
import app.binding.VocabularyListResultBinding
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.Msg
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.comm.postEvent
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.showToast
import com.norrizo.event.VocabularyCollectedEvent
import com.norrizo.http.HttpUtil
import http.HttpCallback

/**
 * 生词本-语法列表适配器
 */
class VocabularyGrammarAdapter(ctx: Context, list: ArrayList<VocabularyGrammar>?) : ExerciseAdapter2(ctx, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val bind = if (convertView == null) {
            VocabularyListResultBinding.inflate(LayoutInflater.from(parent.context))
        } else {
            VocabularyListResultBinding.bind(convertView)
        }

        val item = modelList?.get(position) as VocabularyGrammar?
        if (item?.collected == 1) {
            bind.collectedStatus.setImageResource(R.mipmap.bng_collect_y)
        } else {
            bind.collectedStatus.setImageResource(R.mipmap.bng_collect_n)
        }
        // The listener is set again on every bind so a recycled row acts on its current item. The
        // request is the opposite of the stored flag: collected 1 asks to remove, and any other
        // value asks to add.
        bind.collectedStatus.setOnClickListener {
            requestCollect(
                item,
                item?.id.toString(),
                item?.collected !=1,
                bind.collectedStatus
            )
        }

        bind.value.setTextOrHide(item?.text)
        bind.pinyin.setTextOrHide(item?.pinyin)
        bind.type.setTextOrHide(item?.prop)
        bind.msg.setTextOrHide(item?.trans?.text)

        return bind.root
    }

    private fun requestCollect(
        item: VocabularyGrammar?,
        id: String,
        isCollect: Boolean,
        view: ImageView
    ) {
        (context2 as BaseActivity).showLoadingDialog()
        HttpUtil.wordAddOrDel(id, isCollect, object : HttpCallback<Msg>(context2) {
            // The server message is shown as a toast. The local flag and icon are then set to
            // match the request that succeeded, without reloading the list.
            override fun onSuccess2(t: Msg) {
                context2?.showToast(t.msg)
                if (isCollect) {
                    item?.collected = 1
                    view.setImageResource(R.mipmap.bng_collect_y)
                } else {
                    item?.collected = 0
                    view.setImageResource(R.mipmap.bng_collect_n)
                }
                item?.let {
                    postEvent(VocabularyCollectedEvent(it))
                }
            }

            override fun onFinish() {
                (context as BaseActivity).dismissLoadingDialog()
            }
        })
    }
}
