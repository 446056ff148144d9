package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The OpenID service's binder interface ("com.heytap.openid.IOpenID"); {@link OpenIdClient} makes its calls. */
public interface OpenIdInterface extends IInterface {

    abstract class Stub extends Binder implements OpenIdInterface {
        /** The first call of the interface: get the OpenID. */
        public static int transactionCode = IBinder.FIRST_CALL_TRANSACTION;

        public static class Proxy implements OpenIdInterface {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
