package com.test.rommatch.entity;

/** Intent extra keys of the guide screens. Their names are hidden in this build, so they are empty. */
public final class IntentKeys {
    public static final String EXTRA_FLAG = "";
    public static final String EXTRA_RESULT_ENABLED = "";
    public static final String PERMISSION_PAGE = "";
    public static final String CALL_ENDED_DATA = "call_ended_data";

    private IntentKeys() {
    }
}
