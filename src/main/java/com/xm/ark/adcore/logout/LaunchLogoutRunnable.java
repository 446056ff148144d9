/*
 * Opens the logout hint screen in three steps. It first switches off personalized ads, then
 * creates and runs the configured before-hint hook, then starts LogoutHintActivity from the stored
 * context.
 */
package com.xm.ark.adcore.logout;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.xm.ark.adcore.core.AdSdkManager;

/**
 * 启动注销提示页，打开前会先调用{@link IBeforeLogoutHint}。
 */
public final class LaunchLogoutRunnable implements Runnable {

    public final Context context;

    public LaunchLogoutRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        LogoutHintActivity.prepareLogoutHint();
        try {
            //防止出现异常导致闪退
            IBeforeLogoutHint beforeLogoutHint = (IBeforeLogoutHint) AdSdkManager.getSceneAdParams().getBeforeLogoutHint().newInstance();
            beforeLogoutHint.run();
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }

        Intent intent = new Intent(context, LogoutHintActivity.class);
        // Needed because context may be a non-Activity context, and starting an activity from one
        // without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
