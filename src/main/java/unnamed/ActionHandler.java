package unnamed;

import android.content.Context;

/**
 * One link of the launch chain: it opens what a launch protocol (a JSON action) names, or hands the action on to
 * the next link.
 */
public abstract class ActionHandler {
    private ActionHandler next;

    public void setNext(ActionHandler next) {
        this.next = next;
    }

    /** Opens what the action names; false when this link does not take it. */
    public abstract boolean handleAction(Context context, String action);

    public boolean handle(Context context, String action) {
        return handleAction(context, action) || next != null && next.handle(context, action);
    }
}
