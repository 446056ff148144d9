package com.xm.push.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import callshow.common.function.shortcut.ShortcutParcel;
import com.quavafen.callshow.main.MainActivity;
import com.xm.ark.content.ContentApi;
import com.xm.ark.content.ContentSdk;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.push.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.ContentConfig;
import unnamed.ContentConfigProvider;

@RunWith(RobolectricTestRunner.class)
public class HotWordActivityTest {

    private static void api(ContentApi api) throws ReflectiveOperationException {
        Field field = ContentSdk.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, api);
    }

    @After
    public void tearDown() throws Exception {
        api(null);
        ContentConfigProvider.getInstance().setConfig(null);
    }

    @Test
    public void hotWordPageShowsTheFeedOfItsConfigAndItsButtonReopensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentConfigProvider.getInstance().setConfig(new ContentConfig("p9", "sub"));
        // the content server refuses the SDK's requests (hidden header name): the test's API takes the load
        InfoParams[] asked = new InfoParams[1];
        api(new ContentApi.DefaultContentApi() {
            @Override
            public void load(Context context, InfoParams params) {
                asked[0] = params;
            }
        });
        HotWordActivity page = Robolectric.buildActivity(HotWordActivity.class, new Intent(app, HotWordActivity.class)
                .putExtra("shortcut_parcel", new ShortcutParcel("/x", "p"))).setup().get();
        assertEquals("p9", asked[0].getContentId());

        // a feed without channels shows the default channel
        Fragment first = new Fragment();
        asked[0].getListener().onLoaded(channel -> "1".equals(channel) ? first : null, List.of());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, page.getSupportFragmentManager().findFragmentById(R.id.hot_word_content));

        Fragment feed = new Fragment();
        asked[0].getListener().onLoaded(channel -> "1022".equals(channel) ? feed : null, List.of("1022"));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(feed, page.getSupportFragmentManager().findFragmentById(R.id.hot_word_content));

        // ARouter keeps the Application of the first test that started it; a fresh process's holds this one
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        page.findViewById(R.id.action_button).performClick();
        assertTrue(page.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p", ((ShortcutParcel) next.getParcelableExtra("shortcut_parcel")).getParam());
    }
}
