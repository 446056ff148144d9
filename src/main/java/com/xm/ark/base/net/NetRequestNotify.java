/*
 * Delivers a request listener's success or failure callback through ThreadUtils.runInUIThread.
 * When the listener is null, nothing is posted.
 */
package com.xm.ark.base.net;

import com.xm.ark.base.utils.thread.ThreadUtils;

public class NetRequestNotify {

    /**
     * The result object is captured as it is and handed to onSuccess later.
     */
    public static <T> void success(final ICommonRequestListener<T> requestListener, final T t) {
        if (requestListener != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    requestListener.onSuccess(t);
                }
            });
        }
    }

    /**
     * Takes the raw ICommonRequestListener type, so any listener can receive the failure message
     * whatever its result type.
     */
    public static void error(final ICommonRequestListener requestListener, final String msg) {
        if (requestListener != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    requestListener.onFail(msg);
                }
            });
        }
    }


}
