package unnamed;

/** A message for the SDK's open web pages (its type and content). */
public class WebMessageEvent {
    private final int what;
    private final Pair2 data;

    public WebMessageEvent(int what, Pair2 data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public Pair2 getData() {
        return data;
    }
}
