/*
 * Turns a stored string back into text. It converts the string to bytes, runs ByteCipher over them
 * with a fixed key, and reads the same array as UTF-8. If UTF-8 is unsupported, it repeats the
 * steps with the platform default charset.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class LookupStrings {

    /**
     * 按需解密
     */
    public static String decodeString(String string) {
        String ret;
        try {
            byte[] source = MmkvProvider.toBytes(string, 2);
            ByteCipher.decrypt(source, "1480037673");
            ret = new String(source, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            byte[] source = MmkvProvider.toBytes(string, 2);
            ByteCipher.decrypt(source, "1480037673");
            ret = new String(source);
        }
        return ret;
    }
}
