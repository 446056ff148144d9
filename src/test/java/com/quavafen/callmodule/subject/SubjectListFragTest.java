package com.quavafen.callmodule.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.obraren.tool.LocalServer;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.subject.fragment.SubjectListFrag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class SubjectListFragTest {

    private final Executor lottieExecutor = LottieTask.EXECUTOR;
    private LocalServer server;

    /** The load-fail view's animation name is hidden (README); the server is this machine's. */
    @Before
    public void setUp() throws Exception {
        LottieTask.EXECUTOR = task -> { };
        server = LocalServer.forTheApp();
    }

    @After
    public void tearDown() {
        LottieTask.EXECUTOR = lottieExecutor;
        server.close();
    }

    private View start() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubjectListFrag frag = new SubjectListFrag();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        return frag.requireView();
    }

    @Test
    public void showsTheServersSubjectsAndAClickRunsUpToTheHiddenRoute() throws Exception {
        server.answer = "[{\"id\":3,\"name\":\"Spring\",\"introduce\":\"i\",\"backgroundUrl\":\"\"}]";
        View root = start();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, root.findViewById(R.id.title_bar).getVisibility());
        assertTrue(LocalServer.await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(View.GONE, root.findViewById(R.id.title_bar).getVisibility());
        assertTrue(server.received.get(0).startsWith("POST / "));

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View item = list.getChildAt(0);
        assertEquals("Spring", ((TextView) item.findViewById(R.id.title_text)).getText().toString());
        assertTrue(item.performClick());
    }

    @Test
    public void aFailedOrEmptyListShowsTheLoadFailViewWhoseRefreshLoadsAgain() throws Exception {
        server.status = 500;
        View root = start();
        assertTrue(LocalServer.await(() -> root.findViewById(R.id.load_fail_view).getVisibility() == View.VISIBLE));
        server.status = 200;
        server.answer = "[]";
        root.findViewById(R.id.btn_refresh).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.load_fail_view).getVisibility());
        assertTrue(LocalServer.await(() -> server.received.size() == 2
                && root.findViewById(R.id.load_fail_view).getVisibility() == View.VISIBLE));
    }
}
