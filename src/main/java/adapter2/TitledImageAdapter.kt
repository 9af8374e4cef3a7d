/*
 * Abstract base for titled image adapters that tracks a selected position and whether to show it.
 * setSelection records both, clears the per-position selection states and requests a redraw.
 * select does the same with showing turned off.
 */
package adapter2

import android.content.Context
import app.base.ExerciseAdapter2

abstract class  TitledImageAdapter(
    ctx: Context,
    private val isTitled: Boolean,
    private val isMultiSelect: Boolean,
    private val columnCount: Int,
    private val titles: ArrayList<*>,
    ms: ArrayList<*>,
    private val baseImageUrl: String,
) : ExerciseAdapter2(ctx, ms) {
    var selectedPosition: Int = -1
    private val selectionStates: HashMap<Int, kotlin.Boolean?> = HashMap<Int, kotlin.Boolean?>()
    private var showSelected = false
    private var selectionEnabled = false

    /**
     * Defaults to a no-op, so callers need not set a handler.
     */
    var onSelect: (Int) -> Unit = {}

    val isSelectionEnabled: Boolean
        get() = selectionEnabled

    fun select(position: Int) {
        setSelection(position, false)
    }

    fun setSelection(position: Int, show: kotlin.Boolean) {
        selectedPosition = position
        showSelected = show
        selectionStates.clear()
        notifyDataSetChanged()
    }

}
