package com.xm.ark.debug;

import java.util.Arrays;
import java.util.List;

/**
 * The debug page of the SDK's checks, as the debug tools list it: values for the user to copy, the standard check's
 * status among them.
 */
public class CheckShowDebug {
    public static List<Object> items() {
        CheckShowDebug page = new CheckShowDebug();
        return Arrays.asList(new CheckShowDebug$1(page), new StandardStatusCopy(page), new CheckShowDebug$3(page),
                new CheckShowDebug$4(page));
    }
}
