/*
 * Receives HeyTap push service results; when registration succeeds, it stores the register id in
 * PushManager under key 4. The owner argument is not kept, and only the context is retained, to
 * reach PushManager. The other callbacks take no action.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.obraren.stepaward.push.PushManager;

class PushRegisterCallback implements ICallBackResultService {
    final Context context;

    PushRegisterCallback(HeytapPushRegister owner, Context context) {
        this.context = context;
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int nodetifyStatus) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    @Override
    public void onError(int code, String message) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public void onRegister(int responseCode, String registerId) {
        // Only responseCode 0 counts as success; any other code leaves the stored register id
        // unchanged.
        if (responseCode == 0) {
            PushManager.getInstance(context).setRegisterId(4, registerId);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Unregistration results are ignored.
     */
    @Override
    public void onUnRegister(int code) {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Push time results are ignored.
     */
    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
        for (int i = 0; i < 10; i++) {}
    }
}
