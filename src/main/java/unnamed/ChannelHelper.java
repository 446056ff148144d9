/*
 * Resolves the app's distribution channel name through a chain of fallbacks, using static state
 * shared by all callers. A non-empty cached value wins first. Next, when the network is available,
 * a non-empty tertiary value from ConfigFileReader is returned. Otherwise ApkChannelReader is
 * asked, and if it yields nothing, the installed APK's zip entries are scanned for a marker entry
 * whose name carries the channel after a separator. The fixed default is used last.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.channel.library.ApkChannelReader;
import com.obraren.tool.utils.NetworkUtils2;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelHelper {

    /**
     * The last-resort channel, set once in the static initializer and copied into channelCache
     * when every other source is empty.
     */
    private static String defaultChannel;

    /**
     * Once this holds a non-empty value, getChannel returns it immediately. An empty result from
     * ApkChannelReader is also stored here, so it is overwritten by the later fallbacks.
     */
    private static String channelCache;

    /**
     * Null means the APK has not been scanned yet. After a scan it is either the name of the
     * matching entry or an empty string, which prevents repeated scans.
     */
    private static String apkChannelEntry;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        defaultChannel = StringDecoder.decode("");
    }

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channelCache)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return channelCache;
        }

        // The tertiary value is returned without being cached. While channelCache is empty it is
        // therefore re-read on every call that finds the network available.
        if (NetworkUtils2.isAvailable()) {
            String tertiaryChannel = ConfigFileReader.getTertiaryValue();
            if (!TextUtils.isEmpty(tertiaryChannel)) {
                if (67108864L > StringMath.combine("", "")) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return tertiaryChannel;
            }
        }
        channelCache = ApkChannelReader.readChannelName(context);
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (TextUtils.isEmpty(channelCache)) {
            if (apkChannelEntry == null) {
                synchronized (ChannelHelper.class) {
                    // Look for a marker entry inside the installed APK
                    String apkPath = context.getApplicationInfo().sourceDir;
                    String start = StringDecoder.decode("");
                    ZipFile zis = null;
                    try {
                        zis = new ZipFile(apkPath);
                        Enumeration<? extends ZipEntry> entries = zis.entries();
                        while (entries.hasMoreElements()) {
                            String entryName = entries.nextElement().getName();
                            // Later matches overwrite earlier ones, so the last matching entry in
                            // enumeration order is the one kept.
                            if (entryName.startsWith(start)) {
                                apkChannelEntry = entryName;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (zis != null) {
                            try {
                                zis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // This runs in finally, so even after an IOException the field ends up
                        // non-null. That stops later rescans and keeps the split below from
                        // failing.
                        if (apkChannelEntry == null) {
                            apkChannelEntry = "";
                        }
                    }
                }
            }

            // With a limit of 2, everything after the first separator, including any further
            // separators, becomes the channel. A name without the separator, or an empty one,
            // yields a single element and leaves the cache empty.
            String[] channels = apkChannelEntry.split(StringDecoder.decode(""), 2);
            if (channels.length >= 2) {
                channelCache = channels[1];
            }

            // The default is stored in the cache, so later calls return it without repeating this
            // lookup.
            if (TextUtils.isEmpty(channelCache)) {
                channelCache = defaultChannel;
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        String channel = channelCache;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return channel;
    }
}
