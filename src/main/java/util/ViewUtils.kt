/*
 * Adds View helpers that return the view's window position as [x, y], and sets two guide flags in
 * UserPrefs to true.
 */
package util

import android.view.View
import util.UserPrefs.putBoolean2

fun View.getWindowLocation(): IntArray {
    val location: IntArray = IntArray(2)
    getLocationInWindow(location)
    return location
}


fun View.getWindowY(): Int {
    return getWindowLocation().get(1)
}
fun resetGuideFlags(){
    putBoolean2("GuideUtil_guideQSG", true)
    putBoolean2("GuideUtil_guideActionPDT", true)
}
