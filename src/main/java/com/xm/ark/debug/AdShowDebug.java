package com.xm.ark.debug;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/**
 * The debug page of ad shows, as the debug tools list it: the splash test, an ad by position, the feed test and the
 * ad's copied value.
 */
public class AdShowDebug {
    public static List<Object> items(Activity activity) {
        AdShowDebug page = new AdShowDebug();
        return Arrays.asList(new SplashTestEdit(page), new AdPositionTestEdit(page, activity), new FeedTestEdit(page, activity),
                new AdShowDebug$4(page));
    }
}
