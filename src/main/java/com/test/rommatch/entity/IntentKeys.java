package com.test.rommatch.entity;

/**
 * Keys of intent extras.
 */
public final class IntentKeys {
    /** The {@code CallEndedData} of the after-call card. */
    public static final String CALL_ENDED_DATA = "call_ended_data";

    private IntentKeys() {
    }
}
