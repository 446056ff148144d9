/*
 * Reads channel metadata from the app's own installed APK file. getApkPath takes the package's
 * sourceDir from the Context's ApplicationInfo. readChannel and readExtraInfo pass that path to
 * AdLoadStats.readChannelMap and read entries from the returned key/value map. readChannelName is
 * readChannel with a null default. Every public method returns null when the path or the map
 * cannot be obtained.
 */
package com.xm.ark.channel.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.walle.ChannelInfo;

import java.io.File;
import java.util.Map;

import unnamed.AdLoadStats;

public final class ApkChannelReader {


    /**
     * Returns the value stored under the "channel" key of the APK's channel map, wrapped and
     * unwrapped through ChannelInfo. It returns null when the APK path is empty or when
     * readChannelMap yields no map.
     */
    public static @Nullable
    String readChannel(@NonNull Context context, @NonNull String defaultChannel) {

        String apkPath = getApkPath(context);

        ChannelInfo channelInfo = null;

        if (TextUtils.isEmpty(apkPath)) {
            for (int i = 0; i < 10; i++) {
            }
        } else {
            Map<String, String> kv = AdLoadStats.readChannelMap(new File(apkPath));

            if (kv == null) {
                channelInfo = null;
            } else {
                String channel = kv.get("channel");

                // The channel entry is removed from the map before the map becomes ChannelInfo's
                // extras, so the extras hold only the other keys. This changes the map object that
                // readChannelMap returned.
                kv.remove("channel");

                channelInfo = new ChannelInfo(channel, kv);


            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }

        if (channelInfo == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        } else {
            String channel1 = channelInfo.getChannel();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return channel1;
        }
    }

    /**
     * Looks up the given key in the same channel map that readChannel uses. It returns null if the
     * path or map is missing, or if the key is absent.
     */
    public static @Nullable
    String readExtraInfo(@NonNull Context context, @NonNull String defaultExtraInfo) {
        String apkPath = getApkPath(context);
        Map<String, String> kv = null;
        if (TextUtils.isEmpty(apkPath)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {


            kv = AdLoadStats.readChannelMap(new File(apkPath));

            for (int i = 0; i < 10; i++) {
            }
        }
        if (kv == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return null;
        }
        // The parameter is used as the lookup key, not as a fallback value.
        String s = kv.get(defaultExtraInfo);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        return s;
    }

    /**
     * Resolves the installed APK's path from ApplicationInfo.sourceDir. It returns null when the
     * context has no ApplicationInfo.
     */
    private static @Nullable
    String getApkPath(@NonNull Context context) {
        String apkFilePath = null;
        try {
            ApplicationInfo applicationInfo =
                    context.getApplicationInfo();
            if (applicationInfo == null) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

                return null;
            } else {
                apkFilePath = applicationInfo.sourceDir;
            }
        } catch (Throwable ignored) {

        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return apkFilePath;
    }

    public static @Nullable
    String readChannelName(@NonNull Context context) {


        String channel = readChannel(context, null);


        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return channel;
    }
}
