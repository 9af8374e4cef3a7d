/*
 * Shows one-time spotlight guides over views with FancyShowCaseView, remembering in local booleans
 * which guides have already been seen. Each guide shows while its flag is still true, or whenever
 * isViewGuide forces it, and then clears the flag. resetGuide sets both flags back to true so the
 * guides show again.
 */
package com.norrizo.comm

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import com.norrizo.R
import me.toptas.fancyshowcase.FancyShowCaseView

/**
 * When true, guides show even if they have already been seen.
 */
var isViewGuide = false

fun resetGuide() {
    setLocalBool("GuideUtil_guideQSG", true)
    setLocalBool("GuideUtil_guideActionPDT", true)
}

/**
 * Walks the chain of base contexts until an Activity is found, and returns null if the chain ends
 * without one.
 */
fun View.getActivity(): Activity? {
    var context = this.context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun guideQSG(view: View) {
    if (isViewGuide || getLocalBool("GuideUtil_guideQSG", true)) {
        view.post {
            try {
                // The showcase is built inside a posted task. If no Activity is found there, the
                // task returns without clearing the flag, so the guide is tried again next time.
                FancyShowCaseView.Builder((view.getActivity() ?: return@post))
                        .focusOn(view)
                        .customView(R.layout.guide_qsg, null)
                        .fitSystemWindows(true)
                        .focusShape(me.toptas.fancyshowcase.FocusShape.CIRCLE)
                        .roundRectRadius(200)
                        .build()
                        .show()
                // The flag is cleared only after show() returns, so an exception leaves this guide
                // pending.
                setLocalBool("GuideUtil_guideQSG", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

fun guideActionPDT(view: View?) {
    if (isViewGuide || getLocalBool("GuideUtil_guideActionPDT", true)) {
        if (view != null) {
            view.post {
                try {
                    FancyShowCaseView.Builder((view.getActivity() ?: return@post))
                            .focusOn(view)
                            .customView(R.layout.guide_pdt, null)
                            .fitSystemWindows(true)
                            .focusShape(me.toptas.fancyshowcase.FocusShape.ROUNDED_RECTANGLE)
                            .roundRectRadius(20)
                            .build()
                            .show()
                    setLocalBool("GuideUtil_guideActionPDT", false)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Unlike guideQSG, a failure here also clears the flag, so this guide is not
                    // retried.
                    setLocalBool("GuideUtil_guideActionPDT", false)
                }
            }
        }
    }
}
