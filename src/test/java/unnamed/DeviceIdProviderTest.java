package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ishumei.smantifraud.SmAntiFraud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdProviderTest {

    @Test
    public void deviceIdsFromTheAntiFraudSdkAreRefusedByTheHiddenPrefix() throws Exception {
        DeviceIdProvider provider = DeviceIdProvider.getInstance();
        provider.init(RuntimeEnvironment.getApplication(), "");
        assertEquals("", SmAntiFraud.getDeviceId());

        provider.init(RuntimeEnvironment.getApplication(), "app-1");
        String made = SmAntiFraud.getDeviceId();
        assertFalse(made.isEmpty());
        // every id starts with the hidden (empty) invalid prefix, so none is kept
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        assertEquals("", provider.getDeviceId());
        Thread.sleep(200);
        assertEquals("", provider.getDeviceId());
        assertEquals("", AdLoadStats.getPrefs("").getString("", ""));
    }
}
