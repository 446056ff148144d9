package com.xm.push.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.obraren.tool.LocalServer;
import com.xm.push.R;
import com.xm.push.bean.PushConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ClosableImageNotify;
import unnamed.ImageNotify;

@RunWith(RobolectricTestRunner.class)
public class ImageNotifyTest {
    private static final String PNG = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    @Test
    public void imagePushIsPostedWithTheLayoutOfItsStyleAndItsCloseButtonRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        ImageNotify push = new ImageNotify(new PushConfig("banner_158", PNG));
        // its image is fetched where it is shown, off the main thread
        Thread thread = new Thread(() -> push.show(app));
        thread.start();
        assertTrue(LocalServer.await(() -> !thread.isAlive()));
        Notification shown = shadowOf(manager).getNotification(6666);
        assertEquals(R.layout.layout_notify_image_push_height158, shown.contentView.getLayoutId());
        assertEquals(0, shown.flags & Notification.FLAG_ONGOING_EVENT);

        push.createCloseIntent(app).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(6666));

        // the other image push, of no style, keeps the default height and stays in the shade
        new ClosableImageNotify(new PushConfig(null, PNG)).show(app);
        Notification kept = shadowOf(manager).getNotification(9999);
        assertNotNull(kept);
        assertEquals(R.layout.layout_notify_image_push_height104, kept.contentView.getLayoutId());
        assertEquals(Notification.FLAG_ONGOING_EVENT, kept.flags & Notification.FLAG_ONGOING_EVENT);
    }
}
