package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.obraren.wallpapersdk.service.IWallpaper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Setting a video as the live wallpaper of the lock screen or the home screen (WallpaperHelper). */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHelperTest {

    /** A page that sets the wallpaper, as the pager's preview page does. */
    public static class PreviewPage extends Activity implements IWallpaper {
        final List<Boolean> results = new ArrayList<>();

        @Override
        public void onSetWallpaperResult(boolean success) {
            results.add(success);
        }
    }

    @Test
    public void lockScreenWallpaperIsKeptAndThePageTold() {
        PreviewPage page = Robolectric.buildActivity(PreviewPage.class).setup().get();
        WallpaperHelper.applyWallpaper("/sea.mp4", false, page, 7, null, 2);
        assertEquals(List.of(true), page.results);
        assertEquals("/sea.mp4", WallpaperPreferences.getString("key_dynamic_wallpaper_lock", page));
        assertFalse(WallpaperPreferences.getBoolean("key_dynamic_wallpaper_mute_lock", true, page));

        // the home screen's video and sound are kept; then WallpaperManager, which does not load under Robolectric
        // on SDK 35 (README), is asked whether this wallpaper already shows
        assertThrows(NoClassDefFoundError.class,
                () -> WallpaperHelper.applyWallpaper("/hill.mp4", false, page, 7, null, 1));
        assertEquals("/hill.mp4", WallpaperHelper.getCurrentWallpaper(page));
        assertFalse(WallpaperHelper.isMuted(page));
    }

    @Test
    public void onlyAPageThatIsToldTheResultSetsTheWallpaper() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertThrows(IllegalArgumentException.class,
                () -> WallpaperHelper.applyWallpaper("/sea.mp4", true, page, 7, null, 2));
        assertEquals(null, WallpaperPreferences.getString("key_dynamic_wallpaper_lock", page));
    }
}
