/*
 * Stores a lifecycle owner as a view tag under the runtime library's id.
 */
package app.viewmodel

import android.view.View
import androidx.lifecycle.runtime.R

fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)

}
