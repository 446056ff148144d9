package com.xm.ark.support.functions.zjtxNewUserDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.xm.ark.support.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZjtxNewUserDialogTest {
    @Test
    public void showsTheRedPacketAndClosesOnItsButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZjtxNewUserDialog.class)
                .putExtra(ZjtxNewUserDialog.CONFIG_STRING, "{\"redpackTitle\":\"New user gift\",\"exchange\":\"0.3 yuan\",\"reward\":30}");
        ZjtxNewUserDialog dialog = Robolectric.buildActivity(ZjtxNewUserDialog.class, intent).setup().get();
        assertEquals("New user gift", ((TextView) dialog.findViewById(R.id.sceneadAdSdk_redpack_title)).getText().toString());
        dialog.findViewById(R.id.sceneAdSdk_zjtx_new_user_open).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void withNoConfigItCloses() {
        ZjtxNewUserDialog dialog = Robolectric.buildActivity(ZjtxNewUserDialog.class).setup().get();
        assertTrue(dialog.isFinishing());
    }
}
