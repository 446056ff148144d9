/*
 * Receives callbacks from the permission repair flow and mirrors each step into
 * PermissionListFragment: its permission monitor, its list adapter and the progress shown by the
 * hosting PermissionListActivity. The fragment is reached through the listener given to
 * setListListener, which must be a PermissionListListener because the callbacks cast it. With no
 * listener set, the only effect of any callback is the RomMatchManager disable in onPageFailed.
 * Pending permissions are passed on as 2, granted as 1 and denied as 0, while list items get 1 or
 * 3. onRepairFinished closes the flow, stops monitoring and reports a JSON summary through
 * AdLoadStats.
 */
package com.test.rommatch.fragment;

import android.os.Build;
import android.view.View;

import com.imusic.ringshow.accessibilitysuper.ui.PermissionRepairUi;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.LaunchCounter;
import com.test.rommatch.util.RomMatchManager;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoadStats;
import unnamed.PermissionResult;
import unnamed.RomSupportChecker;

public class PermissionEventListener implements PermissionRepairUi {
    /**
     * Notified only by disable(); set through setCallback.
     */
    private PermissionRepairUi.Callback callback = null;
    /**
     * Link back to the fragment; stays null until setListListener runs.
     */
    private PermissionRepairUi.Listener listListener = null;

    @Override
    public void onPageFailed(int i) {
        // Switches RomMatchManager off even when no listener is attached.
        RomMatchManager.setEnabled(false);
        if (this.listListener != null) {
            Objects.requireNonNull((PermissionListListener) this.listListener);
        }
    }

    @Override
    public void onPageOpened(int i) {
        if (this.listListener != null) {
            Objects.requireNonNull((PermissionListListener) this.listListener);
        }
    }

    @Override
    public void onPermissionPending(PermissionResult permissionResult) {
        if (this.listListener != null) {
            PermissionListListener listener = (PermissionListListener) this.listListener;
            // State 2 marks the permission as waiting in the fragment's monitor.
            listener.fragment.permissionMonitor.updatePermissionState(permissionResult.getPermissionCode(), 2);
            // The cast below requires the fragment to be hosted by PermissionListActivity; any
            // other host throws ClassCastException.
            if (listener.fragment.getActivity() != null) {
                ((PermissionListActivity) listener.fragment.getActivity()).updateProgress(permissionResult.getPermissionCode(), 2);
            }
        }
    }

    @Override
    public void onPermissionResult(PermissionResult permissionResult, boolean z, int i) {
        if (this.listListener != null) {
            PermissionListListener listener = (PermissionListListener) this.listListener;
            Objects.requireNonNull(listener);
            // A null result is ignored entirely, so pendingStep does not advance.
            if (permissionResult != null) {
                StringDecoder.decode("");
                Objects.requireNonNull(listener.fragment.permissionMonitor);
                // The hint is shown only when both the device and the ROM are reported as
                // supported, and before any state is updated.
                if (RomSupportChecker.isDeviceSupported() && RomSupportChecker.isRomSupported()) {
                    listener.fragment.showHintIfNotRepairing();
                }
                // Example: a granted result (z true) writes 1 here and to the activity progress,
                // and the list item below gets 1; a refused result writes 0 here and 3 to the
                // item.
                listener.fragment.permissionMonitor.updatePermissionState(permissionResult.getPermissionCode(), z ? 1 : 0);
                if (listener.fragment.getActivity() != null) {
                    ((PermissionListActivity) listener.fragment.getActivity()).updateProgress(permissionResult.getPermissionCode(), z ? 1 : 0);
                }
                int indexOfPermission = PermissionListFragment.indexOfPermission(listener.fragment, permissionResult.getPermissionCode());
                // -1 means the code is not in the fragment's list, so no item is changed or
                // redrawn.
                if (indexOfPermission != -1) {
                    ((AutoPermission) listener.fragment.permissions.get(indexOfPermission)).setState(!z ? 3 : 1);
                    listener.fragment.adapter.notifyItemChanged(indexOfPermission);
                }
                int indexFromCode = AdLoadStats.getEventCount(permissionResult.getPermissionCode());
                // A count of 0 for this permission code skips the stats record.
                if (indexFromCode != 0) {
                    AdLoadStats.recordEvent(StringDecoder.decode(""), indexFromCode, z);
                }
                // Counts every non-null result, granted or not.
                listener.fragment.pendingStep++;
            }
        }
    }

    @Override
    public void onRepairFinished(boolean z) {
        if (this.listListener != null) {
            PermissionListListener listener = (PermissionListListener) this.listListener;
            // Runs before the result is set and before the monitor is stopped.
            listener.fragment.stopMonitorIfIdle();
            listener.fragment.setResultAndFinish(true);
            listener.fragment.permissionMonitor.stop();
            boolean areAllPermissionsGranted = AutoPermissionManager.areAllPermissionsGranted();
            JSONObject jSONObject = new JSONObject();
            // All fields are added inside one try; if a put throws, the later fields are missing
            // but the partial object is still reported below.
            try {
                jSONObject.put(StringDecoder.decode(""), areAllPermissionsGranted);
                jSONObject.put(StringDecoder.decode(""), false);
                jSONObject.put(StringDecoder.decode(""), LaunchCounter.getCount());
                jSONObject.put(StringDecoder.decode(""), Build.MODEL);
                jSONObject.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
                String targetPackage = RomMatchManager.getInstance().getTargetPackage();
                // Without a target package the flag is false and the package field holds an empty
                // string, so both keys are present either way.
                if (targetPackage != null) {
                    jSONObject.put(StringDecoder.decode(""), true);
                    jSONObject.put(StringDecoder.decode(""), targetPackage);
                } else {
                    jSONObject.put(StringDecoder.decode(""), false);
                    jSONObject.put(StringDecoder.decode(""), "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdLoadStats.reportEvent(StringDecoder.decode(""), jSONObject);
            // Cleared last, after the report has been handed to AdLoadStats.
            listener.fragment.waitingForSettings = false;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onViewReady(View view) {
    }

    /**
     * Turns RomMatchManager off first, then notifies the callback if one is set.
     */
    public void disable() {
        RomMatchManager.setEnabled(false);
        if (this.callback != null) {
            this.callback.onDisabled();
        }
    }

    @Override
    public void setCallback(PermissionRepairUi.Callback callback) {
        this.callback = callback;
    }

    public void setListListener(PermissionRepairUi.Listener listListener) {
        this.listListener = listListener;
    }
}
