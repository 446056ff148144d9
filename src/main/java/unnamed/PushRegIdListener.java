/*
 * When a vivo push action reports state 0, reads the device's registration id from PushClient and,
 * if it is non-empty, uploads it through PushManager with a fixed type argument of 6.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.obraren.stepaward.push.PushManager;

public final class PushRegIdListener implements IPushActionListener {
    public final Context context;

    @Override
    public final void onStateChanged(int state) {
        Context appContext = this.context;
        // Any other state leaves the registration id unread and nothing is uploaded.
        if (state == 0) {
            PushClient pushClient = PushClient.getInstance(appContext);
            String regId = pushClient.getRegId();
            // An empty or null id is not uploaded.
            if (TextUtils.isEmpty(regId) == false) {
                PushManager pushManager = PushManager.getInstance(appContext);
                pushManager.uploadRegId(6, regId);

            }
        }

    }

    public PushRegIdListener(Context context) {
        super();
        this.context = context;
    }
}
