/*
 * Builds the log-tag debug page and reports which log tags are switched on. items() wraps every
 * LogConfigE constant in a LogTagSwitch, and all of them share one page object. getEnabledTags()
 * reads the set of enabled tag names from a SharedPreferences file through SPUtils, and stores a
 * default set the first time nothing is saved yet.
 */
package com.xm.ark.debug;

import com.blankj.utilcode.util.SPUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The debug page of the SDK's log tags, as the debug tools list it: one switch a tag, and the tags switched on.
 */
public class ADLogPageDebug {

    public static List<Object> items() {
        // A single page instance is created per call and passed to every switch, so all switches
        // in one list refer to the same object.
        ADLogPageDebug page = new ADLogPageDebug();
        List<Object> items = new ArrayList<>();
        for (LogConfigE tag : LogConfigE.values()) {
            items.add(new LogTagSwitch(page, tag));
        }
        return items;
    }

    private static final String prefsName = StringDecoder.decode("");
    private static final String tagsKey = StringDecoder.decode("");

    public static LogConfigE[] getEnabledTags() {
        SPUtils spUtils = SPUtils.getInstance(prefsName);
        Set<String> tagNames = spUtils.getStringSet(tagsKey, null);

        // A null set means the key has never been written, so three default tags are saved with
        // commit set to true, which writes synchronously before the list is built.
        if (tagNames == null) {
            tagNames = new HashSet<>();
            tagNames.add(LogConfigE.USER_TAG.name());
            tagNames.add(LogConfigE.AD_LOAD.name());
            tagNames.add(LogConfigE.AD_SOURCE.name());
            SPUtils.getInstance(prefsName).put(tagsKey, tagNames, true);
        }
        List<LogConfigE> tags = new ArrayList<>();
        // The result follows the stored set's iteration order, not enum order; a name that no
        // longer matches a constant makes valueOf throw and is skipped, so it is dropped from the
        // result but stays in storage.
        for (String tagName : tagNames) {
            LogConfigE tag = null;
            try {
                tag = LogConfigE.valueOf(tagName);
            } catch (IllegalArgumentException ignore) {}
            if (tag != null) {
                tags.add(tag);
            }
        }
        LogConfigE[] logConfigS = tags.toArray(new LogConfigE[0]);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return logConfigS;

    }
}
