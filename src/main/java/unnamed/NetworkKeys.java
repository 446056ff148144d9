/*
 * Maps the current network type reported by NetworkUtils to a decoded key string. The switch works
 * on the enum's ordinal, so the mapping follows that enum's declaration order. Any ordinal without
 * its own case gets the default key.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.NetworkUtils;
import com.quavafen.callshow.StringDecoder;

public class NetworkKeys {

    public static String getNetworkKey(Context context) {
        String retValue;
        // Selecting by ordinal rather than by constant means that reordering or adding constants
        // in the library enum changes which key each network type receives.
        switch (NetworkUtils.getNetworkType().ordinal()) {
            case 0:
                retValue =  StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                break;
            case 1:
                retValue =  StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                break;
            case 3:
                retValue =  StringDecoder.decode("");
                for (int i = 0; i < 10; ++i) {
                    ;
                }
                break;
            case 4:
                retValue =  StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                break;
            case 5:
                retValue =  StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                break;
            case 6:
                retValue =  StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                break;
            case 7:
                retValue =  StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                break;
            // Covers ordinal 2 and any ordinal above 7.
            default:
                retValue =  StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
        }
        return retValue;
    }
}
