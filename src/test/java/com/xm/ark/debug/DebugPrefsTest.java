package com.xm.ark.debug;

import static org.junit.Assert.assertEquals;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.log.LogConfigE;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugPrefsTest {
    @Test
    public void logTagsStartWithUserLoadAndSource() {
        assertEquals(EnumSet.of(LogConfigE.USER_TAG, LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE),
                new HashSet<>(Arrays.asList(ADLogPageDebug.getEnabledTags())));
    }

    @Test
    public void debugSettingsStopAtTheirHiddenPermission() {
        AdSdkManager.initLightweight(RuntimeEnvironment.getApplication(), SceneAdParams.builder().isDebug(true).build());
        DebugPrefsStore.getInstance().putString("channel", "7");
        // the storage permission's name is hidden, so it is never granted and the default comes back
        assertEquals("0", DebugPrefsStore.getInstance().getString("channel", "0"));
    }
}
