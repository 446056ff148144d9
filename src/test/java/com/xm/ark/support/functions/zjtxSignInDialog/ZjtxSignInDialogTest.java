package com.xm.ark.support.functions.zjtxSignInDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.support.Modules;
import com.xm.ark.support.R;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ZjtxSignInDialogTest {
    @Before
    public void setUp() throws Exception {
        AdSdkManager.initLightweight(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Collections.emptyMap()));
    }

    @After
    public void tearDown() throws Exception {
        Modules.clear();
    }

    @Test
    public void showsTheCoinsThenStopsAtItsHiddenTipColour() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZjtxSignInDialog.class)
                .putExtra(ZjtxSignInDialog.CONFIG_STRING, "{\"reward\":30,\"signDay\":3,\"rewardUnit\":\"coins\"}");
        ActivityController<ZjtxSignInDialog> controller = Robolectric.buildActivity(ZjtxSignInDialog.class, intent);
        // the tip's colours are hidden: Color.parseColor("") stops the page after it shows the reward (README)
        assertThrows(StringIndexOutOfBoundsException.class, controller::create);
        ZjtxSignInDialog dialog = controller.get();
        assertEquals("30", ((TextView) dialog.findViewById(R.id.sceneAdSdk_ticker_view)).getText().toString());
        assertEquals("coins", ((TextView) dialog.findViewById(R.id.general_winning_unit1)).getText().toString());
    }

    @Test
    public void withNoConfigItCloses() {
        ZjtxSignInDialog dialog = Robolectric.buildActivity(ZjtxSignInDialog.class).create().get();
        assertTrue(dialog.isFinishing());
    }
}
