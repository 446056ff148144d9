/*
 * Routes a launch link: dispatchLaunch reads optional settings from a JSON object inside the link,
 * then offers the link to two methods found by reflection and last to LaunchDispatcher, stopping
 * once one returns true. A lookup that fails in the static block leaves its field null and that
 * step is skipped.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.statistics.AdStatsReporter;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class LaunchUtils {

    public static final int DEFAULT_FLAG = 0;

    private static Method handleMethod;

    private static Method fallbackMethod;

    /**
     * An empty or null launchData adds no extras at all, not even the channel; the channel is
     * added only when it is also non-empty.
     */
    public static void putLaunchExtras(Intent intent, String launchData,
                                       String newsChannel) {
        if (TextUtils.isEmpty(launchData)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        intent.putExtra(StringDecoder.decode(""), launchData);
        if (!TextUtils.isEmpty(newsChannel)) {
            intent.putExtra(StringDecoder.decode(""), newsChannel);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public static void dispatchLaunch(Context context,String link){
        try {
            // A link that is not JSON throws here and one that lacks this object yields null, so
            // the settings are skipped without stopping the handler steps below.
            JSONObject o = new JSONObject(link).optJSONObject(StringDecoder.decode(""));
            if(o!=null){
                String newsChannel = o.optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(newsChannel)) {
                    AdSdkManager.setPendingChannel(newsChannel);
                }

                String statsExtra = o.optString(StringDecoder.decode(""));
                // optString yields an empty string when the key is absent, so an empty string is
                // passed on in that case.
                AdStatsReporter.setPendingExtra(statsExtra);

                boolean autoLaunch =
                        o.optBoolean(StringDecoder.decode(""), false);
                if(autoLaunch && AdSdkManager.getSceneAdParams() != null
                        && AdSdkManager.getSceneAdParams().getMainActivityClass() != null){
                    Intent intent = new Intent(context, AdSdkManager.getSceneAdParams().getMainActivityClass());
                    // The flag lets the activity start from a context that is not an Activity,
                    // such as an application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }

        boolean handled = false;
        try {
            if(handleMethod != null){
                // The receiver is null, so the method must be static; an exception or null result
                // leaves handled false.
                handled = (boolean) handleMethod.invoke(null, context, link);
            }
        } catch (Exception e) {
        }

        if(!handled){
            try{
                if(fallbackMethod != null){
                    handled = (boolean) fallbackMethod.invoke(null, context, link);
                }
            }catch (Exception e){
            }
        }

        if(!handled) {
            LaunchDispatcher.launch(context,link);
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    static {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            handleMethod = clazz.getMethod(StringDecoder.decode(""), Context.class, String.class);
        }catch (Exception e){
        }

        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            fallbackMethod = clazz.getMethod(StringDecoder.decode(""),Context.class, String.class);
        }catch (Exception e){
        }
    }
}
