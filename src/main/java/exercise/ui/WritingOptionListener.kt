package exercise.ui

import dialog.DialogHelper

/**
 * Passes the chosen index unchanged to checkPermissionsAndPick.
 */
internal class WritingOptionListener(private val fragment: SubjectWritingFragment) :
    DialogHelper.ItemSelectListener {
    override fun onItemSelected(i: Int) {
        fragment.checkPermissionsAndPick(i)
    }
}
