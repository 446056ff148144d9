package com.qq.e.comm.pi;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GDT SDK's ad data (not served): a placeholder ad carries no price of its own
 * (-1, no level); the bidding results it is told are kept. Its callbacks come on the main thread.
 */
public class AdData {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public int winPrice = -1;
    public int lossPrice = -1;

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        lossPrice = price;
    }
}
