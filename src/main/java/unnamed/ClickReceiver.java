package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xm.ark.base.utils.device.AppUtils;

/** The system download's "complete" broadcast: the downloaded APK is handed to the installer. */
class ClickReceiver extends BroadcastReceiver {
    final DownloadHelper owner;

    ClickReceiver(DownloadHelper helper) {
        owner = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        DownloadManager manager = DownloadHelper.getDownloadManager(owner);
        Uri apk = manager == null ? null : manager.getUriForDownloadedFile(id);
        if (apk != null) {
            AppUtils.startActivitySafely(context, new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(apk, manager.getMimeTypeForDownloadedFile(id))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }
}
