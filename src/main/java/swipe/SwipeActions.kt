package swipe

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** What a list does while its rows are dragged or swiped (see SwipeCallback). */
interface SwipeActions {
    fun onStateChanged(state: Int)

    fun onMove(from: Int, to: Int)

    /** The row is swiped by dX; the list decides how far its content follows. */
    fun onSwiping(holder: RecyclerView.ViewHolder?, dX: Float, dY: Float)

    /** The view that a swipe moves, reset when the row closes. */
    fun getSwipeView(holder: RecyclerView.ViewHolder?): View
}
