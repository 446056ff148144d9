/*
 * Reports a failed withdraw as an integer code plus an optional message. The single-argument
 * constructors leave the other field at its default, 0 or null; the controller uses code 11 for
 * network failures.
 */
package com.xm.ark.support.functions.withdraw.data;

import android.os.Build;

public class WithdrawError {
    private int code; //返回的错误码
    private String message; //错误信息

    /**
     * message stays null, so callers must not assume a text is present.
     */
    public WithdrawError(int code) {
        this.code = code;
    }

    public WithdrawError(String message) {
        this.message = message;
    }

    public WithdrawError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        int i = code;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return i;
    }

    public String getMessage() {
        String str = message;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return str;
    }
}
