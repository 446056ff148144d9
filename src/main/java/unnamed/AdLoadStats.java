package unnamed;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared helpers of the app and its SDK.
 */
public final class AdLoadStats {
    /** id of the channel entry in the APK signing block */
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long SIGNING_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long SIGNING_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private AdLoadStats() {
    }

    public static SharePrefenceUtils getPrefs(String name) {
        return new SharePrefenceUtils(Utils.getApp(), name);
    }

    /**
     * The key-value pairs of the channel entry in the APK's signing block, or null when the file has
     * none (or is no APK).
     */
    public static Map<String, String> readChannelMap(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirectory = findCentralDirectoryOffset(file);
            if (centralDirectory < 32) {
                return null;
            }
            ByteBuffer footer = read(file, centralDirectory - 24, 24);
            long blockSize = footer.getLong(0);
            if (footer.getLong(8) != SIGNING_BLOCK_MAGIC_LO || footer.getLong(16) != SIGNING_BLOCK_MAGIC_HI
                    || blockSize < 24 || blockSize > centralDirectory - 8) {
                return null;
            }
            ByteBuffer pairs = read(file, centralDirectory - blockSize, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                int id = pairs.getInt();
                if (length < 4 || length - 4 > pairs.remaining()) {
                    return null;
                }
                byte[] value = new byte[(int) (length - 4)];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    Map<String, String> map = new HashMap<>();
                    for (Map.Entry<String, Object> entry : JSON.parseObject(new String(value, StandardCharsets.UTF_8)).entrySet()) {
                        map.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                    return map;
                }
            }
        } catch (IOException | RuntimeException notAnApk) {
            return null;
        }
        return null;
    }

    private static long findCentralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        int window = (int) Math.min(length, 0xFFFF + 22);
        ByteBuffer tail = read(file, length - window, window);
        for (int i = window - 22; i >= 0; i--) {
            if (tail.getInt(i) == 0x06054b50) {
                return tail.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
