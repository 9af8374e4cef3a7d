// Stand-in for PermissionGen (not served by any registry): asks for the missing permissions and, once all are
// granted, calls the object's @PermissionSuccess method for the request code.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionGen {
    private final Object target;
    private int requestCode;
    private String[] permissions = new String[0];

    private PermissionGen(Object target) {
        this.target = target;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public static PermissionGen with(Fragment fragment) {
        return new PermissionGen(fragment);
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        Context context = target instanceof Fragment ? ((Fragment) target).getContext() : (Activity) target;
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            onSuccess(target, requestCode);
        } else if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(missing.toArray(new String[0]), requestCode);
        } else {
            ((Activity) target).requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            // A denial calls nothing here, where PermissionGen would run the @PermissionFail
            // method for the request code.
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        if (grantResults.length > 0) onSuccess(target, requestCode);
    }

    private static void onSuccess(Object target, int requestCode) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            PermissionSuccess success = method.getAnnotation(PermissionSuccess.class);
            if (success != null && success.requestCode() == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
