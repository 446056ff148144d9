/*
 * Looks up another installed app's icon and label through PackageManager, given its package name.
 * Both static helpers return null instead of throwing when the context or package name is null, or
 * when the lookup fails (for example, an unknown package), so callers must handle a null result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

@SuppressLint("NewApi")
public final class AppInfoUtils {

	/**
	 * 获取应用的的图标
	 *
	 */
	public static Drawable getAppIcon(Context context, String packageName) {
		if (context == null || packageName == null) {
			return null;
		}
		try {
			PackageManager packageManager = context.getPackageManager();
			// Flags 0 request the plain ApplicationInfo. An uninstalled package throws
			// NameNotFoundException, which is caught below.
			return packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 获取应用的标签
	 *
	 */
	public static String getAppLabel(Context context, String packageName) {
		if (context == null || packageName == null) {
			return null;
		}
		try {
			PackageManager packageManager = context.getPackageManager();
			// The label is cast to String, so a non-String label throws ClassCastException, which
			// also falls into the catch and yields null.
			return (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
