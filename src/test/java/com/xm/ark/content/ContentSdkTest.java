package com.xm.ark.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.obraren.tool.LocalServer;
import com.xm.ark.content.base.ContentKeyConfig;
import com.xm.ark.content.base.ContentPlatformKeyManager;
import com.xm.ark.content.base.info.InfoListener;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.ContentPlatformKey;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.scene.xiaoman.SceneXiaomanActivity;
import com.xm.ark.content.base.scene.xiaoman.SceneXiaomanFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContentSdkTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start();
    }

    @After
    public void tearDown() throws Exception {
        ContentServer.stop(server);
    }

    @Test
    public void loadAsksTheContentServerForItsConfigAndReportsTheRefusal() throws Exception {
        List<String> got = new ArrayList<>();
        ContentSdk.api().load(RuntimeEnvironment.getApplication(), InfoParams.newBuilder("p1").listener(new InfoListener() {
            @Override
            public void onLoaded(InfoLoader loader, List<String> channels) {
                got.add("loaded");
            }

            @Override
            public void onLoadedError(String message) {
                got.add("error");
            }
        }).build());
        assertTrue(LocalServer.await(() -> !got.isEmpty()));
        assertEquals(List.of("error"), got);
    }

    @Test
    public void contentPageShowsItsErrorRetriesAndShowsTheBaiduFeedOfAConfig() throws Exception {
        // title, config id and session share one hidden key
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, new Intent().putExtra("", "cfg1")).setup().get();
        View error = page.findViewById(R.id.content_sdk_content_layout_error);
        View loading = page.findViewById(R.id.content_sdk_content_layout_loading);
        assertTrue(LocalServer.await(() -> error.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, loading.getVisibility());

        ((ViewGroup) error).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(LocalServer.await(() -> error.getVisibility() == View.VISIBLE));

        // the config that the server would answer: a Baidu info feed (the platform and type names are hidden)
        ContentConfig config = new ContentConfig();
        config.platform = "";
        config.type = "";
        config.channelIds = List.of("1022");
        ContentActivity.applyConfig(page, config);
        assertTrue(LocalServer.await(() -> feed(page) != null && feed(page).getView() instanceof ListView));
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void sceneScreenAsksTheSceneConfigShowsItsErrorAndLoadsTheSceneOfAConfig() throws Exception {
        SceneXiaomanActivity screen = Robolectric.buildActivity(SceneXiaomanActivity.class,
                new Intent().putExtra("", "scene1")).setup().get();
        SceneXiaomanFragment scene = (SceneXiaomanFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.content_sdk_scene_xiaoman_layout_content);
        View error = scene.requireView().findViewById(R.id.content_sdk_scene_xiaoman_layout_error);
        assertTrue(LocalServer.await(() -> error.getVisibility() == View.VISIBLE));

        SceneConfig config = new SceneConfig();
        config.placeId = "place";
        scene.onResponse(config);
        assertTrue(LocalServer.await(() -> scene.getChildFragmentManager().getFragments().size() == 1));
    }

    @Test
    public void platformKeysAreTheServersWhereItHasOneElseTheAppsOwn() {
        ContentKeyConfig keys = ContentKeyConfig.newBuilder().xiaomanAppKey("own").csjAppId("own id").build();
        assertEquals("own", keys.getXiaomanContentAppKey());
        // platform and type names are hidden, so one server key stands for every platform
        ContentPlatformKey key = new ContentPlatformKey();
        key.appKey = "server";
        ContentPlatformKeyManager.getInstance().update(Map.of("", key));
        try {
            assertEquals("server", keys.getXiaomanContentAppKey());
            assertEquals("own id", keys.getCsjAppId());
        } finally {
            ContentPlatformKeyManager.getInstance().update(Map.of());
        }
    }

    private static Fragment feed(ContentActivity page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.content_sdk_content_layout_content);
    }
}
