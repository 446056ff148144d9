/*
 * Persists a single timestamp through SharePrefenceUtils and keeps a copy in memory. setLastTime
 * writes both storage and the copy. getLastTime returns the copy, re-reading storage whenever the
 * copy is more than 30 seconds behind the current clock.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class LastTimeStore {


    private final SharePrefenceUtils prefs;
    /**
     * Starting at 0 makes the first getLastTime always read storage.
     */
    private long lastTime = 0;


    public LastTimeStore() {
        prefs = new SharePrefenceUtils(AdSdkManager.getApplication(), StringDecoder.decode(""));
    }


    public void setLastTime(long time) {
        prefs.putLong(StringDecoder.decode(""), time);
        this.lastTime = time;
        for (int i = 0; i < 10; i++) {}
    }

    public long getLastTime() {
        // Re-read the stored value at most every 30 seconds
        if (System.currentTimeMillis() - this.lastTime > 30000) {
            // The check compares the stored time itself with now, so a value set 10 s ago comes
            // from memory, while one set 40 s ago is re-read on every call.
            this.lastTime = prefs.getLong(StringDecoder.decode(""));
        }
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.lastTime;
    }
}
