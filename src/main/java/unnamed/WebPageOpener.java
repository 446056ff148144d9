/*
 * Parses an action JSON string and, when its link type matches and it carries a nested object,
 * opens an in-app web page. Each field of the nested object is copied into an Intent extra, with
 * boolean defaults per field, plus an ad path key from the position id and scene name and code,
 * and launch extras. Style 1 selects CommonWebViewStyle1Activity with two more extras set false;
 * any other style selects CommonWebViewActivity. Returns true after startActivity, and false when
 * the action doesn't match or an exception occurs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.adcore.web.CommonWebViewStyle1Activity;
import com.xm.ark.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class WebPageOpener extends ActionHandler {

    @Override
    public boolean handleAction(Context context, String action) {
        JSONObject jsonObject;
        String positionId;
        String sceneName;
        String sceneCode;
        // Any exception, such as malformed JSON or a failed startActivity, is caught and printed,
        // and the method falls through to return false.
        try {
            jsonObject = new JSONObject(action);
            String linkType = jsonObject.optString(StringDecoder.decode(""));
            JSONObject local = jsonObject.optJSONObject(StringDecoder.decode(""));
            // All three conditions must hold; an empty link type, a different type or a missing
            // nested object skips the launch and yields false.
            if (!TextUtils.isEmpty(linkType) && linkType.equals(StringDecoder.decode("")) && null != local) {
                // optInt gives 0 for a missing key, which selects CommonWebViewActivity below.
                int style = local.optInt(StringDecoder.decode(""));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), style);
                intent.putExtra(StringDecoder.decode(""), local.optString(StringDecoder.decode("")));
                positionId = local.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), positionId);

                // optBoolean with a default means a missing key yields the shown true or false
                // instead of throwing.
                intent.putExtra(StringDecoder.decode(""), local.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), local.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), local.optBoolean(StringDecoder.decode(""), false));

                intent.putExtra(StringDecoder.decode(""), local.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), local.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), local.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), local.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), local.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), local.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), local.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), local.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), local.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), local.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), local.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), local.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), local.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), local.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), local.optBoolean(StringDecoder.decode(""), true));
                sceneName = local.optString(StringDecoder.decode(""));
                sceneCode = local.optString(StringDecoder.decode(""));

                intent.putExtra(StringDecoder.decode(""), sceneName);
                intent.putExtra(StringDecoder.decode(""), sceneCode);
                // One key joins positionId with a SceneAdPath of the scene name and code read just
                // above, so both must be read before this line.
                intent.putExtra(StringDecoder.decode(""),
                        AdCacheUtil.buildAdPathKey(positionId, new SceneAdPath(sceneName, sceneCode)));

                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity;
                // without it Android throws for non-Activity contexts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // No default here, so a missing key gives false.
                intent.putExtra(StringDecoder.decode(""), local.optBoolean(StringDecoder.decode("")));
                int defaultFlag = LaunchUtils.DEFAULT_FLAG;
                intent.putExtra(StringDecoder.decode(""), local.optString(StringDecoder.decode("")));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                // Launch extras are added for positionId once all other extras are in place.
                LaunchUtils.putLaunchExtras(intent, StringDecoder.decode(""), positionId);
                // Style decides the activity class; style 1 also sets two further extras to false.
                if (style == 1) {
                    intent.setClass(context, CommonWebViewStyle1Activity.class);
                    intent.putExtra(StringDecoder.decode(""), false);
                    intent.putExtra(StringDecoder.decode(""), false);
                } else {
                    intent.setClass(context, CommonWebViewActivity.class);
                }
                context.startActivity(intent);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // True signals the action was handled and the page launched.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }


        return false;
    }
}
