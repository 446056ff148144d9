package com.obraren.tool.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows why the app asks for permissions, asks for them and hands the result to the caller's callback.
 */
public class PermissionGuideActivity extends Activity {
    public static final int REQUEST_CODE = 1001;
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static PermissionCallback pendingCallback;

    public interface PermissionCallback {
        void onResult(boolean hasPermission, List<String> granted, List<String> denied);
    }

    public static void start(Activity activity, String message, PermissionCallback callback, ArrayList<String> permissions) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, PermissionGuideActivity.class)
                .putExtra(EXTRA_MESSAGE, message)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, permissions));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, getIntent().getStringExtra(EXTRA_MESSAGE), Toast.LENGTH_LONG).show();
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (permissions.length == 0) {
            denied.addAll(getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS));
        }
        PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onResult(denied.isEmpty(), granted, denied);
        }
        finish();
    }
}
