/*
 * Gives RecyclerView adapters a single holder type that carries a view binding. The binding comes
 * from the inflate function passed to the constructor, and subclasses supply bindItem and the item
 * count.
 */
package binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ViewBindingAdapter<VB : ViewBinding>(private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) : RecyclerView.Adapter<ViewBindingAdapter<VB>.ViewBindingHolder>() {
    inner class ViewBindingHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    abstract fun bindItem(binding: VB, position: Int)

    /**
     * Runs once per created holder, before any bind, so one-off setup belongs here rather than in
     * bindItem.
     */
    open fun onBindingCreated(binding: VB, parent: ViewGroup) {
    }

    open fun bindHolder(holder: ViewBindingHolder, position: Int) {
        bindItem(holder.binding, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder {
        // Passes the parent with attachToParent false, so layout params come from the parent while
        // RecyclerView adds the view itself.
        return LayoutInflater.from(parent.context)
                .let { inflater -> bindingInflater.invoke(inflater, parent, false) }
                .also { binding -> onBindingCreated(binding, parent) }
                .let { binding -> ViewBindingHolder(binding) }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder, position: Int) {
        bindHolder(holder, position)
    }
}
