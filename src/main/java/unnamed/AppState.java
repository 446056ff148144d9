package unnamed;

/**
 * The app's launch state.
 */
public final class AppState {
    private static int state;
    private static boolean flag;
    private static String channel = "";
    private static boolean ready;
    private static boolean reviewMode;
    private static boolean launchInitialized;
    private static boolean privacyAgreed;
    private static boolean privateConfig;
    private static boolean activated;
    private static boolean natureChannel;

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

    public static String getChannel() {
        return channel;
    }

    public static boolean isReviewMode() {
        return reviewMode;
    }

    public static boolean isLaunchInitialized() {
        return launchInitialized;
    }

    public static void setLaunchInitialized(boolean value) {
        launchInitialized = value;
    }

    public static void setPrivacyAgreed(boolean value) {
        privacyAgreed = value;
    }

    public static boolean isPrivateConfig() {
        return privateConfig;
    }

    public static void setPrivateConfig(boolean value) {
        privateConfig = value;
    }

    public static boolean isActivated() {
        return activated;
    }

    public static void setActivationState(Boolean value) {
        activated = Boolean.TRUE.equals(value);
    }

    public static void setNatureChannel(boolean value) {
        natureChannel = value;
    }
}
