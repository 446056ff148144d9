/*
 * Parses the JSON text into modelClass with a new Gson and passes the result to the callback, cast
 * to BaseModel and wrapped in a ValueSource.
 */
package com.test.rommatch.util;

import com.google.gson.Gson;
import com.test.rommatch.bean.BaseModel;

import unnamed.ConfigLoadCallback;
import unnamed.ValueSource;

public final class JsonParseTask implements Runnable {
    public final ConfigLoadCallback callback;
    public final String json;
    public final Class modelClass;

    public JsonParseTask(ConfigLoadCallback configLoadCallback, String str, Class cls) {
        this.callback = configLoadCallback;
        this.json = str;
        this.modelClass = cls;
    }

    @Override
    public final void run() {
        // modelClass has to produce a BaseModel subtype, or the cast throws before the callback is
        // reached.
        this.callback.accept(ValueSource.of((BaseModel) new Gson().fromJson(this.json, this.modelClass)));
    }
}
