/*
 * Gates loading live info in LivePlayActivity on camera and external-storage permissions.
 * requestPermissions calls requestLiveInfo at once when the permissions are held, and otherwise
 * requests them with code 1. The activity forwards the result to onRequestPermissionsResult, which
 * calls requestLiveInfo when PermissionCheck reports them all granted. Code 0 would lead to
 * showPermissionDialog instead, but no request here uses code 0.
 */
package live.permission

import android.Manifest
import androidx.core.app.ActivityCompat
import com.norrizo.live.LivePlayActivity
import permissioncheck.PermissionCheck

object LivePermissionHelper {
    private const val firstRequestCode = 0
    /**
     * Holds the same permissions as secondPermissions, and no request in this object uses it.
     */
    private val firstPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private const val secondRequestCode = 1
    private val secondPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @JvmStatic
    fun onRequestPermissionsResult(
        activity: LivePlayActivity,
        requestCode: Int,
        grantResults: IntArray
    ) {
        // Any other request code falls through without action.
        when(requestCode){
            firstRequestCode->{
                if (PermissionCheck.allGranted(*grantResults)) {
                    activity.showPermissionDialog()
                }
            }
            secondRequestCode->{
                if (PermissionCheck.allGranted(*grantResults)) {
                    activity.requestLiveInfo()
                }
            }
        }
    }

    @JvmStatic
    fun requestPermissions(activity: LivePlayActivity) {
        when {
            PermissionCheck.hasPermissions(activity, *secondPermissions) -> {
                activity.requestLiveInfo()
            }
            else -> {
                ActivityCompat.requestPermissions(activity, secondPermissions, secondRequestCode)
            }
        }
    }
}
