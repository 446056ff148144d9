package com.obraren.tool.network.core;

import okhttp3.Call;

/**
 * A request that has been sent.
 */
public final class RequestHandle {
    final Call call;

    public RequestHandle(Call call) {
        this.call = call;
    }
}
