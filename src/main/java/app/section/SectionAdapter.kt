/*
 * Shows a list of section items (words, discern groups and grammar points) as rows, each with a
 * location label, text with pinyin, an explanation and a collect icon the user can toggle over
 * HTTP. getView reuses or inflates the row binding, picks the entity for the item's entityType and
 * rebuilds the text area. Tapping the icon goes through onCollectClick to collectKnowledge or
 * uncollect. Their callbacks write the new collectId back into the shared SectionItem, so later
 * getView calls show the new state, and they change the icon only if the ImageView still belongs
 * to that item.
 */
package app.section

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.base.ExerciseAdapter2
import app.binding.GrammarErrorItemBinding
import app.binding.LayoutPinyinBinding
import com.norrizo.R
import com.norrizo.bean.CollectStatus
import com.norrizo.bean.SectionItem
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.showToast
import com.norrizo.http.HttpUtil
import http.HttpCallback

/**
 * sectionId is passed with every add-collect request made from this adapter's rows.
 */
class SectionAdapter(
    ctx: Context,
    list: ArrayList<SectionItem>?,
    private val sectionId: String
) : ExerciseAdapter2(ctx, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound with bind instead of being inflated again, so everything set
        // below must be reset for each item.
        val viewBinding = convertView?.let {
            GrammarErrorItemBinding.bind(it)
        } ?: GrammarErrorItemBinding.inflate(LayoutInflater.from(parent.context))

        (modelList?.get(position) as SectionItem?)?.let { item ->
            //设置位置信息
            if(item.unit.isNullOrEmpty()){
                viewBinding.location.setGone()
            }else{
                // For example, unit "3" and lesson "2" give the label "U3-L2".
                viewBinding.location.setTextOrHide("U" + item.unit + "-L" + item.lesson)
            }

            //调整数据结构
            val data: VocabularyGrammar? = when (item.entityType) {
                "word" -> {
                    (modelList?.get(position) as SectionItem?)?.wordEntity
                }
                "discern" -> {
                    (modelList?.get(position) as SectionItem?)?.discernEntity
                }
                else -> {
                    (modelList?.get(position) as SectionItem?)?.grammarEntity
                }
            }

            //设置选中状态
            when {
                // A null or non-positive collectId means not collected, and only a positive id
                // shows the filled icon.
                item.collectId == null -> {
                    viewBinding.collectedStatus.setImageResource(R.mipmap.bng_collect_n)
                }
                item.collectId!! > 0 -> {
                    viewBinding.collectedStatus.setImageResource(R.mipmap.bng_collect_y)
                }
                else -> {
                    viewBinding.collectedStatus.setImageResource(R.mipmap.bng_collect_n)
                }
            }

            // 收藏点击事件
            val imageView: ImageView = viewBinding.collectedStatus
            // The tag links the icon to the item it shows, so a callback can check that the
            // recycled view has not been rebound to another item.
            imageView.tag = item
            viewBinding.collectedStatus.setOnClickListener { onCollectClick(item, this, imageView, it) }

            // A reused row still holds the previous item's pinyin layout, so without this the
            // layouts would pile up.
            viewBinding.textLayout.removeAllViews()
            //数据赋值
            when (item.entityType) {
                "grammar" -> {
                    val layoutBinding: LayoutPinyinBinding =
                        LayoutPinyinBinding.inflate(LayoutInflater.from(viewBinding.textLayout.context),
                            viewBinding.textLayout,
                                false)
                    viewBinding.textLayout.addView(layoutBinding.root)

                    layoutBinding.value.setTextOrHide(data?.text)
                    layoutBinding.pinyin.setTextOrHide(data?.pinyin)

                    // Only the word-style branch shows the part-of-speech line.
                    viewBinding.type.setGone()
                    // Explanations are joined with no separator, so explain "A" with explains "B"
                    // and "C" shows "ABC".
                    var explain = data?.explain ?: ""
                    data?.explains?.forEach {
                        explain += it.explain
                    }
                    viewBinding.msg.setTextOrHide(explain)
                }
                "discern" -> {
                    val layoutBinding: LayoutPinyinBinding =
                        LayoutPinyinBinding.inflate(LayoutInflater.from(viewBinding.textLayout.context),
                            viewBinding.textLayout,
                                false)
                    viewBinding.textLayout.addView(layoutBinding.root)
                    layoutBinding.pinyin.setGone()

                    // Each word is appended as " text |". For example, words "a" and "b" give " a
                    // | b |", and dropping the last two characters leaves " a | b".
                    var wordsValue = ""
                    data?.words?.forEach {
                        wordsValue = "$wordsValue ${it.text} |"
                    }

                    if (wordsValue.isNotEmpty()) {
                        wordsValue = wordsValue.substring(0, wordsValue.length - 2)
                    }

                    layoutBinding.value.setTextOrHide(wordsValue)

                    viewBinding.type.setGone()
                    var explain = data?.explain ?: ""
                    data?.explains?.forEach {
                        explain += it.explain
                    }
                    viewBinding.msg.setTextOrHide(explain)
                }
                else -> {
                    val layoutBinding: LayoutPinyinBinding =
                        LayoutPinyinBinding.inflate(LayoutInflater.from(viewBinding.textLayout.context),
                            viewBinding.textLayout,
                                false)
                    viewBinding.textLayout.addView(layoutBinding.root)

                    layoutBinding.value.setTextOrHide(data?.text)
                    layoutBinding.pinyin.setTextOrHide(data?.pinyin)

                    viewBinding.type.setTextOrHide(data?.prop)
                    viewBinding.msg.setTextOrHide(data?.trans?.text)
                }
            }
        }

        return viewBinding.root
    }

    /**
     * The server is told which section, knowledge type and knowledge id to collect, and
     * CollectCallback handles the reply.
     */
    private fun collectKnowledge(item: SectionItem, view: ImageView) {
        HttpUtil.bngCollectAdd(
            sectionId,
            item.knowlType.toString(),
            item.knowlId.toString(),
            CollectCallback(item, view, context2)
        )
    }

    private fun uncollect(item: SectionItem, view: ImageView) {
        // Removal is keyed by the item's current collectId rather than by the knowledge id.
        HttpUtil.bngCollectRemove(item.collectId.toString(), UncollectCallback(item, view, context2))
    }

    companion object {
        private fun onCollectClick(item: SectionItem,
                                   adapter: SectionAdapter,
                                   view: ImageView,
                                   clickedView: View) {
            // These cases match the icon logic in getView, so a tap always does the opposite of
            // what the icon shows.
            when {
                item.collectId == null -> {
                    adapter.collectKnowledge(item, view)
                }
                item.collectId!! > 0 -> {
                    adapter.uncollect(item, view)
                }
                else -> {
                    adapter.collectKnowledge(item, view)
                }
            }
        }
    }

    class CollectCallback(val item: SectionItem,
                          private val view: ImageView,
                          context: Context
    ) : HttpCallback<Any>(context) {

        override fun onSuccess2(t: Any) {
            onCollectStatus(t as CollectStatus)
        }

        fun onCollectStatus(t: CollectStatus) {
            // If the reply carries no collectId, the item keeps its previous value.
            if (t.collectId != null) {
                item.collectId = t.collectId!!
            }
            // A toast appears only when the reply has a non-empty message and context3 is
            // available.
            if (!TextUtils.isEmpty(t.message) && context3 != null) {
                context3.showToast(t.message)
            }
            // Identity is compared, not equality, so the icon changes only if this view still
            // shows this exact item.
            if (view.tag === item) {
                view.setImageResource(R.mipmap.bng_collect_y)
            }
        }
    }

    class UncollectCallback(val item: SectionItem,
                            private val view: ImageView,
                            context: Context
    ) : HttpCallback<Any>(context) {

        override fun onSuccess2(t: Any) {
            onUncollectResult(t as String)
        }

        fun onUncollectResult(t: String) {
            // Zero marks the item as not collected, so the next tap on it goes to
            // collectKnowledge.
            item.collectId = 0
            if (view.tag === item) {
                view.setImageResource(R.mipmap.bng_collect_n)
            }
        }
    }
}
