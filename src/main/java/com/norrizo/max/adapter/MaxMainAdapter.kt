/*
 * Feeds a RecyclerView with an optional header row followed by one row per chat session. The
 * header shows a prompt card from headModel, a nested session-type list driven by typeAdapter over
 * the shared typeList, and empty-state views keyed to the empty flag. Session rows show a title,
 * preview, icon and relative time, and positions past the header map into items with a one-slot
 * offset. Taps open QaChatActivity, follow the header's action, or confirm a delete that updates
 * the list locally before asking AiSessionApi to remove the session.
 */
package com.norrizo.max.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrizo.R
import com.norrizo.ai.QaChatActivity
import com.norrizo.bean.MaxMainListModel
import com.norrizo.bean.MaxMainModel
import com.norrizo.bean.SessionType
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.setTextOrHide
import com.norrizo.comm.startActivityWithExtra
import com.norrizo.comm.show2
import com.norrizo.comm.setVisibleIf
import http.AiSessionApi
import com.norrizo.utils.HSKKDialog
import com.norrizo.view.TouchRecyclerView

import com.norrizo.max.adapter.MaxSessionTypeAdapter as TypeListAdapter

import app.dialog.TimeFormatter

import app.drawable.DrawableHelper

import com.norrizo.comm.goToController
import util.UserPrefs

import util.DensityUtil

class MaxMainAdapter(private val showHead: Boolean = true, private val typeClick: (SessionType) -> Unit): RecyclerView.Adapter<MaxMainAdapter.MaxMainViewHolder>() {

    /**
     * delView and contentView are looked up only for session rows; header holders leave them null.
     */
    class MaxMainViewHolder(private val rootView: View, val delView: View? = null, val contentView: View? = null): RecyclerView.ViewHolder(rootView) {

        val view: View
            get() {
                return rootView
            }
    }

    /**
     * Until this is set, onBindViewHolder leaves every header view unbound, including the
     * empty-state views and the type list visibility.
     */
    private var headModel: MaxMainModel? = null
    /**
     * The same instance is handed to typeAdapter, so setSessionTypes must change it in place
     * rather than replace it.
     */
    private val typeList: ArrayList<SessionType> = arrayListOf()
    private val typeAdapter = TypeListAdapter(typeList, typeClick)

    /**
     * True when items holds nothing; only the header reads it.
     */
    private var empty = false

    /**
     * Read once at construction, so a theme change shows only in a new adapter.
     */
    private val darkMode = UserPrefs.isNightMode()

    /**
     * Starts as plain dp numbers and is overwritten with pixel values in onCreateViewHolder, which
     * runs before any bind reads these.
     */
    private var headAvatarSize = 23f
    private var cornerRadiusSmall = 4f
    private var cornerRadius = 13f

    private val items: ArrayList<MaxMainListModel> = arrayListOf()

    /**
     * Clearing and then delegating lets addItems recompute empty and issue one full refresh.
     */
    fun setItems(item: ArrayList<MaxMainListModel>) {
        items.clear()
        addItems(item)
    }
    fun addItems(item: ArrayList<MaxMainListModel>) {
        items.addAll(item)
        empty = items.isEmpty()
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        empty = true
        notifyDataSetChanged()
    }

    fun setHeadModel(head: MaxMainModel) {
        headModel = head
        notifyItemChanged(0)
    }

    /**
     * Both adapters are refreshed: the nested one for its rows, the outer one so the header can
     * show or hide the type list.
     */
    fun setSessionTypes(list: ArrayList<SessionType>) {
        typeList.clear()
        typeList.addAll(list)
        typeAdapter.notifyDataSetChanged()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaxMainViewHolder {
        headAvatarSize = DensityUtil.dpToPx(parent.context, 23).toFloat()
        cornerRadiusSmall = DensityUtil.dpToPx(parent.context, 4).toFloat()
        cornerRadius = DensityUtil.dpToPx(parent.context, 13).toFloat()
        // getItemViewType gives 0 for position 0 even without a header, so showHead is checked
        // again to give that position a session row layout.
        if (viewType == 0 && showHead) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_chao_main_item_head, parent, false)
            view.findViewById<TouchRecyclerView>(R.id.typeRecyclerView).adapter = typeAdapter
            return MaxMainViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_chao_main_item, parent, false)
            return MaxMainViewHolder(view, delView = view.findViewById(R.id.removeView), contentView = view.findViewById(R.id.chaoMainItemView))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(
        holderView: MaxMainViewHolder,
        position: Int
    ) {

        // Any exception while binding is printed and swallowed, leaving that row partly bound
        // instead of crashing the list.
        try {
            if (position == 0 && showHead) {
                headModel?.let {
                    holderView.view.findViewById<ImageView>(R.id.headAiAvatarView).loadImageOrIgnore(it.avatar)
                    holderView.view.findViewById<TextView>(R.id.headAiContentView).text = it.content ?: ""
                    holderView.view.findViewById<TextView>(R.id.headAiActionView).setTextOrHide(it.action_content)
                    // Night mode uses white at alpha 0x33 instead of 0x80, so the card is more
                    // transparent; the first radius passed is the smaller one.
                    holderView.view.findViewById<LinearLayout>(R.id.headAiContentLayout).background = DrawableHelper.shapeRoundRect(if (darkMode) "#33FFFFFF" else "#80FFFFFF", cornerRadiusSmall, cornerRadius, cornerRadius, cornerRadius)
                    holderView.view.findViewById<LinearLayout>(R.id.headAiContentLayout).setOnClickListener { view ->
                        openAction(it, view)
                    }
                    holderView.view.findViewById<LinearLayout>(R.id.headAiSayView).setOnClickListener { view ->
                        openQaChat(view)
                    }

                    holderView.view.findViewById<ImageView>(R.id.chaoMainHeadEmptyImageView).setVisibleIf(empty)
                    holderView.view.findViewById<TextView>(R.id.chaoMainHeadEmptyTextView).setVisibleIf(empty)

                    if (typeList.isEmpty()) {
                        holderView.view.findViewById<TouchRecyclerView>(R.id.typeRecyclerView).setGone()
                    } else {
                        holderView.view.findViewById<TouchRecyclerView>(R.id.typeRecyclerView).show2()
                    }
                }

            } else {
                // The header occupies position 0 when it is shown
                val model = if (showHead) items[position - 1] else items[position]
                holderView.view.findViewById<ImageView>(R.id.delView).setOnClickListener { view ->
                    deleteSession(this, model, model, view)
                }
                holderView.view.findViewById<TextView>(R.id.chaoMainItemTitleView).text = model.title ?: ""
                holderView.view.findViewById<TextView>(R.id.chaoMainItemContentView).text = model.content ?: ""
                holderView.view.findViewById<ImageView>(R.id.chaoMainItemIconView).loadImageOrIgnore(model.icon)

                // Falls back from updated_at to created_at; when both are null or not positive the
                // time text is blank.
                val updateTime = model.updated_at ?: model.created_at ?: 0L
                holderView.view.findViewById<TextView>(R.id.chaoMainItemTimeView).text = if (updateTime > 0) {
                    TimeFormatter.formatTimeAgo(updateTime, holderView.view.context)
                } else {
                    ""
                }

                holderView.view.findViewById<LinearLayout>(R.id.chaoMainItemView).setOnClickListener { view ->
                    openSession(model, view)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Three sessions give four positions with the header and three without.
     */
    override fun getItemCount(): Int {
        return if (showHead) {
            items.size + 1
        } else {
            items.size
        }
    }

    companion object {
        /**
         * A null action becomes an empty string, passed both as text and as a parsed Uri.
         */
        private fun openAction(model: MaxMainModel, view: View) {
            goToController(model.action ?: "", Uri.parse(model.action ?: ""), view.context, "")
        }

        private fun openQaChat(view: View) {
            view.context.startActivityWithExtra(QaChatActivity::class.java, "type", "question")
        }

        /**
         * The index is looked up when the dialog confirms, not at bind time, so earlier removals
         * don't shift it; an item already gone is ignored. With the header, items index 2 is
         * notified as position 3. The header is then refreshed so its empty-state views follow the
         * new count, and the server call runs only for rows with a session_id.
         */
        private fun deleteSession(adapter: MaxMainAdapter, model: MaxMainListModel, item: MaxMainListModel, view: View) {
            HSKKDialog.showDeleteSessionDialog(view.context) {
                val pos = adapter.items.indexOf(model)
                if (pos < 0) return@showDeleteSessionDialog
                adapter.notifyItemRemoved(if (adapter.showHead) pos + 1 else pos)
                adapter.items.remove(model)
                adapter.empty = adapter.items.isEmpty()
                if (adapter.showHead) adapter.notifyItemChanged(0)
                if (!item.session_id.isNullOrEmpty()) {
                    AiSessionApi.deleteSession(item.session_id ?: "", SessionDeleteCallback())
                }
            }
        }
    }

    /**
     * An existing session opens by its id; without one a new chat of the row's type starts, and a
     * row with neither opens nothing.
     */
    private fun openSession(item: MaxMainListModel, view: View) {
        if (item.session_id.isNullOrEmpty()) {
            val type = item.type
            if (type.isNullOrEmpty()) return
            view.context.startActivityWithExtra(QaChatActivity::class.java, "type", type)
        } else {
            view.context.startActivityWithExtra(QaChatActivity::class.java, "session_id", item.session_id ?: "")
        }
    }
}
