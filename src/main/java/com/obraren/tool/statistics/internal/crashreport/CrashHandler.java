/*
 * Saves crash reports and, on a later start, sends them or offers them to the user. init installs
 * the handler as the process-wide default for uncaught exceptions, and it must run first so that
 * context and the previous handler are captured. On a crash, saveCrashReport fills one shared
 * Properties table with app version, build fields, storage, memory, display density, caller
 * parameters and the stack-trace chain, then writes it as key=value lines to a timestamped file in
 * the crash directory. checkCrashReports later lists those files and, depending on reportMode,
 * starts a sender thread, shows a toast or posts a notification that opens CrashReportDialog.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import unnamed.StringChecks;

/**
 * 该类负责崩溃文件的保存，并收集系统版本以及手机的品牌、型号等设备信息
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String logTag = StringDecoder.decode("");

    private static final String versionNameKey = StringDecoder.decode("");
    private static final String versionCodeKey = StringDecoder.decode("");

    private static final String packageNameKey = StringDecoder.decode("");

    private static final String filesDirKey = StringDecoder.decode("");
    private static final String modelKey = StringDecoder.decode("");
    private static final String releaseKey = StringDecoder.decode("");
    private static final String boardKey = StringDecoder.decode("");
    private static final String brandKey = StringDecoder.decode("");
    private static final String deviceKey = StringDecoder.decode("");
    private static final String displayKey = StringDecoder.decode("");
    private static final String fingerprintKey = StringDecoder.decode("");
    private static final String hostKey = StringDecoder.decode("");
    private static final String idKey = StringDecoder.decode("");
    private static final String userModelKey = StringDecoder.decode("");
    private static final String productKey = StringDecoder.decode("");
    private static final String tagsKey = StringDecoder.decode("");
    private static final String timeKey = StringDecoder.decode("");
    private static final String typeKey = StringDecoder.decode("");
    private static final String userKey = StringDecoder.decode("");

    private static final String totalStorageKey = StringDecoder.decode("");
    private static final String availableStorageKey = StringDecoder.decode("");

    private static final String customDataKey = StringDecoder.decode("");

    private static final String stackTraceKey = StringDecoder.decode("");
    private static final String errorMarkerA = StringDecoder.decode("");
    private static final String errorMarkerB = StringDecoder.decode("");
    private static final String errorMarkerC = StringDecoder.decode("");

    private static final String memoryKey = StringDecoder.decode("");

    private static final String densityKey = StringDecoder.decode("");
    private static final String maxMemoryKey = StringDecoder.decode("");

    /**
     * Created lazily by the synchronized getInstance, so every caller shares one handler and its
     * state.
     */
    private static CrashHandler instance;

    static final String exceptionKey = StringDecoder.decode("");

    static final String crashFilePrefix = StringDecoder.decode("");

    static final String crashFileExtension = StringDecoder.decode("");

    /**
     * Set by init, or by ReportSenderThread.checkContext when still null; saveCrashReport and
     * uncaughtException use it directly, so init must run before any crash.
     */
    Context context;

    /**
     * The default handler that was installed before init; it is reinstalled in uncaughtException
     * and restoreDefaultHandler, and called directly in SILENT mode.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Reused across reports and never cleared, so a key from an earlier report stays unless a
     * later report overwrites it.
     */
    private Properties deviceInfo = new Properties();

    /**
     * Each entry becomes one line of the customDataKey value through formatCustomParams.
     */
    Map<String, String> customParams = new HashMap<>();

    private ReportingInteractionMode reportMode = ReportingInteractionMode.SILENT;

    /**
     * Holds resource ids read with getInt for toast text, notification texts and icon;
     * Bundle.getInt yields 0 for a missing key.
     */
    private Bundle config = new Bundle();

    /**
     * Cached after the first getCrashDir call, so the directory is created at most once per
     * handler.
     */
    private String crashDir = null;

    /**
     * Both flags are reset before each file write and set from markers found in the stack trace.
     */
    private boolean hasOomError = false;
    private boolean hasOtherError = false;

    static final String reportFileKey = StringDecoder.decode("");

    public static synchronized CrashHandler getInstance(){
        if (instance == null){
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Appends three decoded path segments to the external storage root and creates the directories
     * only on the first call.
     */
    String getCrashDir(){
        if (crashDir == null){
             crashDir = Environment.getExternalStorageDirectory() + StringDecoder.decode("");
             crashDir += StringDecoder.decode("");
             crashDir += StringDecoder.decode("");
            File file = new File(crashDir);
            if (!file.exists()){
                file.mkdirs();
            }
        }
        return crashDir;
    }

    /**
     * Multiplies the data partition's block count by its block size; because blockSize is a long
     * the product cannot overflow int, e.g. 1,000,000 blocks of 4096 bytes give 4,096,000,000
     * bytes.
     */
    public static long getTotalStorageSize(){
        File root = Environment.getDataDirectory();
        StatFs status = new StatFs(root.getPath());
        long blockSize = status.getBlockSize();
        return status.getBlockCount() * blockSize;
    }

    /**
     * Throws NullPointerException for a null handler. The location is split and its last segment
     * kept, and a CrashUploadThread built from the handler does the sending.
     */
    static void uploadReport(CrashHandler crashHandler, Context context, final String fileLocation) {
        Objects.requireNonNull(crashHandler);
        StringChecks.check(fileLocation);
        String fileName = null;
        String[] fileNameSplit = fileLocation.split(StringDecoder.decode(""));
        if (fileNameSplit != null && fileNameSplit.length > 0) {
            fileName = fileNameSplit[fileNameSplit.length - 1];
        }
        new CrashUploadThread(crashHandler).start();
    }

    /**
     * Reports are looked up only when init has supplied a context; names pass through
     * CrashFileFilter, and the last name in the returned array is the one acted on.
     */
    public void checkCrashReports(){
        Context context = this.context;
        String[] crashFiles = null;
        if (context != null) {
            File filesDir = new File(getCrashDir());
            if (filesDir != null) {
                crashFiles = filesDir.list(new CrashFileFilter(this));
            }
        }

        if (crashFiles != null && crashFiles.length > 0) {
            // True when every listed name starts with crashFilePrefix, which saveCrashReport adds
            // only when the exceptionKey property is set.
            boolean onlyCrashFiles = allCrashFiles(crashFiles);
            ReportingInteractionMode mode = this.reportMode;
            // SILENT and TOAST always send directly; NOTIFICATION sends directly only when all
            // files are prefixed, e.g. names [x, prefix+y] fall through to the notification
            // branch.
            if (mode == ReportingInteractionMode.SILENT
                    || mode == ReportingInteractionMode.TOAST
                    || (mode == ReportingInteractionMode.NOTIFICATION && onlyCrashFiles)) {
                if (mode == ReportingInteractionMode.TOAST) {
                    Toast.makeText(this.context, this.config.getInt(StringDecoder.decode("")), Toast.LENGTH_LONG).show();
                }
                ReportSenderThread sender = new ReportSenderThread();
                sender.setFileName(crashFiles[crashFiles.length - 1]);
                sender.start();
            } else if (mode == ReportingInteractionMode.NOTIFICATION) {
                // Let the user open the report dialog for the latest file
                CrashHandler handler = getInstance();
                String reportFileName = crashFiles[crashFiles.length - 1];
                // The same id 1008 is cancelled and then notified, so a repeat call replaces the
                // earlier notification rather than adding one.
                NotificationManager notificationManager = (NotificationManager) handler.context.getSystemService(StringDecoder.decode(""));
                // Falls back to the platform error icon when the config has no icon entry.
                int icon = handler.config.containsKey(StringDecoder.decode(""))
                        ? handler.config.getInt(StringDecoder.decode(""))
                        : android.R.drawable.stat_notify_error;
                CharSequence tickerText = handler.context.getText(handler.config.getInt(StringDecoder.decode("")));
                long when = System.currentTimeMillis();
                CharSequence contentTitle = handler.context.getText(handler.config.getInt(StringDecoder.decode("")));
                CharSequence contentText = handler.context.getText(handler.config.getInt(StringDecoder.decode("")));
                notificationManager.cancel(1008);
                // The extra under reportFileKey tells CrashReportDialog which file to show.
                Intent intent = new Intent(handler.context, CrashReportDialog.class);
                intent.putExtra(reportFileKey, reportFileName);
                CrashLog.debug(logTag, reportFileName, handler);
                Context handlerContext = handler.context;
                // These tracking helper calls receive the same arguments as the PendingIntent and
                // notify calls they surround.
                PushAutoTrackHelper.hookIntentGetActivity(handlerContext, 0, intent, 134217728);
                PendingIntent pendingIntent = PendingIntent.getActivity(handlerContext, 0, intent, 134217728);
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, handlerContext, 0, intent, 134217728);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(handler.context);
                builder.setSmallIcon(icon).setContentTitle(contentTitle).setContentText(contentText)
                        .setContentIntent(pendingIntent).setWhen(when).setTicker(tickerText);
                Notification notification = builder.build();
                notificationManager.notify(1008, notification);
                PushAutoTrackHelper.onNotify(notificationManager, 1008, notification);
            }
        }
    }

    /**
     * Replaces the whole bundle; its ids are read only when a toast or notification is shown.
     */
    public void setConfig(Bundle crashConfiguration) {
        config = crashConfiguration;
    }

    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    /**
     * A null mode falls back to the configured one, and a null throwable is replaced with a new
     * Exception so the message and trace steps below have an object to read.
     */
    void saveCrashReport(Throwable e, ReportingInteractionMode reportMode) {
        if (reportMode == null) {
            reportMode = this.reportMode;
        }

        if(e==null){
            e=new Exception(StringDecoder.decode(""));
        }

        // Toast needs a Looper on the posting thread, so a helper thread prepares one and loops to
        // keep it alive; uncaughtException waits 4000 ms in this mode so the toast can appear.
        if (reportMode == ReportingInteractionMode.TOAST) {
            new Thread() {
                public void run() {
                    Looper.prepare();
                    Toast.makeText(context, config.getInt(StringDecoder.decode("")), Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }.start();
        }

        Context context = this.context;

        // Any failure here, including a null context, is logged and ends device collection early,
        // but the custom data, stack trace and file are still produced.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                deviceInfo.put(versionNameKey, pi.versionName != null ? pi.versionName : StringDecoder.decode(""));
                deviceInfo.put(versionCodeKey, "" + pi.versionCode);
            } else {
                deviceInfo.put(packageNameKey, StringDecoder.decode(""));
            }
            deviceInfo.put(packageNameKey, context.getPackageName());
            deviceInfo.put(modelKey, Build.MODEL);
            deviceInfo.put(releaseKey, Build.VERSION.RELEASE);
            deviceInfo.put(boardKey, Build.BOARD);
            deviceInfo.put(brandKey, Build.BRAND);
            deviceInfo.put(deviceKey, Build.DEVICE);
            deviceInfo.put(displayKey, Build.DISPLAY);
            deviceInfo.put(fingerprintKey, Build.FINGERPRINT);
            deviceInfo.put(hostKey, Build.HOST);
            deviceInfo.put(idKey, Build.ID);
            deviceInfo.put(userModelKey, Build.MODEL);
            int appVersionCode = AppUtils.getAppVersionCode();
            // Joins Build.PRODUCT, two decoded separators and the version code from AppUtils into
            // one value.
            deviceInfo.put(productKey, Build.PRODUCT + StringDecoder.decode("") + StringDecoder.decode("") + appVersionCode);
            deviceInfo.put(tagsKey, Build.TAGS);
            deviceInfo.put(timeKey, "" + Build.TIME);
            deviceInfo.put(typeKey, Build.TYPE);
            deviceInfo.put(userKey, Build.USER);
            deviceInfo.put(totalStorageKey, getTotalStorageSize() + "");
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = statFs.getBlockSize();
            // getAvailableBlocks is an int multiplied by a long, so the byte count is computed in
            // long arithmetic.
            long availableSize = statFs.getAvailableBlocks() * blockSize;
            deviceInfo.put(availableStorageKey, availableSize + "");
            deviceInfo.put(filesDirKey, context.getFilesDir().getAbsolutePath());

            MemoryUtil memoryUtil = new MemoryUtil(this.context);
            String memoryInfo = memoryUtil.getMemoryInfo();
            if (memoryInfo != null) {
                deviceInfo.put(memoryKey, memoryInfo);
            } else {
                deviceInfo.put(memoryKey, StringDecoder.decode(""));
            }

            float density = context.getResources().getDisplayMetrics().density;
            deviceInfo.put(densityKey, String.valueOf(density));

            // Converts the heap limit to whole MiB, e.g. 268,435,456 bytes / 1024 / 1024 = 256,
            // then adds a decoded suffix.
            String maxMemory = Integer.toString((int)(Runtime.getRuntime().maxMemory() / 1024l / 1024l)) + StringDecoder.decode("");

            deviceInfo.put(maxMemoryKey, maxMemory);
        } catch (Exception e1) {
            CrashLog.error(logTag, StringDecoder.decode(""), e1);
        }

        // Outside the try above, so caller parameters are recorded even when device collection
        // fails.
        deviceInfo.put(customDataKey, formatCustomParams());

        StringWriter crashInfo = new StringWriter();
        PrintWriter printWriter = new PrintWriter(crashInfo);

        String message = e.getMessage();
        // Writer.append of a null message writes the text "null" before the trace.
        printWriter.append(message);
        // printStackTrace already includes the cause chain; the loop below then prints each cause
        // again as its own full trace.
        e.printStackTrace(printWriter);

        Log.getStackTraceString(e);

        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        // Stored before the writer is closed; closing does not alter the StringWriter's collected
        // text.
        deviceInfo.put(stackTraceKey, crashInfo.toString());
        printWriter.close();

        String filename = null;
        hasOomError = false;
        hasOtherError = false;

        try {
            CrashLog.info(logTag, StringDecoder.decode(""));
            long timestamp = System.currentTimeMillis();
            String exception = deviceInfo.getProperty(exceptionKey);
            // Name is the crash directory, the prefix only when exceptionKey has a value, a
            // decoded segment, the current millisecond time and the extension, so each crash gets
            // its own file.
            filename = getCrashDir() + (exception != null ? crashFilePrefix : "") + StringDecoder.decode("") + timestamp + crashFileExtension;
            File file = new File(filename);
            // Opened in append mode, so an existing file with the same name is extended, not
            // truncated.
            FileOutputStream trace = new FileOutputStream(file, true);

            CrashLog.debug(logTag, filename, this);

            String stackTrace = deviceInfo.getProperty(stackTraceKey);
            // The first flag needs both markers A and B; marker C is checked only when that test
            // fails, so at most one flag is set.
            if (stackTrace.contains(errorMarkerA) && stackTrace.contains(errorMarkerB)) {
                hasOomError = true;
            } else if (stackTrace.contains(errorMarkerC)){
                hasOtherError = true;
            }

            // Runs after the flags are set, so the marker checks see the trace before the regex
            // replacement.
            stackTrace = stackTrace.replaceAll(StringDecoder.decode(""), "\n");
            deviceInfo.setProperty(stackTraceKey, stackTrace);

            storeProperties(trace, deviceInfo);
            trace.flush();
            trace.close();
        } catch (Exception e1) {
            CrashLog.error(logTag, StringDecoder.decode(""), e1);
            // A failed write leaves filename null, which the final log call then records.
            filename = null;
        }
        CrashLog.debug(logTag, filename, this);
    }

    public void setReportMode(ReportingInteractionMode mode) {
        reportMode = mode;
    }

    /**
     * Captures the previous default before replacing it; calling init a second time would record
     * this same handler as the previous one.
     */
    public void init(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    /**
     * Returns true for an empty array and false at the first name lacking the prefix.
     */
    public boolean allCrashFiles(String[] crashFileList){
        for (String path : crashFileList){
            if (!path.startsWith(crashFilePrefix)){
                return false;
            }
        }
        return true;
    }

    /**
     * Builds key, decoded separator, value and newline per entry in HashMap iteration order; an
     * empty map yields an empty string.
     */
    private String formatCustomParams() {
        Map<String, String> paramMap = customParams;
        String customParamStr = "";
        for (Map.Entry<String, String> entry : paramMap.entrySet()){
            customParamStr += entry.getKey()+ StringDecoder.decode("") + entry.getValue() + "\n";
        }
        return customParamStr;
    }

    public void handleException(Throwable exception) {
        saveCrashReport(exception, reportMode);
    }

    /**
     * Writes a decoded header and the current Date, then one key=value line per entry using the
     * line.separator property or "\n"; values are not escaped, keys and values must be Strings or
     * the cast throws, and the caller closes the stream.
     */
    public synchronized void storeProperties(OutputStream out, Properties props) throws IOException {
        if (props == null) return;

        String lineSeparator = System.getProperty(StringDecoder.decode(""));
        if (lineSeparator == null) lineSeparator = "\n";
        StringBuilder content = new StringBuilder(200);
        OutputStreamWriter osw = new OutputStreamWriter(out, StringDecoder.decode(""));
        osw.write(StringDecoder.decode(""));
        Date currentDate = new Date();
        osw.write(currentDate.toString());
        osw.write(lineSeparator);

        for (Map.Entry<Object, Object> entry : props.entrySet()) {
            content.append((String) entry.getKey()).append('=').append((String) entry.getValue()).append(lineSeparator);
            osw.write(content.toString());
            content.setLength(0);
        }

        osw.flush();
    }

    /**
     * Reinstalls the previous default first, and swallows any exception from saving so the exit
     * steps below always run.
     */
    public void uncaughtException(Thread t, Throwable e) {
        try {
            if (defaultHandler != null) {
                Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
            }
            handleException(e);
        } catch (Exception ignored) {};

        if (reportMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e1) {
                CrashLog.error(logTag, StringDecoder.decode(""), e1);
            }
        }

        // In every mode except SILENT the crash is logged with the app label and the process is
        // killed, with System.exit(10) after killProcess; SILENT passes the error to the previous
        // handler.
        if (reportMode != ReportingInteractionMode.SILENT) {
            // Log the crash, then kill the process
            try {
                PackageManager packageManager = context.getPackageManager();
                CharSequence label = packageManager.getApplicationInfo(context.getPackageName(), 0).loadLabel(packageManager);
                CrashLog.error(logTag, label + StringDecoder.decode("") + e.getMessage(), e);
            } catch (PackageManager.NameNotFoundException e1) {
                CrashLog.error(logTag, StringDecoder.decode(""), e1);
            } finally {
                CrashLog.debug(logTag, StringDecoder.decode("") + android.os.Process.myPid(), this);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        } else {
            defaultHandler.uncaughtException(t, e);
        }
    }

    /**
     * Runs uploadReport off the calling thread for the file name given through setFileName, using
     * the outer handler's context.
     */
    final class ReportSenderThread extends Thread {

        private String fileName = null;

        void setFileName(String name){
            fileName = name;
        }

        /**
         * Fills the outer handler's context only when it is still null, leaving a context set by
         * init untouched.
         */
        void checkContext(Context crashHandlerContext){
            if(context == null){
                context = crashHandlerContext;
            }
        }

        /**
         * Any exception from the upload is logged as a warning, so the thread ends without
         * crashing.
         */
        @Override
        public void run() {
            try {
                uploadReport(CrashHandler.this, CrashHandler.this.context, fileName);
            } catch (Exception e) {
                CrashLog.warn(StringDecoder.decode(""), "", this);
            }
        }
    }
}
