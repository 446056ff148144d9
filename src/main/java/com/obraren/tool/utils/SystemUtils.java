/*
 * Static helpers for an Android app. They resolve the class of a type argument in a generic
 * interface that an object implements, find the current process name, read a system property by
 * reflection and style the status bar. Others query PackageManager and the network type. Generic
 * resolution runs resolveGenericClass, then checkPositions, then resolveTypeClass, and uses one
 * GenericParamInfo per nesting level. The process name comes from Application.getProcessName on
 * API 28 and later; earlier versions try readProcessNameFromFile, then getProcessNameReflect.
 * readSystemDimensionSize keeps its result in a static cache.
 */
package com.obraren.tool.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.quavafen.callshow.StringDecoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

public class SystemUtils {
    /**
     * Loads a class named by a decoded string without running its static initializers, then calls
     * its no-argument method with a null receiver. Only a String result is returned, and any
     * Throwable gives null.
     */
    private static String getProcessNameReflect() {
        String processName = null;

        try {
            Class<?> klass = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader());
            Method currentMethod = klass.getDeclaredMethod(StringDecoder.decode(""));
            currentMethod.setAccessible(true);
            Object objectString = currentMethod.invoke(null);

            if (objectString instanceof String) {
                processName = (String) objectString;
            }
        } catch (Throwable e) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return processName;
    }


    /**
     * Returns true only if startActivity did not throw. Any exception, such as
     * ActivityNotFoundException, is printed and gives false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        return false;
    }


    /**
     * Calls a String-taking method, found by decoded names, with key as the argument. A null or
     * empty result gives defaultValue, and so does any Throwable from the lookup, the call or the
     * cast.
     */
    private static String getPropertyOrDefault(String key, String defaultValue) {
        String value = null;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Method get = c.getDeclaredMethod(StringDecoder.decode(""), String.class);
            value = (String) (get.invoke(c, key));
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }

        } catch (Throwable e) {
            e.printStackTrace();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return defaultValue;
        }
        return value;
    }

    /**
     * Example: a class declared as Foo implements Callback<List<String>>, with index 0 and infos
     * [(0,0),(1,0)], takes argument 0 of Callback, then argument 0 of List, and returns
     * String.class. getGenericInterfaces lists only interfaces declared on the instance's own
     * class. The result is null when there are none, infos is empty or index is out of range. A
     * null instance throws NullPointerException.
     */
    public static Class resolveGenericClass(Object instance, int index, List<GenericParamInfo> indexList) {
        Class instanceClass = instance.getClass();
        boolean isGeneric = instanceClass != null && instanceClass.getGenericInterfaces() != null && instanceClass.getGenericInterfaces().length > 0;
        Class returnClass = null;
        if (isGeneric && !indexList.isEmpty()) {
            Type[] genericInterfaces = instanceClass.getGenericInterfaces();
            int gsLength = genericInterfaces.length;
            if (index >= 0 && index < gsLength) {
                // Runs only after the range checks, so an out-of-range index returns null without
                // validating infos. A list whose positions do not match their indexes throws
                // IllegalArgumentException.
                checkPositions(indexList);
                GenericParamInfo firstGeneric = indexList.get(0);
                int count = indexList.size();
                // allNeedCheck is false here, so depth d uses infos.get(d) and the descent stops
                // after infos.size() levels.
                returnClass = resolveTypeClass(genericInterfaces[index], 0, count, false, indexList);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return returnClass;
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return returnClass;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return returnClass;
    }

    /**
     * Requires a non-empty list in which each entry's position equals its index. Example:
     * positions [0,2] throw at i=1.
     */
    private static void checkPositions(List<GenericParamInfo> infos) {
        if (infos.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        GenericParamInfo firstGeneric = infos.get(0);
        int count = infos.size();
        for (int i = 0; i < count; i++) {
            GenericParamInfo genericInfo = infos.get(i);
            if (i != genericInfo.position) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * A null activity or a null window makes the method return without doing anything, via the
     * break out of the single-pass loop. The translucent-status flag is cleared and the layout
     * extends behind the status bar. The bar background is drawn by the window and set to
     * transparent.
     */
    public static void setStatusBarStyle(Activity activity, boolean translucent) {
        do {
            if (activity == null) {
                break;
            }
            Window window = activity.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (translucent) {
                    // setSystemUiVisibility replaces every flag, so this also clears a
                    // light-status-bar bit set by an earlier call.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status bar icons over a light
                    // background.
                    int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    window.getDecorView().setSystemUiVisibility(flags);

                    boolean isTargetRom = DeviceInfoUtils.getRomType() == 5;

                    if (isTargetRom) {
                        // When getRomType returns 5, the light status bar is also applied through
                        // StatusBarUtils.
                        StatusBarUtils.setLightStatusBar(activity, true);
                    }
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } while (false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reads two properties and returns the text that starts where the second property appears in
     * the first and ends before the first '('. Example: "AB Xy(2)" with "Xy" gives prefixPos 3 and
     * bracketsPos 5, which returns "Xy". An empty first property, a missing match or a '(' before
     * the match returns "".
     */
    public static String extractNameBeforeParenthesis() {
        String fullValue = getPropertyOrDefault(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(fullValue)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return "";
        }
        String prefix = getPropertyOrDefault(StringDecoder.decode(""), "");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        int prefixPos = fullValue.indexOf(prefix);
        int bracketsPos = fullValue.indexOf('(');
        if (prefixPos != -1 && bracketsPos != -1 && prefixPos < bracketsPos) {
            String extracted = fullValue.substring(prefixPos, bracketsPos);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return extracted;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return "";
    }

    /**
     * Returns the installed label of packageName. Any exception, such as NameNotFoundException for
     * a package that cannot be found, gives null.
     */
    public static String getAppName(Context context, String packageName) {
        String appName;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo;
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            appName = applicationInfo.loadLabel(packageManager).toString();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return appName;
        } catch (Exception e) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return null;
    }

    /**
     * The mapping depends on the declaration order of NetworkUtils' NetworkType enum, so a
     * reordered enum changes the names. Ordinal 2 and any ordinal above 7 fall through to the
     * default name after the switch.
     */
    public static String getNetworkTypeName(Context context) {
        // 按NetworkType的序号返回对应的名称
        int ordinal = NetworkUtils.getNetworkType().ordinal();
        switch (ordinal) {
            case 0: {
                String typeName = StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return typeName;
            }
            case 1: {
                String typeName = StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {
                }
                return typeName;
            }
            case 3: {
                String typeName = StringDecoder.decode("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return typeName;
            }
            case 4: {
                String typeName = StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return typeName;
            }
            case 5: {
                String typeName = StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return typeName;
            }
            case 6: {
                String typeName = StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return typeName;
            }
            case 7: {
                String typeName = StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {
                }
                return typeName;
            }
        }
        String otherName = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return otherName;
    }

    public static String getCurrentProcessName() {
        String currentProcessName;
        try {
            // From API 28 the result of Application.getProcessName is returned directly, with no
            // fallback.
            if (Build.VERSION.SDK_INT >= 28) {
                currentProcessName = Application.getProcessName();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return currentProcessName;
            }
            currentProcessName = readProcessNameFromFile();

            // Falls back to reflection only when the file read gives null or an empty string.
            if (TextUtils.isEmpty(currentProcessName)) {
                currentProcessName = getProcessNameReflect();
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return currentProcessName;
    }


    /**
     * Reads one byte at a time until end of stream (-1), a zero byte, or 256 bytes. It decodes the
     * bytes with a charset named by a decoded string. Example: the bytes a, b, c, 0 give "abc". No
     * bytes, or any Throwable, gives null, and the stream is closed in finally in both cases.
     */
    private static String readProcessNameFromFile() {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(StringDecoder.decode(""));
            byte[] bytes = new byte[256];
            int byteRead = 0;
            int c;
            while ((c = inputStream.read()) > 0 && byteRead < 256) {
                bytes[byteRead] = (byte) c;
                byteRead++;
            }
            if (byteRead > 0) {
                String processName = new String(bytes, 0, byteRead, StringDecoder.decode(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return processName;
            }
        } catch (Throwable e) {
            // 读取失败时返回null
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }


    /**
     * While levels remain (deep < count, or always when allNeedCheck is true) and obj is
     * parameterized, it recurses into the type argument at info.typeArgIndex. An index out of
     * range gives null. With allNeedCheck true, every level uses infos.get(0).
     */
    private static Class resolveTypeClass(Type obj, int deep, int count, boolean allNeedCheck, List<GenericParamInfo> infos) {
        Class<?> returnClass = null;

        if (allNeedCheck || deep < count) {
            GenericParamInfo info = allNeedCheck ? infos.get(0) : infos.get(deep);
            if (obj instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) obj).getActualTypeArguments();
                int len = types.length;
                if (info.typeArgIndex >= 0 && info.typeArgIndex < len) {
                    returnClass = resolveTypeClass(types[info.typeArgIndex], deep + 1, count, allNeedCheck, infos);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return returnClass;
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return returnClass;
            }
        }

        // Reached when levels run out or obj is not parameterized. Example: Callback<String> with
        // two infos reaches String at depth 1 and returns String.class, ignoring the second info.
        if (obj instanceof Class<?>) {
            returnClass = (Class<?>) obj;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return returnClass;
        }

        // When levels run out on a parameterized type, its raw type is returned. For example,
        // List<String> at depth count gives List. A type variable, wildcard or generic array gives
        // null.
        if (obj instanceof ParameterizedType) {
            returnClass = (Class<?>) ((ParameterizedType) obj).getRawType();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return returnClass;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return returnClass;
    }

    /**
     * Is 0 until a read succeeds. A read that yields 0 or less leaves the cache unset, so the next
     * call tries again.
     */
    private static int cachedDimensionSize;

    public static int getSystemDimensionSize(Resources resources) {
        int size = readSystemDimensionSize(resources);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return size;
    }

    /**
     * Queries activities in the app's own package for an intent with a decoded action and
     * category. It returns the class name of the first match in the order PackageManager gives
     * them. The result is null when package info cannot be loaded or nothing matches.
     */
    public static String findOwnActivityName(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }

        Intent intent = new Intent(StringDecoder.decode(""), null);
        intent.addCategory(StringDecoder.decode(""));
        intent.setPackage(packageInfo.packageName);

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        Iterator<ResolveInfo> iterator = resolveInfoList.iterator();
        ResolveInfo resolveinfo = iterator.hasNext() ? iterator.next() : null;
        if (resolveinfo != null) {
            String packageName = resolveinfo.activityInfo.packageName;
            String className = resolveinfo.activityInfo.name;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return className;
        }
        for (int i = 0; i < 10; i++) {
        }
        return null;

    }

    /**
     * Loads a class named by a decoded string, creates an instance and reads one of its fields.
     * The field's text form is parsed as a resource id and turned into a dimension in pixels. With
     * an empty cache and null resources it returns 0. A failure is printed and the cached value is
     * returned.
     */
    private static int readSystemDimensionSize(Resources resources) {
        if (cachedDimensionSize <= 0 && resources != null) {
            try {
                Class clazz = Class.forName(StringDecoder.decode(""));
                Object object = clazz.newInstance();
                int resId = Integer.parseInt(clazz.getField(StringDecoder.decode("")).get(object)
                        .toString());
                cachedDimensionSize = resources.getDimensionPixelSize(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return cachedDimensionSize;
    }
}
