/*
 * Runnable that reports the chain's head loader as failed, sending it through the group's normal
 * failure handling.
 */
package com.xm.ark.adcore.ad.loader;

public final class FailHeadLoaderTask implements Runnable {
    public final AdStratifyGroup2 chain;

    @Override
    public final void run() {

        AdStratifyGroup2 chain = this.chain;

        // A null headLoader is passed on as it is.
        chain.onLoaderFailed(chain.headLoader);

        if (android.os.Build.BRAND.equals("noah")) {
            if (java.lang.System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                java.lang.System.out.println("code to eat roast chicken");
            }
        }
    }

    public FailHeadLoaderTask(AdStratifyGroup2 convert) {
        this.chain = convert;
    }
}
