// Stand-in for TakePhoto (org.devio.takephoto, not served by any registry): the instance, its permission gate and
// the result types that the photo screens use.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
