package com.quavafen.callmodule.call;

import android.content.Context;

/**
 * Answers a ringing call that the app does not hold itself.
 */
public interface CallAnswerer {
    boolean answerCall(Context context);
}
