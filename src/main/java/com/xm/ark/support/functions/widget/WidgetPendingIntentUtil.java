/*
 * Builds PendingIntents that open an activity from a widget tap, either a named activity or the
 * app's launcher entry. Both paths set FLAG_ACTIVITY_NEW_TASK, pick a request code from the widget
 * type, and call PendingIntent.getActivity between the analytics SDK's two hook calls. Separate
 * request codes keep an otherwise equal intent for the two types as two PendingIntents, so
 * FLAG_UPDATE_CURRENT on one does not overwrite the other.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class WidgetPendingIntentUtil {
	/**
	 * Source-only marker for String parameters meant to hold one of these two constants; nothing
	 * enforces it at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface IntentType {
		String type3X1 = StringDecoder.decode("");
		String type1X1 = StringDecoder.decode("");
	}

	/**
	 * 构建指定activity的intent
	 *
	 * @param context
	 * @param type
	 * @param className
	 * @return
	 */
	static PendingIntent buildComponentPendingIntent(Context context, @IntentType String type, String className) {
		Intent openIntent = new Intent();
		openIntent.setComponent(new ComponentName(context, className));
		openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		int requestCode = getRequestCode(type);
		// The hooks before and after getActivity report the intent to the analytics SDK; the
		// PendingIntent returned is the one getActivity created.
		PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode,
				openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		return pendingIntent;
	}

	/**
	 * 构建activity为launch(默认必须有此activity)的intent
	 *
	 * @param context
	 * @param type
	 * @return
	 */
	static PendingIntent buildLaunchPendingIntent(Context context, @IntentType String type) {
		//启动应用程序入口activity
		Intent newIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// getLaunchIntentForPackage returns null when the package has no launcher activity, so
		// this path requires one to exist.
		newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		newIntent.addCategory(StringDecoder.decode(""));
		int requestCode = getRequestCode(type);
		PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode,
				newIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		return pendingIntent;
	}

	/**
	 * A type equal to the decoded constant maps to 2; any other value, null included, maps to 3.
	 */
	private static int getRequestCode(@IntentType String type) {
		int requestCode;
		if (StringDecoder.decode("").equals(type)) {
			requestCode = 2;
		} else {
			requestCode = 3;
		}
		return requestCode;
	}
}
