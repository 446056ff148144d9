package unnamed;

/**
 * The app's launch state.
 */
public final class AppState {
    private static int state;
    private static boolean flag;
    private static String channel = "";
    private static boolean ready;

    private AppState() {
    }

    public static int getState() {
        return state;
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static void setReady(boolean value) {
        ready = value;
    }
}
