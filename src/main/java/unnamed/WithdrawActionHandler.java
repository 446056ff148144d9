/*
 * Handles an action whose argument is a JSON string. When one field equals a fixed value, it opens
 * the withdraw screen through the ISupportService that ModuleService returns, and returns true.
 * Any other input, including text that is not valid JSON, gives false.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class WithdrawActionHandler extends ActionHandler {

    @Override
    public boolean handleAction(Context context, String valueKey) {
        try {
            // Invalid JSON throws JSONException, which is caught below, so the method falls
            // through to false.
            JSONObject jsonObject = new JSONObject(valueKey);
            // optString returns an empty string for a missing key, and the isEmpty check rejects
            // it.
            String key = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(key) && key.equals(StringDecoder.decode(""))) {
                ModuleService.getService(ISupportService.class).launchWithdrawActivity(context);

                long currentTimeMillis = System.currentTimeMillis();

                if (currentTimeMillis < 1024 * 64 * 1024) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                return true;
            }

        } catch (Exception e) {
            // An exception thrown while launching is also caught here, so the method returns
            // false.
            e.printStackTrace();
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return false;
    }

}
