package app.viewmodel

import android.view.View
import androidx.lifecycle.viewmodel.R

/**
 * Sets the [ViewModelStoreOwner] associated with this view.
 *
 * @param viewModelStoreOwner [ViewModelStoreOwner] to associate with this view
 */
fun View.setViewTreeViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner?) {
    // Stored as a view tag, so passing null clears the association.
    setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner)
}
