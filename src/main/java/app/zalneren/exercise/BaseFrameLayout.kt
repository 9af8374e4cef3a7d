/*
 * Abstract FrameLayout base that PrepareSketchLayout extends, constructed from a context.
 */
package app.zalneren.exercise

import android.content.Context
import android.widget.FrameLayout

abstract class BaseFrameLayout(context: Context) : FrameLayout(context)
