/*
 * Exposes a constant STATE, set to 0 once when the class initializes.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;

public class StaticInitHolder {
    public static final int STATE;

    static {
        STATE = 0;
        StringDecoder.decode("");
    }

}
