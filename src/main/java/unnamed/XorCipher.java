/*
 * Applies a repeating-key XOR to a byte array in place. The same array is modified and returned,
 * so applying the same key a second time restores the input.
 */
package unnamed;

public final class XorCipher {
    public static byte[] xorBytes(byte[] data, String key) {
        int dataLength = data.length;
        int keyLength = key.length();
        int dataIndex = 0;
        int keyIndex = 0;
        while (dataIndex < dataLength) {
            // Wraps the key around: with a key of length 3, data bytes 0 to 4 use key chars 0, 1,
            // 2, 0, 1.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            // Only the low 8 bits of each key char affect the result, because of the byte cast.
            data[dataIndex] = ((byte) (data[dataIndex] ^ key.charAt(keyIndex)));
            dataIndex++;
            keyIndex++;
        }
        return data;
    }
}
