package dialog

import android.view.View
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

/**
 * Pull-to-refresh handler: a pull starts only when the content is scrolled to its top, and then
 * onRefreshBegin runs, which by default hands on to onRefresh.
 */
interface OnRefreshListener : PtrHandler {
    fun onRefresh(frame: PtrFrameLayout) {}

    override fun onRefreshBegin(frame: PtrFrameLayout) = onRefresh(frame)

    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean =
        PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
}
