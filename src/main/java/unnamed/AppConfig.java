package unnamed;

import com.quavafen.callmodule.data.model.CallLogEntity;
import com.quavafen.callmodule.util.CallLogger;

/**
 * The call side's config: records each call that the phone-state receiver saw.
 */
public final class AppConfig {

    /** Keeps the call for the call log; state 1 when it was answered, 0 when missed. */
    public void record(String number, boolean missed, long ringStart) {
        CallLogger.add(new CallLogEntity(number, null, ringStart, System.currentTimeMillis(), missed ? 0 : 1));
    }
}
