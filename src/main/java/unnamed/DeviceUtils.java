/*
 * Reads a device id and an enabled flag from the DeviceIdStore singleton.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public class DeviceUtils {


	/**
	 * Reflective handle to ActivityThread.currentApplication, looked up on first use and then
	 * reused.
	 */
	private static Method currentAppMethod;

	/**
	 * Gets the application by reflection and returns false if that fails or yields null; otherwise
	 * asks DeviceIdStore, passing false as the default.
	 */
	public static final boolean isEnabledForApp() {
		Context application = null;
		try {
			/** {@link ActivityThread#currentApplication()} */
			if (currentAppMethod == null) {
				final Class<?> clsActivityThread = Class.forName("android.app.ActivityThread");
				currentAppMethod = clsActivityThread.getMethod("currentApplication");
				currentAppMethod.setAccessible(true);
			}
			application = (Context) currentAppMethod.invoke(null);
		} catch (Exception e) {
			e.toString();
		}
		if (application == null) {
			return false;
		}
		return DeviceIdStore.getInstance().isEnabled(application, false);
	}

	public static String getDeviceId(Context context) {
		DeviceIdStore deviceInfo = DeviceIdStore.getInstance();
		// Passes the application context and the store's defaultDeviceId as the fallback value.
		return deviceInfo.getDeviceId(context.getApplicationContext(), deviceInfo.defaultDeviceId);


	}
}
