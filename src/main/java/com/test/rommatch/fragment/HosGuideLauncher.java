/*
 * Stateless singleton Runnable that starts HosGuideActivity from the application context, passing
 * 1 as the guide argument.
 */
package com.test.rommatch.fragment;

import com.test.rommatch.activity.HosGuideActivity;
import com.test.rommatch.util.RomMatchManager;

public final class HosGuideLauncher implements Runnable {
    public static final HosGuideLauncher INSTANCE = new HosGuideLauncher();

    /**
     * The private constructor keeps INSTANCE as the only object.
     */
    private HosGuideLauncher() {
    }

    @Override
    public final void run() {
        RomMatchManager manager = RomMatchManager.getInstance();
        HosGuideActivity.startHosGuide(manager.getAppContext(), 1);
    }
}
