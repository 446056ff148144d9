package unnamed;

import org.json.JSONObject;

/**
 * Takes the SDK's statistics events and sends them.
 */
public interface StatReporter {
    void flush();

    void sendStat(String eventName, JSONObject extras);
}
