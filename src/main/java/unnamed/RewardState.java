package unnamed;

/** Whether the interactive ad's page has reported its reward. */
public final class RewardState {
    public static boolean rewarded;

    private RewardState() {
    }
}
