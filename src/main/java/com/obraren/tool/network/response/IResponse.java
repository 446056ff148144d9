package com.obraren.tool.network.response;

/**
 * Answer of a network request: the parsed response body, or an error code and message.
 */
public interface IResponse<T> {
    void onSuccess(T data);

    void onFailure(String code, String msg);
}
