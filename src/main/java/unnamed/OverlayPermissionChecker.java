/*
 * Checks an app-op for this package by calling AppOpsManager.checkOp through reflection with op
 * code 24 and the calling uid. It returns true only when the call yields MODE_ALLOWED.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class OverlayPermissionChecker implements PermissionHelper.Checker {
    @Override
    public boolean hasOverlayPermission(Context context) {
        boolean result = false;
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method mode = AppOpsManager.class.getDeclaredMethod("checkOp", new Class[]{int.class, int.class, String.class});
            Object r = mode.invoke(manager, 24, Binder.getCallingUid(), context.getPackageName());
            if (r != null && ((Integer) r).intValue() == AppOpsManager.MODE_ALLOWED) {
                result = true;
            }
        } catch (Exception e) {
            // Any reflection or invocation failure is swallowed, so the method returns false.
            Log.getStackTraceString(e);
        }
        return result;
    }
}
