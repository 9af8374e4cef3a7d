package permissioncheck

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionCheck {
    /** True when every result is granted; no results (a cancelled request) is not a grant. */
    fun allGranted(vararg grantResults: Int): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
