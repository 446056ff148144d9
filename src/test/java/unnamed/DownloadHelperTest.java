package unnamed;

import static org.junit.Assert.assertTrue;

import com.obraren.tool.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    @Test
    public void aDownloadTheSystemDoesNotTakeToastsItsTitle() throws Exception {
        // the download service's name is hidden, so the system download is refused and the user is told
        DownloadHelper.getInstance(RuntimeEnvironment.getApplication())
                .download("game.apk", "https://apps.test/game.apk", null, false);

        assertTrue(LocalServer.await(() -> "game.apk".equals(ShadowToast.getTextOfLatestToast())));
    }
}
