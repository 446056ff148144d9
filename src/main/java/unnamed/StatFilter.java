package unnamed;

import org.json.JSONObject;

/**
 * Catches the statistics events that are not to be sent.
 */
public interface StatFilter {
    boolean accepts(String eventName, JSONObject extras);
}
