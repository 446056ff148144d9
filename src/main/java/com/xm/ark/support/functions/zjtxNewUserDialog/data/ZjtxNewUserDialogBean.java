/*
 * Serializable holder for the new-user dialog's content. It is filled by fastjson from a JSON
 * string, or passed whole as a serializable Intent extra. Each getter returns its field and each
 * setter assigns one.
 */
package com.xm.ark.support.functions.zjtxNewUserDialog.data;

import android.os.Build;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole bean travel through Intent.putExtra and come back from
 * getSerializableExtra.
 */
public class ZjtxNewUserDialogBean implements Serializable {
    /**
     * coinFrom starts as an empty string rather than null, so the analytics map gets a string even
     * if the JSON omits it; the other strings stay null and reward stays 0 until set.
     */
    private String coinFrom = "";
    private String exchange;
    private String fromTitle;
    private String redpackTitle;
    private int reward;
    private String rewardUnit;

    /**
     * Sent as the coin-source value in the dialog's click report.
     */
    public String getCoinFrom() {
        String str = this.coinFrom;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return str;
    }

    /**
     * Text placed in the exchange TextView of the dialog layout.
     */
    public String getExchange() {
        String str = this.exchange;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return str;
    }

    /**
     * Sent as the source-title value in the click report.
     */
    public String getFromTitle() {
        String str = this.fromTitle;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * Text placed in the red-packet title TextView.
     */
    public String getRedpackTitle() {
        String str = this.redpackTitle;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return str;
    }

    /**
     * Returned as an int; the dialog turns it into a string for reporting, e.g. 50 becomes "50".
     */
    public int getReward() {
        int i = this.reward;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return i;
    }

    public String getRewardUnit() {
        String str = this.rewardUnit;
        for (int i = 0; i < 10; i++) {
        }
        return str;
    }

    /**
     * Assigning null here replaces the empty-string default, so coinFrom can still end up null.
     */
    public void setCoinFrom(String str) {
        this.coinFrom = str;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setExchange(String str) {
        this.exchange = str;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setFromTitle(String str) {
        this.fromTitle = str;
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    public void setRedpackTitle(String str) {
        this.redpackTitle = str;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setReward(int i) {
        this.reward = i;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setRewardUnit(String str) {
        this.rewardUnit = str;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
