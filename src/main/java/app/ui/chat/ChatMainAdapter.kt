/*
 * Feeds a RecyclerView with an optional header followed by chat session rows. The header shows an
 * AI greeting from headModel, an empty-state hint and a horizontal list of session types backed by
 * typeItems. The rows come from items. When headEnabled is true, adapter positions are one past
 * list indexes, and moveItem, removeItem and onBindViewHolder all apply that offset. Callers fill
 * the data through setHead, setTypes and addItems or replaceItems. Clicks open QaChatActivity,
 * route the head action through goToController, or confirm and then delete a session.
 */
package app.ui.chat

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MaxMainHeadBinding
import app.binding.MaxMainItemBinding
import app.dialog.TimeFormatter
import app.drawable.DrawableHelper
import com.norrizo.R
import com.norrizo.ai.QaChatActivity
import com.norrizo.bean.MaxMainListModel
import com.norrizo.bean.MaxMainModel
import com.norrizo.bean.SessionType
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setGone
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.setVisibleIf
import com.norrizo.comm.show2
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.max.adapter.MaxSessionTypeAdapter
import dialog.DialogHelper2
import http.AiSessionApi
import http.HttpCallback
import util.DensityUtil
import util.UserPrefs
import com.norrizo.comm.goToController
import java.util.Collections

class ChatMainAdapter(private val headEnabled: Boolean = true, private val typeClickListener: (SessionType) -> Unit) : RecyclerView.Adapter<ChatMainAdapter.ViewHolder>() {

    private var headModel: MaxMainModel? = null
    private var headEmpty = false
    private val items = ArrayList<MaxMainListModel>()
    private val typeItems = ArrayList<SessionType>()
    private var headRadius = 23f
    private var smallRadius = 4f
    private var cornerRadius = 13f
    private val darkMode = UserPrefs.isNightMode()
    /**
     * typeAdapter receives the same typeItems list, and setTypes refills that list in place
     * instead of replacing it.
     */
    private val typeAdapter = MaxSessionTypeAdapter(typeItems, typeClickListener)

    fun addItems(item: ArrayList<MaxMainListModel>) {
        this.items.addAll(item)
        // headEmpty is recalculated only here, so clearItems on its own leaves the empty hint as
        // it was.
        this.headEmpty = items.isEmpty()
        notifyDataSetChanged()
    }

    fun clearItems() {
        this.items.clear()
        notifyDataSetChanged()
    }

    fun replaceItems(item: ArrayList<MaxMainListModel>) {
        this.items.clear()
        addItems(item)
    }

    fun moveItem(from: Int, to: Int) {
        val offset = if (headEnabled) 1 else 0
        // Both arguments are adapter positions. With the head, from 1 and to 2 swap items[0] and
        // items[1]. The call exchanges only those two entries. Head or out-of-range positions
        // return with no change.
        if (from - offset !in items.indices || to - offset !in items.indices) return
        Collections.swap(items, from - offset, to - offset)
        notifyItemMoved(from, to)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // These overwrite the field values with the pixel sizes of 23, 4 and 13 dp for the current
        // display, and they are used later when binding the head.
        headRadius = DensityUtil.dpToPx(parent.context, 23).toFloat()
        smallRadius = DensityUtil.dpToPx(parent.context, 4).toFloat()
        cornerRadius = DensityUtil.dpToPx(parent.context, 13).toFloat()
        // viewType 0 means the head only when headEnabled is true; otherwise position 0 also gets
        // an item layout.
        if (viewType == 0 && headEnabled) {
            val binding = MaxMainHeadBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_max_main_head, parent, false))
            binding.typeRecyclerView.adapter = typeAdapter
            return ViewHolder(binding.root)
        } else {
            val binding = MaxMainItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_max_main, parent, false))
            return ViewHolder(binding.root, binding.removeView, binding.chaoMainItemView)
        }
    }

    override fun getItemCount(): Int {
        return if (headEnabled) this.items.size + 1 else this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return 0
        return 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception during binding is printed and swallowed, so a bad row stays partly bound
        // instead of crashing the list.
        try {


            if (position == 0 && headEnabled) {
                val model = headModel
                // The head stays unbound until setHead supplies a model.
                if (model != null) {
                    val headBinding = MaxMainHeadBinding.bind(holder.getRootView())
                    headBinding.headAiAvatarView.loadImageOrIgnore(model.avatar)
                    headBinding.headAiContentView.text = model.content ?: ""
                    headBinding.headAiActionView.setTextOrHide(model.action_content)
                    headBinding.headAiContentLayout.background = DrawableHelper.shapeRoundRect(if (darkMode) "#33FFFFFF" else "#80FFFFFF", smallRadius, cornerRadius, cornerRadius, cornerRadius)
                    headBinding.headAiContentLayout.setOnClickListener { view -> onHeadContentClicked(model, view) }
                    headBinding.headAiSayView.setOnClickListener { view -> onHeadSayClicked(view) }
                    headBinding.chaoMainHeadEmptyImageView.setVisibleIf(headEmpty)
                    headBinding.chaoMainHeadEmptyTextView.setVisibleIf(headEmpty)
                    if (typeItems.isEmpty()) {
                        headBinding.typeRecyclerView.setGone()
                    } else {
                        headBinding.typeRecyclerView.show2()
                    }
                }
            } else {
                val model = if (headEnabled) this.items[position - 1] else this.items[position]
                val binding = MaxMainItemBinding.bind(holder.getRootView())
                binding.delView.setOnClickListener { view -> onDeleteClicked(this, model, model, view) }
                binding.chaoMainItemTitleView.text = model.title ?: ""
                binding.chaoMainItemContentView.text = model.content ?: ""
                binding.chaoMainItemIconView.loadImageOrIgnore(model.icon)
                // updated_at takes priority over created_at. A missing or non-positive time clears
                // the text so that a recycled row shows no stale value.
                val time = (model.updated_at ?: model.created_at) ?: 0L
                if (time > 0) binding.chaoMainItemTimeView.text = TimeFormatter.formatTimeAgo(time, binding.root.context)
                else binding.chaoMainItemTimeView.text = ""
                binding.chaoMainItemView.setOnClickListener { view -> onItemClicked(model, view) }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onHeadContentClicked(model: MaxMainModel, view: View) {
        goToController(model.action ?: "", Uri.parse(model.action ?: ""), view.context, "")
    }

    private fun onHeadSayClicked(view: View) {
        view.context.startActivityWithExtra(QaChatActivity::class.java, "type", "question")
    }

    private fun onDeleteClicked(adapter: ChatMainAdapter, model: MaxMainListModel, sessionModel: MaxMainListModel, view: View) {
        // The item is removed only after the user confirms in the dialog.
        DialogHelper2.showDelSessionDialog(view.context) { removeItem(adapter, model, sessionModel) }
    }

    private fun removeItem(adapter: ChatMainAdapter, model: MaxMainListModel, sessionModel: MaxMainListModel) {

        // indexOf finds the row by equals, and the notified position adds 1 when the head is
        // shown.
        var pos = adapter.items.indexOf(model)
        if (pos >= 0) {
            adapter.notifyItemRemoved(if (adapter.headEnabled) pos + 1 else pos)
            adapter.items.remove(model)
            // Server deletion runs only for rows with a session_id. The callback overrides
            // nothing, so the result is ignored.
            if(sessionModel.session_id.isNullOrEmpty().not()){
                AiSessionApi.deleteSession(sessionModel.session_id ?: "", object : HttpCallback<Any>() {

                })
            }

        }
    }

    private fun onItemClicked(model: MaxMainListModel, view: View) {
        // session_id takes precedence over type. A row with neither does nothing on click.
        if (model.session_id.isNullOrEmpty().not()) {
            view.context.startActivityWithExtra(QaChatActivity::class.java, "session_id", model.session_id ?: "")
        } else if (model.type.isNullOrEmpty().not()) {
            view.context.startActivityWithExtra(QaChatActivity::class.java, "type", model.type ?: "")
        }
    }

    /**
     * Head holders pass only the root, so their delete and content views are null.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        private var rootView: View      //root
        private var deleteView: View?    //删除按钮
        private var contentView: View?    //内容区域

        constructor(view: View, deleteView: View? = null, contentView: View? = null) : super(view) {
            this.rootView = view
            this.deleteView = deleteView
            this.contentView = contentView
        }

        fun getContentView(): View? {
            return contentView
        }

        fun getDeleteView(): View? {
            return deleteView
        }

        fun getRootView(): View {
            return rootView
        }
    }

    fun setHead(head: MaxMainModel) {
        this.headModel = head
        // Refreshing position 0 refreshes the head only when headEnabled is true.
        notifyItemChanged(0)
    }

    fun setTypes(list: ArrayList<SessionType>) {
        typeItems.clear()
        typeItems.addAll(list)
        typeAdapter.notifyDataSetChanged()
        // Both adapters are notified: the inner one redraws the type chips, and the outer one
        // rebinds the head so the type list's visibility follows typeItems.
        notifyDataSetChanged()
    }


}
