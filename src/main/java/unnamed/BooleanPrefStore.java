/*
 * Persists one on/off flag in a SharePrefenceUtils store opened on the ad SDK's Application:
 * setEnabled writes it, and isEnabled reads it back.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class BooleanPrefStore {

    private final SharePrefenceUtils prefs;
    public BooleanPrefStore() {
        prefs = new SharePrefenceUtils(AdSdkManager.getApplication(), StringDecoder.decode(""));
    }

    public void setEnabled(boolean enabled) {
        prefs.putBoolean(StringDecoder.decode(""), enabled);
        for (int i = 0; i < 10; i++) {}
    }

    public boolean isEnabled() {
        // An absent value defaults to true, so the flag reads as enabled until setEnabled(false)
        // has been called.
        boolean returnValue = prefs.getBoolean(StringDecoder.decode(""), true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return returnValue;
    }
}
