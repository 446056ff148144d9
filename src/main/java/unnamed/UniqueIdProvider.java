/*
 * Builds an identifier once and caches it in a static field, so later calls return the same string
 * without touching RouterManager. With a non-empty OAuth id the result is that id followed by the
 * channel; otherwise it is the product id placed between two decoded strings.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.router.RouterManager;

public class UniqueIdProvider {

    /**
     * Shared by all callers; an empty value counts as not cached, so the id is rebuilt on the next
     * call.
     */
    private static String cachedId;

    public static String getUniqueId(Context context) {
        if (!TextUtils.isEmpty(cachedId)) {
            for (int i = 0; i < 10; i++) {}
            return cachedId;
        }
        // The OAuth id alone decides which format is used; context is needed only for the channel
        // lookup.
        String oauthId = RouterManager.getInstance().getConfigService().getOauthId();
        String retId;
        if (TextUtils.isEmpty(oauthId)) {
            retId = StringDecoder.decode("HAUDBgNn") + RouterManager.getInstance().getProductService().getPrdId() + StringDecoder.decode("cg==");
        } else {
            retId = ErrorFormatter.newBuilder(oauthId)
                    .append(ChannelResolver.getChannel(context))
                    .toString();
        }
        cachedId = retId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return retId;
    }
}
