package com.xm.ark.adcore.logout;

/**
 * The app's step before the SDK shows its logout hint.
 */
public interface IBeforeLogoutHint {
    void run();
}
