package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class OpenIdClientTest {

    @Test
    public void asksTheConnectedServiceForThisAppsOpenId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a0b0c")};
        String[] asked = new String[3];
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.heytap.openid.IOpenID");
                asked[0] = data.readString();
                asked[1] = data.readString();
                asked[2] = data.readString();
                reply.writeNoException();
                reply.writeString(asked[2].equals("OUID") ? "open-1" : null);
                return true;
            }
        };
        OpenIdClient client = OpenIdClient.InstanceHolder.sInstance;
        client.serviceConnection.onServiceConnected(new ComponentName("com.heytap.openid", "IdentifyService"), service);

        assertEquals("open-1", client.getOpenId(app, "OUID"));
        assertEquals(app.getPackageName(), asked[0]);
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA1").digest(new byte[]{0x0a, 0x0b, 0x0c})) {
            sha1.append(String.format("%02x", b));
        }
        assertEquals(sha1.toString(), asked[1]);
        // a service without an id answers none, which the client hands on as ""
        assertEquals("", client.getOpenId(app, "DUID"));

        client.serviceConnection.onServiceDisconnected(null);
        assertNull(client.openIdService);
    }
}
