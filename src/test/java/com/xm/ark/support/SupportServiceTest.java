package com.xm.ark.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.jddFirstDialog.JddFirstDialog;
import com.xm.ark.support.functions.qzxSignInDialog.QzxSignInDialog;
import com.xm.ark.support.functions.signInDialog.SignInDialog;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;
import com.xm.ark.support.functions.zjtxNewUserDialog.ZjtxNewUserDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupportServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AdSdkManager.initLightweight(app, SceneAdParams.builder().build());
    }

    @Test
    public void opensEachDialogAndPage() throws Exception {
        // ModuleService cannot find it by its hidden class name (README): the test calls the module as the SDK would
        SupportService service = new SupportService();
        SceneAdPath path = new SceneAdPath("entrance", "source");
        service.LaunchGeneralDialog(app, 2, "30", path);
        service.LaunchGeneralDialog(app, 1, "30", path);
        service.showGeneralWinningDialog2(new GeneralWinningDialogBean(), path);
        service.showGeneralWinningDialog(new GeneralWinningDialogBean(), path);
        service.openAddCoinDialog(app, new JSONObject());
        service.openJddDialog(app, 30, 5000L, path);
        service.showSignInDialog(new SignInDialogBean(), path);
        service.showQzxSignInDialog(new QzxSignInDialogBean(), path);
        service.showZjtxNewUserDialog("{}");
        service.launchWithdrawActivity(app);
        service.openSignFuliActivity(app, null);
        List<Class<?>> opened = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened.add(0, Class.forName(intent.getComponent().getClassName()));
        }
        assertEquals(List.of(GeneralWinningDialog2.class, GeneralWinningDialog.class, GeneralWinningDialog2.class,
                GeneralWinningDialog.class, GeneralWinningDialog.class, JddFirstDialog.class, SignInDialog.class,
                QzxSignInDialog.class, ZjtxNewUserDialog.class, WithdrawActivity.class, SceneSdkSignFuliActivity.class), opened);
    }

    @Test
    public void theAdPathTravelsInTheIntent() {
        Intent intent = new Intent().putExtra("path", new SceneAdPath("entrance", "source"));
        intent = new Intent(intent);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SceneAdPath path = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("path");
        assertEquals("entrance", path.getActivityEntrance());
        assertEquals("source", path.getActivitySource());
    }

    @Test
    public void signFuliStopsAtItsHiddenStatusBarColour() {
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(SceneSdkSignFuliActivity.class).create());
    }
}
