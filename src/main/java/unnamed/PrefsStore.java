/*
 * Keeps a single string in a SharePrefenceUtils file bound to the application held by
 * AdSdkManager. saveString writes the value and getString reads it back, each under a key that
 * StringDecoder produces.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class PrefsStore {
    private final SharePrefenceUtils prefs;

    public PrefsStore() {
        // The application context is read from AdSdkManager once, here at construction, and the
        // file name also comes from StringDecoder.
        prefs = new SharePrefenceUtils(AdSdkManager.getApplication(), StringDecoder.decode(""));
    }

    public void saveString(String value){
        prefs.putString(StringDecoder.decode(""), value);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
    public String getString(){
        // Returns whatever SharePrefenceUtils gives for the key, and the shown code adds no
        // default of its own.
        String string = prefs.getString(StringDecoder.decode(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return string;
    }
}
