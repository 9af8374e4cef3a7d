package binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as a_2

abstract class ViewBindingAdapter(private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> a_2) : RecyclerView.Adapter<ViewBindingAdapter.ViewBindingHolder>() {
    inner class ViewBindingHolder(val binding: a_2) : RecyclerView.ViewHolder(binding.root)

    abstract fun bindItem(binding: a_2, position: Int)

    open fun onBindingCreated(binding: a_2, parent: ViewGroup) {
    }

    /**
     * The default just forwards to bindItem; subclasses may override to work with the holder
     * itself.
     */
    open fun bindHolder(holder: ViewBindingHolder, position: Int) {
        bindItem(holder.binding, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder {
        // attachToRoot is false because RecyclerView attaches the holder view itself;
        // onBindingCreated runs once per new holder, before any bind.
        return LayoutInflater.from(parent.context)
                .let { inflater -> bindingInflater.invoke(inflater, parent, false) }
                .also { binding -> onBindingCreated(binding, parent) }
                .let { binding -> ViewBindingHolder(binding) }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder, position: Int) {
        bindHolder(holder, position)
    }
}
