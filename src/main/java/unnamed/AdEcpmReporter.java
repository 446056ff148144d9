/*
 * Implements the ad-load listener so that, for ad sources of position type 6 or 4, the source's
 * eCPM goes to the shared EcpmRecorder with an EcpmCallback that wraps the source and the caller's
 * result callback. The other members do nothing useful: getPendingCount always returns 7 and
 * addCallback drops the callback it is given.
 */
package unnamed;

import android.os.Build;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdEcpmReporter implements AdLoadListener {
    private static final String LOG_TAG = com.quavafen.callshow.StringDecoder.decode("");

    @Override
    public int getPendingCount() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 7;
    }

    @Override
    public void addCallback(AdLoadListener.ResultCallback callback) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void loadAd(AdLoader adSource, AdLoadListener.ResultCallback callback) {
        // A null source returns early, so nothing is recorded and the callback is never wrapped or
        // used.
        if (adSource == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        int positionType = adSource.getPositionType();
        // Only these two position types are reported; for any other type the callback is not
        // invoked here.
        if (positionType == 6 || positionType == 4) {
            EcpmRecorder.getInstance().notifyEcpm(adSource.getEcpm(), new EcpmCallback(adSource, callback));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
