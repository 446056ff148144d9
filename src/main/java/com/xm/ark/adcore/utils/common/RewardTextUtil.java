/*
 * Resolves a reward-unit word once and caches it in a static field, then replaces every match of a
 * decoded regex placeholder in a TextView's text with that word. The unit comes from the scene ad
 * parameters when they supply one, otherwise from a product-id check against a decoded constant,
 * otherwise from a decoded default.
 */
package com.xm.ark.adcore.utils.common;

import android.text.TextUtils;
import android.widget.TextView;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;

public class RewardTextUtil {
    public static final String placeholderPattern = StringDecoder.decode("");
    public static String cachedRewardUnit;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static String getRewardUnit() {
        // Any non-empty cached value is returned, so later changes to the scene parameters are not
        // picked up; an empty result is worked out again on each call.
        if (!TextUtils.isEmpty(cachedRewardUnit)) {
            return cachedRewardUnit;
        }
        String prdId = AdSdkManager.getPrdid();
        String rewardUnit = StringDecoder.decode("");
        String sceneRewardUnit = AdSdkManager.getSceneAdParams()!=null?AdSdkManager.getSceneAdParams().getRewardUnit():"";
        if (!TextUtils.isEmpty(sceneRewardUnit)) {
            rewardUnit = sceneRewardUnit;
        } else {
            if (StringDecoder.decode("").equals(prdId)) {
                rewardUnit = StringDecoder.decode("");
            }
        }

        cachedRewardUnit = rewardUnit;
        return rewardUnit;
    }

    public static void replacePlaceholders(TextView textView) {
        if (textView == null) {
            return ;
        }
        CharSequence rawText = textView.getText();
        // Only plain String text is rewritten; styled text that is not a String stays as it is.
        if (rawText instanceof String) {
            textView.setText(((String) rawText).replaceAll(placeholderPattern, getRewardUnit()));
        }
    }
}
