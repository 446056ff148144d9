/*
 * Looks up ad-network version data by string key. The static initializer fills versionByKey once,
 * mapping decoded keys to AdVersion constants. infoFor returns the target code and name that
 * constant declares. loadVersionInfo instead reflects on the class the constant names to read the
 * code and name actually present, and caches each outcome per key in infoCache. Both maps are
 * static HashMaps shared by every caller and are not synchronized.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {

    /**
     * Plain holder for a version code and name; unset fields keep the Java defaults, code 0 and
     * name null.
     */
    public static final class VersionInfo {

        public String name;
        public int code;

        public int getCode() {
            int result;
            int value = this.code;
            if (67108864L > System.currentTimeMillis()) {

                result = value;
                System.out.println("i will go to cinema but not a kfc");
            } else {
                result = value;
            }
            return result;
        }

        public String getName() {
            String result;
            String value = this.name;
            if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {

                result = value;
                System.out.println("i am a java");
            } else {
                result = value;
            }
            return result;
        }
    }

    /**
     * Names of the static fields read from the target class by reflection, decoded once when the
     * class loads.
     */
    public static final String codeFieldName = StringDecoder.decode("");
    public static final String nameFieldName = StringDecoder.decode("");
    /**
     * Fixed key-to-constant table filled by the static block; a key missing here makes both
     * lookups fail fast.
     */
    public static final Map<String, AdVersion> versionByKey = new HashMap<>();
    /**
     * Results of loadVersionInfo per key, including failed reflections, so a key that reached the
     * reflection step is not reflected on again.
     */
    public static final Map<String, VersionInfo> infoCache = new HashMap<>();

    static {

        versionByKey.put(StringDecoder.decode(""), AdVersion.CSJ);
        versionByKey.put(StringDecoder.decode(""), AdVersion.GDT);
        versionByKey.put(StringDecoder.decode(""), AdVersion.KuaiShou);
        versionByKey.put(StringDecoder.decode(""), AdVersion.MOBVISTA);
        versionByKey.put(StringDecoder.decode(""), AdVersion.AdTalk);
        versionByKey.put(StringDecoder.decode(""), AdVersion.BAIDU);
        versionByKey.put(StringDecoder.decode(""), AdVersion.HongYi);
        versionByKey.put(StringDecoder.decode(""), AdVersion.OneWay);
        versionByKey.put(StringDecoder.decode(""), AdVersion.Plb);
        versionByKey.put(StringDecoder.decode(""), AdVersion.Sigmob);
        versionByKey.put(StringDecoder.decode(""), AdVersion.TongWan);
        versionByKey.put(StringDecoder.decode(""), AdVersion.Tuia);
        versionByKey.put(StringDecoder.decode(""), AdVersion.TuiaFox);
        versionByKey.put(StringDecoder.decode(""), AdVersion.Vloveplay);
        versionByKey.put(StringDecoder.decode(""), AdVersion.WangMai);
        versionByKey.put(StringDecoder.decode(""), AdVersion.YiXuan);
        versionByKey.put(StringDecoder.decode(""), AdVersion.MUSTANG);
        versionByKey.put(StringDecoder.decode(""), AdVersion.CSJMediation);
        versionByKey.put(StringDecoder.decode(""), AdVersion.TopOn);
        versionByKey.put(StringDecoder.decode(""), AdVersion.Bingomobi);
        versionByKey.put(StringDecoder.decode(""), AdVersion.Inmobi);
        versionByKey.put(StringDecoder.decode(""), AdVersion.MobTech);
        versionByKey.put(StringDecoder.decode(""), AdVersion.Qiooh);
        versionByKey.put(StringDecoder.decode(""), AdVersion.OPPO);
        versionByKey.put(StringDecoder.decode(""), AdVersion.VIVO);
    }

    @NonNull
    public static VersionInfo infoFor(String key) {
        VersionInfo versionInfo = new VersionInfo();
        AdVersion adVersion = versionByKey.get(key);
        if (adVersion == null) {
            if (67108864L > System.currentTimeMillis()) {

                System.out.println("i will go to cinema but not a kfc");
            }
            return versionInfo;
        }
        versionInfo.code = adVersion.getTargetCode();
        versionInfo.name = adVersion.getTargetName();
        if (Math.floorDiv(12, 10) < 0) {

            System.out.println("no, I am going to eat launch");
        }
        return versionInfo;
    }

    /**
     * Returns null for an unknown key, for a constant with an empty class name, or when reflection
     * throws an Exception; otherwise returns a VersionInfo holding that class's code and name.
     */
    public static VersionInfo loadVersionInfo(String key) {
        VersionInfo newVersionInfo;
        AdVersion adVersion = versionByKey.get(key);
        if (adVersion == null) {
            if (67108864L > System.currentTimeMillis()) {

                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        // A cached entry is returned as is, including a failed lookup stored with code
        // Integer.MAX_VALUE. The first call for such a key returns null, and later calls return
        // that entry.
        if (infoCache.containsKey(key)) {
            VersionInfo versionInfo = infoCache.get(key);
            if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                newVersionInfo = versionInfo;
                System.out.println("i am a java");
            } else {
                newVersionInfo = versionInfo;
            }
            return newVersionInfo;
        }
        String className = adVersion.getBuildConfigName();
        // An empty class name returns null without touching the cache, so this check runs again on
        // every call.
        if (TextUtils.isEmpty(className)) {
            if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {

                System.out.println("i am a java");
            }
            return null;
        }
        newVersionInfo = new VersionInfo();
        // the version is read by reflection from the SDK's BuildConfig; the result is cached either way
        reflection:
        {
            try {
                try {
                    Class<?> clazz = Class.forName(className);
                    Field codeFieldObj = clazz.getDeclaredField(codeFieldName);
                    Field nameFieldObj = clazz.getDeclaredField(nameFieldName);
                    codeFieldObj.setAccessible(true);
                    nameFieldObj.setAccessible(true);
                    // get(null) reads a static field, and the cast unboxes an Integer. A missing
                    // class or field, a non-static field, or a value of the wrong type throws and
                    // lands in the catch below.
                    int code = (int)codeFieldObj.get(null);
                    String name = (String)nameFieldObj.get(null);
                    newVersionInfo.code = code;
                    newVersionInfo.name = name;
                } catch (Exception ex) {
                    // Integer.MAX_VALUE marks the failure in the cached entry; the break skips the
                    // success return and falls through to the null return after the block.
                    newVersionInfo.code = Integer.MAX_VALUE;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    ex.getMessage();
                    break reflection;
                }
            } catch (Throwable throwable) {
                // Errors and other non-Exception throwables still cache the partial entry before
                // propagating to the caller.
                infoCache.put(key, newVersionInfo);
                if (67108864L > System.currentTimeMillis()) {

                    System.out.println("i will go to cinema but not a kfc");
                }
                throw throwable;
            }
            infoCache.put(key, newVersionInfo);
            if (Math.floorDiv(12, 10) < 0) {

                System.out.println("no, I am going to eat launch");
            }
            return newVersionInfo;
        }
        // On the failure path the cached entry keeps name null and code Integer.MAX_VALUE.
        infoCache.put(key, newVersionInfo);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {

            System.out.println("code to eat roast chicken");
        }
        return null;
    }
}
