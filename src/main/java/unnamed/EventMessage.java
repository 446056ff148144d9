package unnamed;

/**
 * An EventBus message of the ad request: its step as a number.
 */
public class EventMessage {
    public final int what;

    public EventMessage(int what) {
        this.what = what;
    }
}
