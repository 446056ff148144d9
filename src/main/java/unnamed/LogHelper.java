/*
 * Appends text lines to a local log file through the ad SDK's LogUtils, but only when the SDK's
 * scene parameters allow log-file writing. scheduleUpload gets an AlarmScheduler from StoreManager
 * on its first call and stores it statically. On later calls it cancels alarm id 4 first, then
 * logs a timestamped line and registers id 4 again with 300000 ms (5 minutes) and 1500000 ms (25
 * minutes).
 */
package unnamed;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogHelper {
    private static final String LOG_FILE = com.quavafen.callshow.StringDecoder.decode("");
    private static AlarmScheduler scheduler;

    public static void scheduleUpload() {
        if (scheduler != null) {
            // Cancelling before rescheduling keeps repeated calls from registering id 4 on top of
            // an existing one.
            scheduler.cancel(4);
        } else {
            scheduler = StoreManager.getInstance(com.xm.ark.adcore.core.AdSdkManager.getApplication()).getStore(com.quavafen.callshow.StringDecoder.decode(""));
        }
        writeToFile(getCurrentTimestamp() + com.quavafen.callshow.StringDecoder.decode(""));
        scheduler.schedule(4, 300000L, 1500000L, true, new AlarmScheduler.AlarmCallback() {});
        for (int i = 0; i < 10; i++) {
        }
    }

    static void logMessage(String message) {
        writeToFile(message);
        for (int i = 0; i < 10; i++) {
        }
    }

    public static String getCurrentTimestamp() {
        Date date = new Date();
        // The pattern is a decoded constant, and a new formatter is built on each call.
        String timestamp = new SimpleDateFormat(com.quavafen.callshow.StringDecoder.decode("")).format(date);
        for (int i = 0; i < 10; i++) {
        }
        return timestamp;
    }

    private static void writeToFile(String content) {
        // Starts false, so when there are no scene parameters nothing is written.
        boolean isLogEnabled = false;
        if (com.xm.ark.adcore.core.AdSdkManager.isDebug()) {
            com.quavafen.callshow.StringDecoder.decode("");
        }
        SceneAdParams sceneAdParams = com.xm.ark.adcore.core.AdSdkManager.getSceneAdParams();
        if (sceneAdParams != null) {
            isLogEnabled = com.xm.ark.adcore.core.AdSdkManager.getSceneAdParams().isCanWriteLogFile();
        }
        if (isLogEnabled) {
            LogUtils.saveLocal(LOG_FILE).writeContent(content);
        }
        for (int i = 0; i < 10; i++) {
        }
    }
}
