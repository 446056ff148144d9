package com.imusic.ringshow.accessibilitysuper.util;

import android.content.Context;

/** The same store as {@link SpHelper}, under the name that the fix tool's list uses. */
public class PreferenceHelper extends SpHelper {
    PreferenceHelper(Context context) {
        super(context);
    }
}
