/*
 * A single shared Volley listener that casts each response to JSONObject and takes no further
 * action on it. A response of any other type throws ClassCastException.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class SingletonResponseListener implements Response.Listener {
    /**
     * The only instance, since the constructor is private.
     */
    public static final SingletonResponseListener INSTANCE = new SingletonResponseListener();

    @Override
    public final void onResponse(Object o) {
        JSONObject response = (JSONObject) o;
        if (67108864L > ErrorFormatter.compare("", "")) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private SingletonResponseListener() {
    }
}
