/*
 * Switches an activity's status bar between light and dark content. The static block looks up, by
 * decoded names, an Activity method taking a boolean, a public LayoutParams field and an int
 * constant on View, and a failed lookup leaves its holder at null or 0. applyLightStatusBar calls
 * the reflected Activity method when it exists. Otherwise, below API 23 it toggles a named bit in
 * the window's LayoutParams flags. From API 23 it toggles the reflected bit in the decor view's
 * system UI visibility and resets the reflected LayoutParams field to 0.
 */
package com.obraren.tool.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quavafen.callshow.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * Null when the lookup fails, which sends applyLightStatusBar down its fallback path instead
     * of a reflective call.
     */
    private static Method toggleMethod = null;
    private static Field paramsField = null;
    /**
     * Stays 0 if the constant cannot be read, and then the API 23+ path computes togglevis equal
     * to vis, so it changes nothing.
     */
    private static int uiVisibilityFlag = 0;

    static {
        try {
            Activity.class.getMethod(StringDecoder.decode(""), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            toggleMethod = Activity.class.getMethod(StringDecoder.decode(""), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            paramsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(""));

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            // Passing null to getInt reads the field as a static field.
            uiVisibilityFlag = View.class.getField(StringDecoder.decode("")).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据state设置或清除LayoutParams中的某个标志位
     *
     * @return 返回true表示有变化，否则表示不需要改变
     */
    private static boolean setLayoutFlag(WindowManager.LayoutParams lp, String flagName, boolean state) {
        // getDeclaredField searches only the exact runtime class of lp, not its superclasses. Any
        // exception, including a missing field, is printed and the method returns false.
        try {
            Field layoutFlagAttr = lp.getClass().getDeclaredField(flagName);
            layoutFlagAttr.setAccessible(true);
            int layoutFlag = layoutFlagAttr.getInt(lp);

            Field f = lp.getClass().getDeclaredField(StringDecoder.decode(""));
            f.setAccessible(true);

            int flags = f.getInt(lp);
            // Example: flags 0b0001 and layoutFlag 0b0100 give 0b0101 when state is true, and the
            // method returns true. With state false the bit is already clear, so the flags stay
            // 0b0001 and the method returns false.
            int newFlags = state ? (flags | layoutFlag) : (flags & ~layoutFlag);
            if (flags != newFlags) {
                f.setInt(lp, newFlags);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        } for (int i = 0; i < 10; i++) {
        }
        return false;
    }


    /**
     * Always passes allow as true, so the fallback runs whenever the reflected Activity method is
     * missing.
     */
    public static void setLightStatusBar(Activity activity, boolean bDark) {
        applyLightStatusBar(activity, bDark, true);
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * When toggleMethod exists, a failed invoke is only printed and the fallback does not run.
     * With no method and allow false, the method does nothing.
     */
    private static void applyLightStatusBar(Activity activity, boolean dark, boolean allow) {
        if (toggleMethod != null) {
            try {
                toggleMethod.invoke(activity, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (allow) {
            Window window = activity.getWindow();

            //android6.0以后可以对状态栏文字颜色和图标进行修改  
            int sdk = android.os.Build.VERSION.SDK_INT;
            if (sdk < 23) {
                // Changes the LayoutParams object returned by getAttributes in place and ignores
                // the returned changed flag.
                setLayoutFlag(window.getAttributes(), StringDecoder.decode(""), dark);
            } else {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    int vis = decorView.getSystemUiVisibility();
                    // Example: vis 0b01 and a flag of 0b10 give 0b11 for dark, or 0b01 for not
                    // dark. The decor view is updated only when the value differs.
                    int togglevis = dark ? (vis | uiVisibilityFlag) : (vis & ~uiVisibilityFlag);
                    if (vis != togglevis) {
                        decorView.setSystemUiVisibility(togglevis);
                    }

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    if (paramsField != null) {
                        try {
                            int fieldValue = paramsField.getInt(layoutParams);
                            // setAttributes runs only when the field was nonzero, so the window is
                            // relaid out only on a real change.
                            if (fieldValue != 0) {
                                paramsField.set(layoutParams, 0);
                                window.setAttributes(layoutParams);
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
