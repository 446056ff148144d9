/*
 * Static logging helpers for the content module, gated by one shared debugMode flag that
 * debug(boolean) sets and each tagged d, e and notSupport overload checks before doing any work.
 * One-argument overloads fill in a default tag from StringLookup and delegate to their
 * two-argument forms. When debug mode is on, tagged calls compose a prefix from the tag plus the
 * source file and line of the first caller outside ContentLog, found by walking the current
 * thread's stack, and notSupport also shows a toast.
 */
package com.xm.ark.content.base;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.callshow.StringLookup;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.toast.ToastUtils;

/**
 * 创建描述：内容的日志工具
 */
public final class ContentLog {

    /** 调试模式 */
    private static boolean debugMode;

    /**
     * Throws on any call, including reflective ones, so ContentLog is used only through its static
     * methods.
     */
    private ContentLog() {
        throw new RuntimeException(ContentLog.class.getSimpleName() + StringLookup.get(""));
    }

    /**
     * set debug mode.
     *
     * @param debug debug.
     */
    public static void debug(boolean debug) {
        // Stored in a plain static field shared by all callers; it defaults to false, so nothing
        // is built or toasted until this is called with true.
        ContentLog.debugMode = debug;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 是否是调试模式
     *
     * @return {@code true} is debug mode.
     */
    public static boolean isDebug() {
        boolean b = debugMode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return b;
    }

    /**
     * 提示暂不支持的接口。
     */
    public static void notSupport(String msg) {
        // The toast needs debug mode and the Application from AdSdkManager; the error call below
        // is made either way, but e itself returns early when debug mode is off.
        if (debugMode) {
            ToastUtils.showSingleToast(AdSdkManager.getApplication(), msg);
        }
        e(StringLookup.get(""), msg);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Delegates with a default tag from StringLookup, so all untagged debug calls share one tag.
     */
    public static void d(String msg) {
        d(StringLookup.get(""), msg);
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void notSupport(String tag, String msg) {
        if (debugMode) {
            ToastUtils.showSingleToast(AdSdkManager.getApplication(), msg);
        }
        e(tag, msg);
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void d(String tag, String msg) {
        // The early exit means the stack walk in buildMessage runs only when debug mode is on.
        if (!debugMode) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        msg = buildMessage(tag);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void developD(String msg) {
        developD(StringLookup.get(""), msg);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void developD(String tag, String msg) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void developE(String msg) {
        developE(StringLookup.get(""), msg);
        for (int z = 0; z < 10; z++) {
        }
    }

    public static void developE(String tag, String msg) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void e(String msg) {
        e(StringLookup.get(""), msg);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void e(String tag, String msg) {
        if (!debugMode) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        msg = buildMessage(tag);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void developE(Throwable e) {
        developE(StringLookup.get(""), e);
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void e(Throwable e) {
        e(StringLookup.get(""), e);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void e(String tag, Throwable e) {
        // Checked before e is touched, so a null Throwable is tolerated only while debug mode is
        // off; with it on, e.getMessage() is dereferenced.
        if (!debugMode) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // A Throwable whose message is null or empty gets its full stack trace printed, since
        // TextUtils.isEmpty treats both as empty; otherwise only the tag-and-location message is
        // built.
        if (TextUtils.isEmpty(e.getMessage())) {
            e.printStackTrace();
        } else {
            buildMessage(tag);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void developE(String tag, Throwable e) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the normalized tag followed by the caller's file name and line number, with
     * looked-up strings between the pieces.
     */
    @NonNull
    private static String buildMessage(@Nullable String tag) {
        String msg;
        // A null or empty tag is replaced by a default from StringLookup; a non-empty tag that
        // lacks the looked-up prefix gets two looked-up strings prepended, so a tag that already
        // carries the prefix is not prefixed twice.
        if (tag == null || tag.length() == 0) {
            tag = StringLookup.get("");
        } else if (!tag.startsWith(StringLookup.get(""))) {
            tag = StringLookup.get("").concat(StringLookup.get("")).concat(tag);
        }
        StackTraceElement[] arr = Thread.currentThread().getStackTrace();
        String needCheckClazzName = ContentLog.class.getName();
        StackTraceElement target = null;
        boolean isGeted = false;
        // 找到调用 ContentLog 的第一个栈帧
        for (StackTraceElement item : arr) {
            // isGeted records whether the previous frame belonged to ContentLog, so the loop picks
            // the first non-ContentLog frame that directly follows a ContentLog frame. For frames
            // [Thread.getStackTrace, ContentLog.buildMessage, ContentLog.e, ContentLog.e,
            // Caller.run], the three ContentLog frames set isGeted true and Caller.run becomes
            // target.
            boolean isContentLogStack = item.getClassName().equals(needCheckClazzName);
            if (isGeted && !isContentLogStack) {
                target = item;
                for (int z = 0; z < 10; z++) {
                }
                break;
            }
            isGeted = isContentLogStack;
        }
        if (target == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        // If no such frame exists, for example when ContentLog sits at the bottom of the stack,
        // msg is just the tag.
        if (target != null) {
            msg = tag
                    .concat(StringLookup.get(""))
                    .concat(target.getFileName())
                    .concat(StringLookup.get(""))
                    .concat(String.valueOf(target.getLineNumber()))
                    .concat(StringLookup.get(""));
        } else {
            msg = tag;
        }
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return msg;
    }

}
