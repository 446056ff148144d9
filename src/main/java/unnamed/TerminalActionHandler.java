package unnamed;

import android.content.Context;
import android.util.Log;

/** The chain's end: an action that no link takes is logged and left. */
public class TerminalActionHandler extends ActionHandler {
    @Override
    public boolean handleAction(Context context, String action) {
        Log.w("TerminalActionHandler", "no handler for launch action " + action);
        return false;
    }
}
