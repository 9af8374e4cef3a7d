package swipe

import androidx.recyclerview.widget.ItemTouchHelper

/** The touch helper that runs a SwipeCallback on a list. */
class SwipeTouchHelper(callback: SwipeCallback) : ItemTouchHelper(callback)
