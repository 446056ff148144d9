package com.quavafen.callmodule.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.quavafen.callmodule.data.local.ObjectBox;
import com.quavafen.callmodule.data.local.dao.ThemeDao;
import com.quavafen.callmodule.data.model.Advertisement;
import com.quavafen.callmodule.data.model.ThemeData;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {

    @Test
    public void storeDoesNotOpenSoTheThemeStoreFails() {
        // the model's names are hidden (and on Arm the native library does not load): opening fails
        assertThrows(Throwable.class, () -> ObjectBox.init(RuntimeEnvironment.getApplication()));
        assertThrows(UninitializedPropertyAccessException.class, ObjectBox.INSTANCE::getStore);
        assertThrows(LinkageError.class, ThemeDao::getCurrentSettingTheme);
    }

    @Test
    public void themeKeepsItsFieldsAndAdThroughAParcel() {
        ThemeData theme = new ThemeData();
        theme.setId("t1");
        theme.setVideoUrl("http://127.0.0.1/v.mp4");
        theme.setVideoDownloadSuccess(true);
        theme.setAdvertisement(new Advertisement(2, new String[]{"u"}, "ad7"));
        Parcel parcel = Parcel.obtain();
        theme.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ThemeData copy = ThemeData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertNotSame(theme, copy);
        assertEquals(theme, copy);
        assertEquals("http://127.0.0.1/v.mp4", copy.getVideoUrl());
        assertTrue(copy.isVideoDownloadSuccess());
        assertEquals("ad7", copy.getAdvertisement().getRedirectId());
        assertEquals(0, copy.getTime());
    }
}
