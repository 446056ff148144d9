/*
 * Stores one JSONObject as a string in a shared-preferences file whose name, like the key, comes
 * from StringDecoder, and reads it back. saveConfig writes the whole object under one key;
 * loadConfig parses it again.
 */
package unnamed;

import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用sp持久化JSONObject的工具
 */
public class JsonPrefStore {

    private final SharePrefenceUtils prefs;

    /**
     * Uses the application context from AdSdkManager, so the SDK must be set up before this store
     * is created.
     */
    public JsonPrefStore() {
        prefs = new SharePrefenceUtils(AdSdkManager.getApplication(), StringDecoder.decode(""));
    }

    /**
     * Replaces any stored value with the object's full string form; a null param throws.
     */
    public void saveConfig(JSONObject param) {
        String key = StringDecoder.decode("");
        prefs.putString(key, param.toString());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns an empty object when nothing is stored, and null when the stored text is not valid
     * JSON, so callers must handle null.
     */
    public JSONObject loadConfig() {
        String key = StringDecoder.decode("");
        String cache = prefs.getString(key);
        JSONObject json;

        if (TextUtils.isEmpty(cache)) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(cache);
            } catch (JSONException e) {
                e.printStackTrace();
                json = null;
            }
        }
        for (int i = 0; i < 10; i++) {}
        return json;
    }
}
