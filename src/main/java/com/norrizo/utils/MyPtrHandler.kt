/*
 * Base pull-to-refresh handler that allows a pull only when the content view can be pulled down,
 * and does nothing on refresh unless a subclass overrides onRefreshBegin.
 */
package com.norrizo.utils

import android.view.View
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

open class MyPtrHandler : PtrHandler {
    override fun onRefreshBegin(frame: PtrFrameLayout) {
    }

    override fun checkCanDoRefresh(
        frame: PtrFrameLayout,
        content: View,
        header: View
    ): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

}
