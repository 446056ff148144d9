/*
 * Tracks app packages that an ad flow expects to be installed and, after a delay, finds the
 * downloaded archive and opens the system installer for it. scan compares the ad source with
 * decoded constants and schedules one of three delayed Runnables: one searches a directory for the
 * newest matching archive, one uses the recorded file path, and one waits for a package first
 * recorded by recordWaitInstallApp. Two static concurrent maps are shared by all of them:
 * waitInstallApp holds entries whose install is still pending, and scanningApps keeps a second
 * task from being scheduled for the same key. After a prompt the entry is parked in
 * waitInstallApp, and handelAppInstall later reports it and removes it; every report goes through
 * doStatistics.
 */
package com.xm.ark.adcore.installReminder;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.installReminder.data.InstallAppData;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.AdStatsReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallReminderManager {

    /**
     * Volatile so that, with the double-checked locking in getInstance, a thread never sees a
     * partly built instance.
     */
    private static volatile InstallReminderManager installReminderManager;


    private InstallReminderManager() {
    }


    /**
     * The inner null check inside the lock stops two threads that both passed the outer check from
     * each constructing an instance.
     */
    public static InstallReminderManager getInstance() {
        if (installReminderManager == null) {
            synchronized (InstallReminderManager.class) {
                if (installReminderManager == null) {
                    installReminderManager = new InstallReminderManager();
                }
            }
        }
        return installReminderManager;
    }


    /**
     * Keyed by package name. Entries come from recordWaitInstallApp, from scan's third branch when
     * no file path is known yet, and from each task right after it launches the installer.
     */
    private static Map<String, InstallAppData> waitInstallApp = new ConcurrentHashMap<>();

    /**
     * Delay in milliseconds before the first branch's task runs; 45 * 1000 is 45 seconds. The next
     * two fields are the delays for the second and third branches.
     */
    private long gdtPromptingTime = 45 * 1000;

    private long csjPromptingTime = 45 * 1000;

    private long commonPromptingTime = 45 * 1000;

    /**
     * These flags gate whether a task may launch the installer. While a flag is false, the
     * matching task returns before AppUtils.installApp is called.
     */
    private boolean csjReminderUsable = false;

    private boolean gdtReminderUsable = false;

    private boolean commonReminderUsable = false;

    /**
     * Keys are file paths in scan's second branch and package names in its third. An entry lasts
     * from scheduling until the task's run removes it, so repeated scan calls within the delay do
     * not schedule duplicate tasks.
     */
    private static Map<String, InstallAppData> scanningApps = new ConcurrentHashMap<>();


    /**
     * Empty package names and null data are ignored. A later call for the same package replaces
     * the earlier entry.
     */
    public void recordWaitInstallApp(String pkgName, InstallAppData installAppData) {

        if (!TextUtils.isEmpty(pkgName) && installAppData != null) {

            waitInstallApp.put(pkgName, installAppData);
        }

    }


    /**
     * The branches are tested in order, so the first matching ad source wins. A null argument or
     * an unmatched source does nothing.
     */
    public void scan(InstallAppData installAppData) {

        if (installAppData == null) {
            return;
        }
        if (TextUtils.equals(installAppData.getAdSource(), StringDecoder.decode(""))) {

            // This branch does not consult scanningApps, so each call schedules another directory
            // scan.
            ThreadUtils.runInGlobalWorkThreadDelay(new ExternalDirInstallTask(installAppData), gdtPromptingTime);


        } else if (TextUtils.equals(installAppData.getAdSource(), StringDecoder.decode(""))) {


            // Deduplicates by file path: a second call with the same path before its task runs is
            // dropped.
            if (!TextUtils.isEmpty(installAppData.getFilePath()) && !scanningApps.containsKey(installAppData.getFilePath())) {

                scanningApps.put(installAppData.getFilePath(), installAppData);

                ThreadUtils.runInGlobalWorkThreadDelay(new FilePathInstallTask(installAppData), csjPromptingTime);

                StringDecoder.decode("");

                installAppData.toString();
            }

        } else if (TextUtils.equals(installAppData.getAdSource(), StringDecoder.decode(""))) {

            // Example: a first call for package p with no path falls to the else branch and stores
            // p as pending. A second call for p with a path passes all three checks and schedules
            // the task.
            if (waitInstallApp.containsKey(installAppData.getPackageName()) &&
                    !scanningApps.containsKey(installAppData.getPackageName()) && !TextUtils.isEmpty(installAppData.getFilePath())) {

                // Uses the stored object rather than the incoming one, so the fields recorded
                // first are what later get reported.
                InstallAppData appData = waitInstallApp.get(installAppData.getPackageName());
                appData.setFilePath(installAppData.getFilePath());
                scanningApps.put(installAppData.getPackageName(), appData);
                ThreadUtils.runInGlobalWorkThreadDelay(new PackageInstallTask(appData), commonPromptingTime);

            } else {

                // Otherwise the incoming data becomes the pending entry, replacing any earlier
                // entry for the package.
                installAppData.setInstallState(StringDecoder.decode(""));

                waitInstallApp.put(installAppData.getPackageName(), installAppData);

            }
        }
    }

    /**
     * Runs after gdtPromptingTime. It picks a directory from the ad source and installs the newest
     * matching archive found there.
     */
    private class ExternalDirInstallTask implements Runnable {

        private InstallAppData appData;

        public ExternalDirInstallTask(InstallAppData installAppData) {

            appData = installAppData;
        }

        // 按修改时间从新到旧查找第一个尚未安装的匹配文件，已安装的会被上报
        private File findApkFile(String targetDir) {

            File target = null;

            try {
                File parentFile = new File(targetDir);

                if (parentFile.isDirectory()) {

                    File[] fs = parentFile.listFiles();

                    // An empty directory yields no candidate.
                    if (fs.length < 1) {

                        return null;
                    }
                    ArrayList<File> fileList = new ArrayList<File>(fs.length);
                    Collections.addAll(fileList, fs);


                    // Sorts by descending lastModified. For example, files stamped 200 and 100
                    // sort as 200 then 100, so the newer file is checked first.
                    Collections.sort(fileList, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            File file = (File) o1;
                            File file2 = (File) o2;
                            int result;
                            if (file.lastModified() > file2.lastModified()) {
                                result = -1;
                            } else if (file.lastModified() == file2.lastModified()) {
                                result = 0;
                            } else {
                                result = 1;
                            }

                            return result;
                        }
                    });


                    for (File file : fileList) {
                        if (file.exists()) {

                            if (file.getName().contains(StringDecoder.decode(""))) {

                                PackageManager pm = AdSdkManager.getApplication().getPackageManager();
                                PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);


                                // The first archive whose package is not installed becomes the
                                // target. An archive whose package is already installed is
                                // reported, and the loop goes on to older files.
                                if (info != null && !AppUtils.isAppInstalled(info.packageName)) {
                                    target = file;
                                    break;
                                } else if (info != null) {

                                    appData.setInstallState(StringDecoder.decode(""));
                                    doStatistics(appData);
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // Any failure is printed and null is returned, because target is only set
                // immediately before the loop exits.
                e.printStackTrace();
            }
            return target;
        }


        @Override
        public void run() {

            File f = null;

            // One ad source searches a subdirectory of the app's external files dir, and another a
            // subdirectory of the external cache dir. Any other source leaves f null, and nothing
            // happens.
            if (StringDecoder.decode("").equals(appData.getAdSource())) {

                f = AdSdkManager.getApplication().getExternalFilesDir(StringDecoder.decode(""));

            } else if (StringDecoder.decode("").equals(appData.getAdSource())) {

                f = new File(AdSdkManager.getApplication().getExternalCacheDir(), StringDecoder.decode(""));


            }

            if (f != null && f.exists()) {


                File targetFile = findApkFile(f.getAbsolutePath());


                if (targetFile != null && targetFile.exists()) {

                    StringDecoder.decode("");
                    targetFile.getName();


                    // The reminder flags are checked only after a file is found. A found archive
                    // for a disabled source is therefore neither installed nor reported.
                    if (StringDecoder.decode("").equals(appData.getAdSource()) && !csjReminderUsable) {

                        return;
                    } else if (StringDecoder.decode("").equals(appData.getAdSource()) && !gdtReminderUsable) {

                        return;
                    }

                    // After the installer is launched, the entry is reported with one state. It is
                    // then given a second state and parked under the archive's package name, so
                    // handelAppInstall can report it when that package arrives.
                    AppUtils.installApp(targetFile);

                    PackageManager pm = AdSdkManager.getApplication().getPackageManager();

                    PackageInfo packageInfo = pm.getPackageArchiveInfo(targetFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);

                    appData.setInstallState(StringDecoder.decode(""));
                    doStatistics(appData);

                    appData.setInstallState(StringDecoder.decode(""));
                    waitInstallApp.put(packageInfo.packageName, appData);
                }
            }
        }
    }


    /**
     * Runs after csjPromptingTime against the exact path that scan recorded.
     */
    private class FilePathInstallTask implements Runnable {

        private InstallAppData appData;

        public FilePathInstallTask(InstallAppData installAppData) {
            appData = installAppData;
        }

        @Override
        public void run() {

            if (!TextUtils.isEmpty(appData.getFilePath())) {
                File targetFile = new File(appData.getFilePath());

                if (!TextUtils.isEmpty(appData.getFilePath())) {
                    // Releases the path key before any early return, so a later scan for the same
                    // path can schedule again.
                    scanningApps.remove(appData.getFilePath());
                }
                if (targetFile != null && targetFile.exists()) {

                    // Only files whose names contain the decoded marker are handled.
                    if (!targetFile.getName().contains(StringDecoder.decode(""))) {

                        return;
                    }

                    PackageManager pm = AdSdkManager.getApplication().getPackageManager();

                    PackageInfo info = pm.getPackageArchiveInfo(targetFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                    // If the package is already installed, two states are reported in sequence and
                    // the task stops without prompting or parking the entry.
                    if (info != null && AppUtils.isAppInstalled(info.packageName)) {

                        appData.setInstallState(StringDecoder.decode(""));
                        doStatistics(appData);
                        appData.setInstallState(StringDecoder.decode(""));
                        doStatistics(appData);


                        return;

                    }
                    // 安装开关关闭的情况下
                    if (StringDecoder.decode("").equals(appData.getAdSource()) && !csjReminderUsable) {
                        return;
                    }


                    AppUtils.installApp(targetFile);
                    appData.setInstallState(StringDecoder.decode(""));
                    doStatistics(appData);
                    appData.setInstallState(StringDecoder.decode(""));
                    // The key is the package name read from the archive, not the data's own
                    // package name.
                    waitInstallApp.put(info.packageName, appData);

                }
            }

        }
    }


    /**
     * Runs after commonPromptingTime for an entry matched in scan's third branch.
     */
    private class PackageInstallTask implements Runnable {

        private InstallAppData appData;

        public PackageInstallTask(InstallAppData installAppData) {
            appData = installAppData;
        }

        @Override
        public void run() {

            if (!TextUtils.isEmpty(appData.getFilePath())) {
                File targetFile = new File(appData.getFilePath());


                // Removes by package name, matching the key that scan's third branch put.
                scanningApps.remove(appData.getPackageName());

                if (targetFile != null && targetFile.exists()) {

                    if (!targetFile.getName().contains(StringDecoder.decode(""))) {

                        return;
                    }

                    PackageManager pm = AdSdkManager.getApplication().getPackageManager();

                    PackageInfo info = pm.getPackageArchiveInfo(targetFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                    // Unlike FilePathInstallTask, an already-installed package returns here with
                    // no report.
                    if (info != null && AppUtils.isAppInstalled(info.packageName)) {
                        return;

                    }

                    // The gate applies only when the source equals the decoded constant. Other
                    // sources reach the installer regardless of commonReminderUsable.
                    if (StringDecoder.decode("").equals(appData.getAdSource()) && !commonReminderUsable) {

                        return;
                    }

                    AppUtils.installApp(targetFile);
                    appData.setInstallState(StringDecoder.decode(""));
                    doStatistics(appData);
                    appData.setInstallState(StringDecoder.decode(""));
                    waitInstallApp.put(info.packageName, appData);

                }
            }

        }
    }


    /**
     * Reports the pending entry for packageName with whatever install state it last held, then
     * removes it so it is reported once. Unknown names are ignored.
     */
    public void handelAppInstall(String packageName) {

        if (waitInstallApp.containsKey(packageName)) {

            doStatistics(waitInstallApp.get(packageName));

            waitInstallApp.remove(packageName);
        }
    }

    /**
     * Builds a map of five fields under decoded keys and passes it to AdStatsReporter under a
     * decoded event name. The install state is read at call time, which is why callers set it just
     * before each call.
     */
    private void doStatistics(InstallAppData installAppData) {


        HashMap<String, Object> constains = new HashMap<>();

        constains.put(StringDecoder.decode(""), installAppData.getInstallState());

        constains.put(StringDecoder.decode(""), installAppData.getAdType());

        constains.put(StringDecoder.decode(""), installAppData.getAdPlacement());

        constains.put(StringDecoder.decode(""), installAppData.getAdResourceId());

        constains.put(StringDecoder.decode(""), installAppData.getAdSource());

        AdStatsReporter.getInstance(AdSdkManager.getApplication()).reportMap(StringDecoder.decode(""), constains);

    }


}
