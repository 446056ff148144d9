/*
 * Listens, on behalf of a DownloadHelper, for a broadcast whose action equals a decoded string. If
 * the broadcast's package is one the helper is waiting for, it launches that app, removes the
 * package from the helper's pending set and then asks the helper to release itself when idle.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.base.utils.device.AppUtils;

class PackageInstallReceiver extends BroadcastReceiver {

    final DownloadHelper owner;

    PackageInstallReceiver(DownloadHelper helper) {
        owner = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            // For a package broadcast the data URI has the form package:<name>, so its
            // scheme-specific part is the package name.
            final String pkgName = intent.getData().getSchemeSpecificPart();
            if (DownloadHelper.getPendingKeys(owner).contains(pkgName)) {
                AppUtils.launchApp(context, pkgName);
                DownloadHelper.getPendingKeys(owner).remove(pkgName);
                DownloadHelper.releaseIfIdle(owner);
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
