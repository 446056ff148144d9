/*
 * Holds the reply to an award request, filled by Gson from the JSON keys named in each
 * @SerializedName annotation; the getters add no logic and only return the parsed fields.
 */
package com.xm.ark.adcore.web.net;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.xm.ark.base.net.BaseModel;

public class Award extends BaseModel {

    /**
     * Number of coins granted; stays 0 when the key is absent from the JSON.
     */
    @SerializedName("awardCoin")
    private int awardCoin;
    /**
     * Set when the award went over a limit; defaults to false if absent.
     */
    @SerializedName("awardMoreThanLimit")
    private boolean awardMoreThanLimit;
    @SerializedName("coinName")
    private String coinName;
    @SerializedName("result")
    private String result;

    public int getAwardCoin() {
        for (int i = 0; i < 10; i++) {}
        return awardCoin;
    }

    public String getCoinName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return coinName;
    }

    public String getResult() {
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    public boolean isAwardMoreThanLimit() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return awardMoreThanLimit;
    }
}
