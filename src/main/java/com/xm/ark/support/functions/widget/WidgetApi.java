/*
 * Sets up the home-screen widget feature and decides whether to show the widget guide dialog.
 * prepare() registers the caller's generator. On Android O and later it also fetches the guide
 * config from the server unless the store reports a fetch today, and saves the returned flags
 * through WidgetSpUtil. prepareState records progress, and checkAndShowGuideConfirmDialog() throws
 * if prepare() never ran. While the fetch is outstanding, the dialog request is parked in
 * pendingAction and replayed on the UI thread once the result arrives. The stored flags then
 * choose between showing the dialog and calling onSkipShow.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.AdStatsReporter;

import org.json.JSONObject;

/**
 * @USAGE:
 * WidgetApi 使用说明
 *
 * 1.必须调用prepare()进行初始化
 * WidgetApi.prepare(Context context, IWidgetViewGenerator generator);
 * generator: 相关回调
 *
 *
 * 2.空白Widget 跳转地点设置：
 * WidgetApi.setEmptyWidgetClickTarget(context, ActivityMain.class);
 * 设置点击空widget区域(txt or img)跳转的页面
 *
 *
 * 3.可被调用处：
 * WidgetApi.checkAndShowGuideConfirmDialog();
 */
public class WidgetApi {
	/**
	 * -1 until prepare() runs, 0 only briefly inside prepare(), 1 while the config request is
	 * outstanding, and 2 once that request finished (success or failure) or was not needed.
	 */
	private static int prepareState = -1;
	/**
	 * Holds only one deferred dialog check; a second call before the fetch finishes replaces the
	 * first.
	 */
	private static Runnable pendingAction;

	public interface CheckCallback extends DialogInterface.OnDismissListener {
		/**
		 * skip to show guide
		 */
		void onSkipShow();
	}

	/**
	 * must be called before using widget functions
	 *
	 * @param generator
	 */
	public static void prepare(Context ctx, IWidgetViewGenerator generator) {
		// Leaving -1 before any early return means a later dialog check no longer throws,
		// whichever path prepare() takes.
		prepareState = 0;
		setWidgetViewGenerator(generator);
		// Below Android O the feature is off, so the state goes straight to ready with no request.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			Logger.logError(NewAppWidget.TAG, StringDecoder.decode(""));
			prepareState = 2;
			return;
		}
		// Both request outcomes end in onGuideConfigResult, which moves the state to 2 and runs
		// any deferred check.
		if (!WidgetSpUtil.getInstance(ctx).isShownToday()) {
			prepareState = 1;
			Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
			new WidgetNetController(ctx).fetchGuideConfig(json -> onGuideConfigResult(ctx, true, json, null), error -> onGuideConfigResult(ctx, false, null, error));
		} else {
			Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
			prepareState = 2;
		}
	}

	/**
	 * 设置空白Widget跳转地点
	 *
	 * @param target
	 */
	public static void setEmptyWidgetClickTarget(Context context, Class<?> target) {
		if(target!=null) {
			EmptyWidget.refreshWidgets(context, target);
		}
	}

	/**
	 * Adapts the generator to NewAppWidget's listener, forwarding each lifecycle call with its
	 * widget type and mapping onWidgetUpdate to generateWidgetView; a null generator leaves the
	 * registered callbacks as they were.
	 */
	public static void setWidgetViewGenerator(IWidgetViewGenerator generator) {
		if (generator != null) {
			NewAppWidget.setIWidgetUpdateListener(new NewAppWidget.IWidgetUpdateListener() {
				@Override
				public void onDisable(Context context, int type) {
					generator.onDisable(context, type);
				}

				@Override
				public void onEnable(Context context, int type) {
					generator.onEnable(context, type);
				}

				@Override
				public void onReceive(Context context, Intent intent, int type) {
					generator.onReceive(context, intent, type);
				}

				@Override
				public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds, int type) {
					generator.onUpdate(context, manager, appWidgetIds, type);
				}

				@Override
				public RemoteViews onWidgetUpdate(Context context) {
					return generator.generateWidgetView(context);
				}
			});
			EmptyWidget.setWidgetCallback(generator);
		}
	}

	public static void checkAndShowGuideConfirmDialog(Context ctx, FragmentManager manager, CheckCallback callback) {
		checkAndShowGuideConfirmDialog(ctx, manager, callback, null);
	}

	/**
	 * Pre-O devices get onSkipShow before the prepare check, so on them this never throws even
	 * without prepare().
	 */
	public static void checkAndShowGuideConfirmDialog(Context ctx, FragmentManager manager, CheckCallback callback, @Nullable WidgetGuideDialog.Builder dialogBuilder) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			Logger.logError(NewAppWidget.TAG, StringDecoder.decode(""));
			if (callback != null) {
				callback.onSkipShow();
			}
			return;
		}
		if (prepareState == -1) {
			throw new IllegalStateException(StringDecoder.decode(""));
		}
		// State 0 or 1 means the fetch has not finished, so the check is deferred with ctx,
		// manager and the callback captured until then.
		if (prepareState != 2) {
			pendingAction = () -> checkAndShowGuideDialogNow(ctx, manager, callback, dialogBuilder);
		} else {
			checkAndShowGuideDialogNow(ctx, manager, callback, dialogBuilder);
		}

	}

	/**
	 * Shows the dialog only when the flag is unset, the feature is enabled, it is not marked and
	 * today is not recorded; otherwise one skip branch matches, tested in this order, so a set
	 * flag plus disabled logs only the flag reason, and every skip calls onSkipShow when a
	 * callback exists.
	 */
	private static void checkAndShowGuideDialogNow(Context ctx, FragmentManager manager, CheckCallback callback, WidgetGuideDialog.Builder dialogBuilder) {
		WidgetSpUtil util = WidgetSpUtil.getInstance(ctx);
		boolean mark = util.isFlagSet();
		boolean active = util.isEnabled();
		boolean shown = util.isMarked();
		boolean todayChecked = util.isDayRecorded();
		if (!mark && active && !shown && !todayChecked) {
			WidgetGuideDialog.show(manager, dialogBuilder, callback);
			AdStatsReporter.getInstance(ctx).reportKeyValue(StringDecoder.decode(""), StringDecoder.decode(""));
			// Recording the day after showing makes todayChecked true for later calls, limiting
			// the dialog to one showing per recorded day.
			util.recordTodayDate();
		} else if (mark) {
			Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
			if (callback != null) {
				callback.onSkipShow();
			}
		} else if (!active) {
			Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
			if (callback != null) {
				callback.onSkipShow();
			}
		} else if (shown) {
			Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
			if (callback != null) {
				callback.onSkipShow();
			}
		} else if (todayChecked) {
			Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
			if (callback != null) {
				callback.onSkipShow();
			}
		}
	}

	/**
	 * On success, marks today as fetched and stores both server booleans, where optBoolean yields
	 * false for a missing key; on failure nothing is stored.
	 */
	private static void onGuideConfigResult(Context ctx, boolean success, JSONObject json, VolleyError error) {
		if (success) {
			WidgetSpUtil util = WidgetSpUtil.getInstance(ctx);
			util.markShownToday();
			Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode("") + json);
			boolean active = json.optBoolean(StringDecoder.decode(""));
			boolean show = json.optBoolean(StringDecoder.decode(""));
			util.setActive(active);
			util.setEnabled(show);
		} else {
			error.printStackTrace();
		}
		// Ready is set after both outcomes, so a deferred check always runs, using whatever flags
		// are stored.
		prepareState = 2;
		if (pendingAction != null) {
			// Replayed on the UI thread because it may show a fragment dialog; pendingAction is
			// cleared only after running.
			ThreadUtils.runInUIThread(() -> {
				pendingAction.run();
				pendingAction = null;
			});
		}
	}
}
