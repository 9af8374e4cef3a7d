package app.material

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.norrizo.bean.SectionItem
import com.norrizo.bean.VocabularyGrammar
import com.norrizo.event.ShowPinYinEvent
import com.norrizo.event.ShowTrEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
/**
 * A study page for one word, grammar point or discernment: shows the entity of the "model"
 * SectionItem that its entityType names, and follows the pinyin and translation switches.
 */
abstract class BaseMaterialFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {
    private var _binding: VB? = null
    protected val binding: VB
        get() = _binding!!
    fun requireBinding(): VB = binding
    /** The page's position in its pager, or -1 without one. */
    fun currentIndex(): Int = arguments?.getInt("index", -1) ?: -1
    abstract fun showModel(model: VocabularyGrammar?)
    open fun setPinyinVisible(isShow: Boolean) {}
    open fun setTrVisible(isShow: Boolean) {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val item = arguments?.getSerializable("model") as? SectionItem
        showModel(when (item?.entityType) {
            "word" -> item.wordEntity
            "discern" -> item.discernEntity
            else -> item?.grammarEntity
        })
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        _binding = null
        super.onDestroyView()
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowPinYinEvent) {
        setPinyinVisible(event.isShow)
    fun onMessageEvent(event: ShowTrEvent) {
        setTrVisible(event.isShow)
}
import app.base.BaseBindingFragment
 * A page of the study materials: shows the word, grammar point or discernment of the section item
 * given as the "model" argument, and follows the pinyin and translation switches. A translation
 * switch with index -1 reaches every page, any other index only the page at that "index".
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseBindingFragment<VB>(bindingInflater) {
    private var index = -1
    override fun isEventBusEnabled(): Boolean = true
    override fun initView(view: View) {
        index = arguments?.getInt("index", -1) ?: -1
        val item = arguments?.getSerializable("model") as SectionItem? ?: return
        when (item.entityType) {
            "word" -> showModel(item.wordEntity)
            "grammar" -> showModel(item.grammarEntity)
            "discern" -> showModel(item.discernEntity)
        }
        setPinyinShown(event.isShow)
        if (event.index == -1 || event.index == index) setTranslationShown(event.isShow)
    abstract fun setPinyinShown(isShow: Boolean)
    abstract fun setTranslationShown(isShow: Boolean)
