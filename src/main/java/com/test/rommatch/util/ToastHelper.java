/*
 * Shows guide and status toasts for a permission flow, all built from RomMatchManager's
 * application context. scheduleGuide starts a cycle that keeps redisplaying one shared guide toast
 * until stopGuide runs, either called directly or from a task posted 60 seconds later. The stopped
 * flag that stopGuide sets blocks every show method except showAutoPermissionToast until
 * scheduleGuide runs again. showHtmlGuide feeds styled text to the same shared toast, gated by
 * flags that reset clears, while showAutoPermissionToast and showSyncToast each build a separate
 * one-off toast.
 */
package com.test.rommatch.util;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.view.GuideToastView;

import unnamed.AdLoadStats;
import unnamed.AppInfoUtils;

public class ToastHelper {
    /**
     * Wall-clock time of the last guide toast shown; because it starts at 0, the first call passes
     * the 5-second throttle.
     */
    private static long lastShowTime;
    /**
     * Shared guide toast whose view is a GuideToastView; it stays null when no application context
     * exists at class load, and then showGuideToast and showGuideMessage do nothing.
     */
    private static Toast toast;

    static {
        if(RomMatchManager.getInstance().getAppContext() != null) {
            toast = new Toast(RomMatchManager.getInstance().getAppContext());
            GuideToastView guideToastView = new GuideToastView(RomMatchManager.getInstance().getAppContext());
            guideToastView.setLogo(AppInfoUtils.getAppIcon(RomMatchManager.getInstance().getAppContext(), RomMatchManager.getInstance().getAppContext().getPackageName()));
            toast.setView(guideToastView);
            toast.setDuration(Toast.LENGTH_LONG);
        }
    }

    /**
     * Builds a fresh centered toast from the sync layout on each call, so it neither replaces nor
     * reuses the shared guide toast; it is skipped while the guide is stopped.
     */
    public static void showSyncToast(CharSequence message) {
        if(RomMatchManager.getInstance().getAppContext() == null)
            return;

        if(stopped)
            return;

        LayoutInflater inflate = LayoutInflater.from(RomMatchManager.getInstance().getAppContext());
        View view = inflate.inflate(R.layout.toast_mine_sync, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_message);
        textView.setText(message);
        Toast toastSync = new Toast(RomMatchManager.getInstance().getAppContext());
        WindowManager wm = (WindowManager) RomMatchManager.getInstance().getAppContext()
                .getSystemService(StringDecoder.decode(""));
        int height = wm.getDefaultDisplay().getHeight();
        toastSync.setGravity(Gravity.CENTER, 0, (0));
        toastSync.setDuration(Toast.LENGTH_LONG);
        toastSync.setView(view);
        toastSync.show();
    }

    /**
     * Set by stopGuide and cleared by scheduleGuide; the show methods check it, and so does each
     * run of showGuideTask before reposting itself.
     */
    private static boolean stopped;
    /**
     * Main-looper handler created lazily and dropped by stopGuide, so the next scheduleGuide
     * starts with a new one.
     */
    private static Handler handler;
    private static Runnable showGuideTask;
    private static Runnable dismissTask;

    /**
     * Shows the guide toast 1.6 s after the call and then every 5.05 s until stopGuide runs, which
     * a posted task does 60 s after the call.
     */
    public static void scheduleGuide(final CharSequence message, final boolean isVivoLayout) {
        stopped = false;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The task is built only when none exists, so it keeps the message and layout flag of the
        // call that created it until stopGuide clears it.
        if (showGuideTask == null) {
            showGuideTask = new Runnable() {
                @Override
                public void run() {
                    if (!ToastHelper.stopped) {
                        showGuideToast(message, isVivoLayout);
                        // 5050 ms is just over the 5000 ms throttle in showGuideToast: shows at
                        // 1600 ms and 6650 ms differ by 5050, so each repeat is displayed rather
                        // than skipped.
                        handler.postDelayed(showGuideTask, 5050);
                    }
                }
            };
        }

        if(dismissTask == null) {
            dismissTask = new Runnable() {
                @Override
                public void run() {
                    stopGuide();
                }
            };
        }
        handler.postDelayed(showGuideTask, 1600);
        handler.postDelayed(dismissTask, 60000);
    }
    private static boolean guideReady;
    private static boolean guideDismissed;

    public static void reset(){
        guideReady = false;
        guideDismissed = false;
    }

    /**
     * Picks one of three text templates from RomUtils2 checks, joining decoded fragments with
     * permission labels and an app string resource, then posts the parsed HTML to the shared guide
     * toast 1.6 s later.
     */
    public static void showHtmlGuide(boolean byResume) {
        if (stopped) return;

        if (byResume) guideReady = true;
        // guideReady becomes true only through a call with byResume true, so earlier calls with
        // false show nothing; once markGuideDismissed runs, nothing shows until reset.
        if (!guideReady || guideDismissed) return;
        String content = "";
        if (RomUtils2.matchesRom(RomUtils2.displayMatchKey)) {
            content = StringDecoder.decode("") + AdLoadStats.getPermissionLabel(RomMatchManager.getInstance().getPermissionCode()) + StringDecoder.decode("") + AdLoadStats.getPermissionLabel(RomMatchManager.getInstance().getPermissionCode()) + StringDecoder.decode("")
                    + RomMatchManager.getInstance().getAppContext().getResources().getString(R.string.app_name)
                    + StringDecoder.decode("");
        } else {
            if (RomUtils2.isPrimaryRom() && RomUtils2.isRomAndroidOreo()) {
                content =
                        StringDecoder.decode("") + AdLoadStats.getPermissionLabel(RomMatchManager.getInstance().getPermissionCode()) + StringDecoder.decode("") + AdLoadStats.getPermissionLabel(RomMatchManager.getInstance().getPermissionCode()) + StringDecoder.decode("")
                                + RomMatchManager.getInstance().getAppContext().getResources().getString(R.string.accessibility_name) + StringDecoder.decode("")
                                + AdLoadStats.getPermissionLabel(RomMatchManager.getInstance().getPermissionCode()) + StringDecoder.decode("");
            } else {
                content =
                        StringDecoder.decode("") + AdLoadStats.getPermissionLabel(RomMatchManager.getInstance().getPermissionCode()) + StringDecoder.decode("") + AdLoadStats.getPermissionLabel(RomMatchManager.getInstance().getPermissionCode()) + StringDecoder.decode("")
                                + RomMatchManager.getInstance().getAppContext().getResources().getString(R.string.app_name) + StringDecoder.decode("");
            }
        }

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        final String html = content;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String fromHtml = html;
                // Html.fromHtml turns the markup into styled text; this path always uses the
                // non-vivo layout.
                ToastHelper.showGuideMessage(Html.fromHtml(fromHtml));
            }
        }, 1600);
    }

    /**
     * Clearing the task fields makes the next scheduleGuide build new Runnables with its own
     * message; setting stopped also blocks showHtmlGuide and showSyncToast.
     */
    public static void stopGuide() {
        if(handler != null && showGuideTask != null) {
            handler.removeCallbacks(dismissTask);
            handler.removeCallbacks(showGuideTask);
        }
        dismissTask = null;
        handler = null;
        showGuideTask = null;
        stopped = true;
    }

    public static void markGuideDismissed() {
        guideDismissed = true;
    }

    /**
     * Throttled to one display per 5 seconds; a message equal to a decoded marker string toggles
     * the view's guide group instead of updating the permission name and layout flag.
     */
    public static void showGuideToast(CharSequence message, boolean isVivoLayout) {
        if(toast == null) return;

        if(stopped)
            return;

        long now = System.currentTimeMillis();
        if (now - lastShowTime > 5 * 1000) {
            lastShowTime = now;
            if(StringDecoder.decode("").equals(message.toString())){
                ((GuideToastView)toast.getView()).toggleGuideGroup();
            }else {
                ((GuideToastView)toast.getView()).setPermissionName(message);
                ((GuideToastView)toast.getView()).setVivoLayout(isVivoLayout);
            }
            toast.setGravity(Gravity.TOP, 0, AdLoadStats.dpToPx(140));
            toast.show();
        }
    }

    /**
     * Inflation and all Toast work are posted to the main thread, so this can be called from any
     * thread.
     */
    public static void showAutoPermissionToast() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                if (RomMatchManager.getInstance().getAppContext() == null)
                    return;
                LayoutInflater inflate = LayoutInflater.from(RomMatchManager.getInstance().getAppContext());

                View view = null;

                // Permission codes 1 to 9 select styled layouts, with 6 reusing style 5 and 8
                // reusing style 7; any other code falls back to the plain layout.
                switch (RomMatchManager.getInstance().getPermissionCode()) {
                    case 1:
                        view = inflate.inflate(R.layout.toast_auto_permissioning_style1, null);
                        break;
                    case 2:
                        view = inflate.inflate(R.layout.toast_auto_permissioning_style2, null);
                        break;
                    case 3:
                        view = inflate.inflate(R.layout.toast_auto_permissioning_style3, null);
                        break;
                    case 4:
                        view = inflate.inflate(R.layout.toast_auto_permissioning_style4, null);
                        break;
                    case 5:
                        view = inflate.inflate(R.layout.toast_auto_permissioning_style5, null);
                        break;
                    case 6:
                        view = inflate.inflate(R.layout.toast_auto_permissioning_style5, null);
                        break;
                    case 7:
                        view = inflate.inflate(R.layout.toast_auto_permissioning_style7, null);
                        break;
                    case 8:
                        view = inflate.inflate(R.layout.toast_auto_permissioning_style7, null);
                        break;
                     case 9:
                        view = inflate.inflate(R.layout.toast_auto_permissioning_style9, null);
                        break;
                    default:
                        view = inflate.inflate(R.layout.toast_auto_permissioning, null);
                        break;
                }

                // The root is sized to the display's full width and to 100 pixels more than its
                // height, both taken in pixels from the display metrics.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(RomMatchManager.getInstance().getAppContext().getResources().getDisplayMetrics().widthPixels,
                        RomMatchManager.getInstance().getAppContext().getResources().getDisplayMetrics().heightPixels + 100);
                view.findViewById(R.id.root).setLayoutParams(layoutParams);
                view.requestLayout();
                Toast toastGuide = new Toast(RomMatchManager.getInstance().getAppContext());
                toastGuide.setGravity(Gravity.CENTER, 0, (0));
                toastGuide.setDuration(Toast.LENGTH_LONG);
                toastGuide.setView(view);
                if (ToastHelper.toast != null) {
                    ToastHelper.toast.cancel();
                }
                toastGuide.show();
            }
        });

    }


    /**
     * Forwards to showGuideToast with the non-vivo layout, so the same 5-second throttle and
     * stopped check apply.
     */
    public static void showGuideMessage(CharSequence message) {
        if(toast == null) return;
        showGuideToast(message, false);
    }
}
