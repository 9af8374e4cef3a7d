package app.material

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingFragment
import app.section.SentencePagerAdapter
import com.norrizo.bean.SectionItem
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.event.ShowPinYinEvent
import com.norrizo.event.ShowTrEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A page of the study materials: shows the word, grammar point or discernment of the section item
 * given as the "model" argument, and follows the pinyin and translation switches. A translation
 * switch with index -1 reaches every page, any other index only the page at that "index".
 */
abstract class BaseMaterialFragment<VB : ViewBinding>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseBindingFragment<VB>(bindingInflater) {
    private var index = -1
    val currentIndex: Int get() = index
    /** The item's entity type and id, handed to the word popups of the page's sentences. */
    var materialType: String? = null
    var materialTag: String? = null
    var sentenceAdapter: SentencePagerAdapter? = null

    override fun isEventBusEnabled(): Boolean = true

    override fun initView(view: View) {
        index = arguments?.getInt("index", -1) ?: -1
        val item = arguments?.getSerializable("model") as SectionItem? ?: return
        materialType = item.entityType
        materialTag = item.entityId.toString()
        when (item.entityType) {
            "word" -> showModel(item.wordEntity)
            "grammar" -> showModel(item.grammarEntity)
            "discern" -> showModel(item.discernEntity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowPinYinEvent) {
        setPinyinShown(event.isShow)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowTrEvent) {
        if (event.index == -1 || event.index == index) setTranslationShown(event.isShow)
    }

    abstract fun showModel(model: VocabularyGrammar?)
    abstract fun setPinyinShown(isShow: Boolean)
    abstract fun setTranslationShown(isShow: Boolean)
}
