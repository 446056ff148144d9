package com.quavafen.callmodule.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.telecom.Call;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavafen.callmodule.ui.activity.CallActivity;
import com.quavafen.callmodule.ui.activity.CancelClickListener;
import com.quavafen.callmodule.ui.fragment.KeyboardFragment;
import com.quavafen.callmodule.ui.media.IjkVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallControlTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> telecom = new ArrayList<>();

    @After
    public void tearDown() {
        CallManager.getInstance().setCall(null);
    }

    @Test
    public void overlayAcceptAndRejectActOnTheServicesCall() {
        CallManager.getInstance().setCall(TestCalls.call(Call.STATE_RINGING, "10086", telecom));
        CallManager.getInstance().acceptCall(app);
        CallManager.getInstance().rejectCall(app);
        assertEquals(List.of("answerCall", "rejectCall"), telecom);
    }

    @Test
    public void withoutTheServicesCallTelecomAnswersButItsServiceNameIsHidden() {
        assertFalse(new TelecomCallAnswerer().answerCall(app));
    }

    @Test
    public void dialPadKeySendsItsToneWhileHeld() {
        CallManager.getInstance().setCall(TestCalls.call(Call.STATE_ACTIVE, "10086", telecom));
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KeyboardFragment()).commitNow();
        ViewGroup pad = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View five = pad.getChildAt(4);
        assertTrue(five instanceof CallKeyItemView);
        five.setPressed(true);
        five.setPressed(false);
        assertEquals(List.of("playDtmfTone", "stopDtmfTone"), telecom);
    }

    @Test
    public void simChooserCancelEndsTheCallAndClosesTheScreen() {
        CallManager.getInstance().setCall(TestCalls.call(Call.STATE_SELECT_PHONE_ACCOUNT, "10086", telecom));
        CallActivity activity = Robolectric.buildActivity(CallActivity.class).get();
        BottomSheetDialog dialog = new BottomSheetDialog(app);
        new CancelClickListener(activity, dialog).onClick(new View(app));
        assertEquals(List.of("disconnectCall"), telecom);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoPlaysWhenPreparedUnlessPausedFirst() {
        String video = "/sdcard/theme.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(5000, 0));
        IjkVideoPlayer player = new IjkVideoPlayer(app);
        player.setVideoSource(video);
        player.playVideo();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());

        IjkVideoPlayer paused = new IjkVideoPlayer(app);
        paused.setVideoSource(video);
        paused.pause();
        paused.playVideo();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(paused.canPlay());
        assertFalse(paused.isPlaying());
    }
}
