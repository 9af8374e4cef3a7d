/*
 * Stores the owner, or null, as a tag on the view.
 */
package savedstate

import android.view.View
import androidx.savedstate.R

fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
