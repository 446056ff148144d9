package unnamed;

import android.content.Intent;

/** One permission type and the settings page that grants it. */
public class IntentEntry {
    private int type;
    private Target target;

    public int getType() {
        return type;
    }

    public Target getTarget() {
        return target;
    }

    public static class Target {
        private Intent intent;

        public Intent getIntent() {
            return intent;
        }
    }
}
