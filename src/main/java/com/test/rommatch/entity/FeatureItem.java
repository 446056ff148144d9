package com.test.rommatch.entity;

/** One condition of a config rule: a device property key, a comparison and a value. */
public class FeatureItem {
    private String key;
    private String condition;
    private String value;

    public String getKey() {
        return key;
    }

    public String getCondition() {
        return condition;
    }

    public String getValue() {
        return value;
    }
}
