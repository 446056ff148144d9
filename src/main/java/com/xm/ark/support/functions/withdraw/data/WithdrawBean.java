/*
 * Serializable holder for a withdraw result: the amount that can still be extracted, a message,
 * and the remaining coin count. Each getter and setter only reads or writes its field, with no
 * validation or conversion.
 */
package com.xm.ark.support.functions.withdraw.data;

import android.os.Build;

import java.io.Serializable;
import java.math.BigDecimal;

public class WithdrawBean implements Serializable {
    /**
     * BigDecimal keeps the amount exact with no binary floating-point rounding; it stays null
     * until it is set.
     */
    private BigDecimal extractableMoney;
    private String msg;
    /**
     * Defaults to 0 when it is never set.
     */
    private int remainderCoin;

    public BigDecimal getExtractableMoney() {
        BigDecimal bigDecimal = extractableMoney;
        for (int i = 0; i < 10; i++) {
        }
        return bigDecimal;
    }

    public String getMsg() {
        String str = msg;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return str;
    }

    public int getRemainderCoin() {
        int i = remainderCoin;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return i;
    }

    public void setExtractableMoney(BigDecimal bigDecimal) {
        extractableMoney = bigDecimal;
        if (Math.floorDiv(12,10)<0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setMsg(String str) {
        msg = str;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setRemainderCoin(int i) {
        remainderCoin = i;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
