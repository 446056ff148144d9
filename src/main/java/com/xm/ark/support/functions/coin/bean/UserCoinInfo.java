package com.xm.ark.support.functions.coin.bean;

/**
 * The user's coin info from the server (its fields are the server's; the SDK reads none).
 */
public class UserCoinInfo {
}
