/*
 * Decrypts text with RSAUtils, using a private key decoded once into a static constant when the
 * class loads.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.encode.RSAUtils;

public class RsaHelper {
    private static final String privateKey = StringDecoder.decode("");

    public static String decrypt(String text) {
        String result = RSAUtils.decryptByPrivate(text, privateKey);
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }
}
