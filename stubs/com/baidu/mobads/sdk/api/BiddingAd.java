/*
 * Part of the Baidu ad SDK stand-in (not served): what every placeholder ad answers for bidding. It carries no
 * bid price; the result the app reports is kept.
 */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

abstract class BiddingAd {
    Boolean biddingWon;

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price) {
        biddingWon = true;
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        biddingWon = false;
    }
}
