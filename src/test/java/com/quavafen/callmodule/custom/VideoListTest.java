package com.quavafen.callmodule.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.LocalServer;
import com.quavafen.callmodule.custom.vm.CustomViewModel;
import com.quavafen.callmodule.custom.vm.VideoListLoaderKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    /** The MediaStore query's columns are hidden (README): the phone's video list comes back empty. */
    @Test
    public void videoListQueriesMediaStoreAndStopsAtItsHiddenColumns() throws Exception {
        CustomViewModel model = new CustomViewModel();
        VideoListLoaderKt.getVideoList(model, RuntimeEnvironment.getApplication());
        assertTrue(LocalServer.await(() -> model.getVideoList$callshow().getValue() != null));
        assertEquals(0, model.getVideoList$callshow().getValue().size());
    }
}
