package com.quavafen.callmodule.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.LocalServer;
import com.obraren.tool.core.bus.BusHelper;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.dialog.FeedbackDialog;
import com.quavafen.callmodule.dialog.InsidePushDialog;
import com.quavafen.callmodule.ui.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAndPushTest {

    @Test
    public void feedbackCountsTheTextAndSubmitsOnlyWhenThereIsSome() {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        page.findViewById(R.id.tv_submit).performClick();
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.feedbook_edit_text)).setText("ring too loud");
        assertEquals("13", ((TextView) page.findViewById(R.id.count_text_view)).getText().toString());
        page.findViewById(R.id.tv_submit).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedbackDialogSubmitsOnlyWithAReasonPicked() {
        androidx.fragment.app.FragmentActivity host =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        FeedbackDialog dialog = FeedbackDialog.showFeedbackDialog(host.getSupportFragmentManager());
        host.getSupportFragmentManager().executePendingTransactions();
        androidx.recyclerview.widget.RecyclerView reasons = dialog.requireView().findViewById(R.id.rv_feedback);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 480, 1600);
        dialog.requireView().findViewById(R.id.btn_submit).performClick();
        assertTrue(dialog.isAdded());

        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.requireView().findViewById(R.id.btn_submit).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void pushBannerOpensByItsRouteShowsAtTheTopAndAClickPostsTheBusEvent() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/callshow/InsidePushDialog").navigation(host);
        assertEquals(InsidePushDialog.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        InsidePushDialog push = Robolectric.buildActivity(InsidePushDialog.class).setup().get();
        assertEquals(Gravity.TOP, push.getWindow().getAttributes().gravity);
        List<Object> posted = new ArrayList<>();
        BusHelper.observe("", push, posted::add);
        ((android.view.ViewGroup) push.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals(1, posted.size());
        assertTrue(push.isFinishing());
    }

    @Test
    public void pushBannerClosesItselfAfterTenSeconds() throws InterruptedException {
        InsidePushDialog push = Robolectric.buildActivity(InsidePushDialog.class).setup().get();
        Thread.sleep(9_000);
        assertFalse(push.isFinishing());
        assertTrue(LocalServer.await(push::isFinishing));
    }
}
