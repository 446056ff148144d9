/*
 * Resolves the app's channel name and numeric channel id. It tries, in order, an in-memory cache,
 * then a config override while the network is available, then the channel library's reading of the
 * APK, and finally a scan of the APK's zip entries. Values from the library, the zip scan or the
 * default are kept in static fields for later calls. Override values are returned without being
 * cached. The zip scan records the matched entry name in a shared field that getChannel reuses on
 * later calls.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.channel.library.ApkChannelReader;
import com.obraren.tool.router.RouterManager;
import com.obraren.tool.utils.NetworkUtils2;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 从缓存、渠道库或者apk压缩包中获取渠道号
 */

public class ChannelResolver {

    /**
     * Channel name cached after the first library or APK lookup; once it is non-empty, getChannel
     * returns it at once.
     */
    private static String channelCache;
    /**
     * Channel id kept as a string and parsed on every read; once it is non-empty, getChannelId
     * parses and returns it at once.
     */
    private static String channelIdCache;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Fallback channel, read once from the router config when the class initializes. It is used
     * when neither the library nor the APK entry yields a name.
     */
    private static String defaultChannel =  RouterManager.getInstance()
            .getConfig()
            .getDefaultChannel();

    public static String getChannel(Context context) {

        if (!TextUtils.isEmpty(channelCache)) {
            String cachedChannel = channelCache;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return cachedChannel;
        }

        // The config override is consulted only when the network is available. Its value is
        // returned without filling channelCache, so it is read again on the next call.
        if (NetworkUtils2.isAvailable()) {
            String overrideChannel = ConfigFileReader.getPrimaryValue();
            if (!TextUtils.isEmpty(overrideChannel)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                for (int i = 0; i < 10; ++i) {
                    ;
                }
                return overrideChannel;
            }
        }

        channelCache = ApkChannelReader.readChannelName(context);
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (TextUtils.isEmpty(channelCache)) {
            // Scan the APK only if no earlier call recorded an entry name. findApkEntry leaves an
            // empty string when nothing matches, so the split below never sees null.
            if (apkEntryName == null) { findApkEntry(context); }
            // 条目名中分隔符之后的部分即为渠道号
            String[] parts = apkEntryName.split(StringDecoder.decode(""), 2);
            // With a limit of 2, only the first separator splits, so any later separators stay in
            // the channel. An entry name without a separator, including the empty one, gives a
            // single part, and the channel falls to the default.
            if (parts.length >= 2) { channelCache = parts[1]; }
            if (TextUtils.isEmpty(channelCache)) { channelCache = defaultChannel; }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        String result = channelCache;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Follows the same order as getChannel, but asks the library for an extra-info field instead
     * of the channel name, and every path ends in Integer.parseInt.
     */
    public static int getChannelId(Context context) {

        if (!TextUtils.isEmpty(channelIdCache)) {
            int cachedId = Integer.parseInt(channelIdCache);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return cachedId;
        }

        if (NetworkUtils2.isAvailable()) {
            String overrideId = ConfigFileReader.getSecondaryValue();
            if (!TextUtils.isEmpty(overrideId)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Integer.parseInt throws NumberFormatException if the override is not an integer.
                int parsedId = Integer.parseInt(overrideId);
                for (int i = 0; i < 10; ++i) {
                    ;
                }
                return parsedId;
            }
        }
        // The library value is stored as the cache even when it is empty; the empty check below
        // then supplies the fallback.
        channelIdCache = ApkChannelReader.readExtraInfo(context, StringDecoder.decode(""));
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (TextUtils.isEmpty(channelIdCache)) {
            findApkEntry(context);
            // If the id is still empty, a fixed decoded value is cached. It must parse as an int
            // for the parse below.
            if (TextUtils.isEmpty(channelIdCache)) { channelIdCache = StringDecoder.decode(""); }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // Parsing happens on every call, cached or not, so a non-numeric cached or fallback value
        // throws NumberFormatException.
        int result = Integer.parseInt(channelIdCache);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Name of the last APK zip entry found with the channel prefix. It is null until findApkEntry
     * runs, then a name or an empty string.
     */
    private static String apkEntryName;

    /**
     * Synchronized on the class, so only one scan of the installed APK at sourceDir runs at a
     * time. An IOException is printed and swallowed, keeping whatever match was found before the
     * failure.
     */
    private synchronized static void findApkEntry(Context context) {
        String apkFilePath = context.getApplicationInfo().sourceDir;
        String channelPrefix = StringDecoder.decode("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkFilePath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                // Each matching entry overwrites the previous one, so with several matches the
                // last one in zip order wins.
                if (entryName.startsWith(channelPrefix)) {
                    apkEntryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // This runs in finally, so even a failed open or read leaves a non-null empty name,
            // and getChannel's null check then skips a rescan.
            if (apkEntryName == null) {
                apkEntryName = "";
            }
        }

    }
}
