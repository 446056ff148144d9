package com.quavafen.callmodule.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.quavafen.callmodule.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import com.obraren.tool.LocalServer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class CallViewTest {

    private final List<String> actions = new ArrayList<>();

    private final Executor lottieExecutor = LottieTask.EXECUTOR;

    /** Animations are not loaded here: their asset names are hidden, and loading them fails (README). */
    @Before
    public void holdAnimations() {
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication());
        LottieTask.EXECUTOR = task -> { };
    }

    @After
    public void restoreAnimations() {
        LottieTask.EXECUTOR = lottieExecutor;
    }

    private CallView callView() {
        CallView view = new CallView(RuntimeEnvironment.getApplication());
        view.setOnUserActionListener(new CallView.UserActionListener() {
            @Override
            public void actionAccept() {
                actions.add("accept");
            }

            @Override
            public void actionReject() {
                actions.add("reject");
            }
        });
        return view;
    }

    @Test
    public void showsTheNumberAndItsButtonsAcceptAndReject() throws InterruptedException {
        CallView view = callView();
        view.setPhoneNumber("10086");
        assertEquals("10086", ((TextView) view.findViewById(R.id.tv_phone_number)).getText().toString());
        view.findViewById(R.id.btn_accept).performClick();
        view.findViewById(R.id.btn_reject).performClick();
        assertEquals(List.of("accept", "reject"), actions);
        // a Shenzhen landline: its province and city under the number
        view.setPhoneNumber("0755 8376 5566");
        TextView area = view.findViewById(R.id.tv_phone_area);
        assertTrue(LocalServer.await(() -> area.getText().length() > 0));
        assertEquals("\u5e7f\u4e1c\u7701 \u6df1\u5733\u5e02",
                area.getText().toString());
    }

    @Test
    public void loadingTheHiddenAnimationNameFails() {
        LottieTask.EXECUTOR = Runnable::run;
        assertThrows(IllegalStateException.class, this::callView);
    }

    @Test
    public void slideWaysIgnoreButtonClicks() {
        CallView view = callView();
        view.setAcceptAndRejectWay(3);
        view.findViewById(R.id.btn_accept).performClick();
        view.findViewById(R.id.btn_reject).performClick();
        assertEquals(List.of(), actions);
    }
}
