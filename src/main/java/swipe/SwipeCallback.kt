package swipe

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long press drags a row up or down; a swipe to the left opens the row as far as the actions let
 * it. A swipe never completes, so rows are not removed: a released row stays open until another
 * row is swiped.
 */
class SwipeCallback : ItemTouchHelper.Callback() {
    private var actions: SwipeActions? = null
    private var openView: View? = null

    fun setActions(actions: SwipeActions) {
        this.actions = actions
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Rows without a swipe view of their own (the header) neither move nor swipe.
        if (actions?.getSwipeView(viewHolder)?.parent == null) return 0
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (actions?.getSwipeView(target)?.parent == null) return false
        actions?.onMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = Float.MAX_VALUE

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Float.MAX_VALUE

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            openView?.translationX = 0f
            openView = actions?.getSwipeView(viewHolder)
        }
        actions?.onStateChanged(actionState)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        } else if (isCurrentlyActive) {
            // Only the finger moves the row; the return animation after release is not followed.
            actions?.onSwiping(viewHolder, dX, dY)
        }
    }
}
