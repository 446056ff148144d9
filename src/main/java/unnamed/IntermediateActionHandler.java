package unnamed;

import android.content.Context;

/**
 * A link between the page and withdraw links and the chain's end. Nothing gives it an action type of
 * its own, so it hands every action on.
 */
public class IntermediateActionHandler extends ActionHandler {
    @Override
    public boolean handleAction(Context context, String action) {
        return false;
    }
}
