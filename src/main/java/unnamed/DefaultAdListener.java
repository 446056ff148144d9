/*
 * An abstract adapter for HdAdCallback that gives onAdClick, onClose and onFail default bodies
 * with no lasting effect. Subclasses then override only the callbacks they actually need.
 */
package unnamed;

import android.os.Build;

public abstract class DefaultAdListener implements HdAdCallback {
    @Override
    public void onAdClick() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public void onClose() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    /**
     * The failure message is ignored here. A subclass must override this method to report or react
     * to load failures.
     */
    @Override
    public void onFail(String message) {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

        }


    }
}
