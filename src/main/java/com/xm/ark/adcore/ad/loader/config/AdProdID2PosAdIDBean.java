package com.xm.ark.adcore.ad.loader.config;

/**
 * One entry of the server's product id to ad position id list.
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
