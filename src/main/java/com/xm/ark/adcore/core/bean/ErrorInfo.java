/*
 * Carries an error code and message through getters and setters, and renders them as text in
 * toString.
 */
package com.xm.ark.adcore.core.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;

import unnamed.ErrorFormatter;

@Keep
public class ErrorInfo {

    @Keep
    private int code;

    @Keep
    private String message;

    /**
     * Leaves code at 0 and message at null until the setters are called.
     */
    public ErrorInfo() {
    }

    @Keep
    public int getCode() {
        int c = code;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return c;
    }

    @Keep
    public String getMessage() {
        String cs = message;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return cs;
    }

    @Keep
    public void setCode(int code) {
        this.code = code;
        for (int i = 0; i < 10; i++) {
        }
    }

    @Keep
    public void setMessage(String message) {
        this.message = message;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Appends a decoded prefix, then the code through ErrorFormatter.appendInt, then the message
     * through ErrorFormatter.appendQuoted with a single quote and a closing brace, and returns
     * that call's result.
     */
    @Override
    public String toString() {
        StringBuilder toStr = new StringBuilder();
        toStr.append(StringDecoder.decode(""));
        ErrorFormatter.appendInt(toStr, code, "");
        return ErrorFormatter.appendQuoted(toStr,message,'\'' ,'}');
    }

    /**
     * Sets both fields directly, with no check on the code or message.
     */
    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
