package com.xm.ark.base.common;

/**
 * An EventBus event with a text.
 */
public class MessageEvent extends BaseEvent<String> {
    public MessageEvent() {
    }

    public MessageEvent(int what, String data) {
        super(what, data);
    }
}
