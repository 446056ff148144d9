package com.xm.ark.support.functions.coin.bean;

/**
 * A coin config entry of the server (its fields are the server's; the SDK reads none).
 */
public class CoinConfig {
}
