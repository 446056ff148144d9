/*
 * Gets an open ID from a system service over Binder. A caller binds with serviceConnection, whose
 * onServiceConnected stores the service interface and wakes a thread waiting on lock. getOpenId
 * then sends the package name, the SHA1 of the app's signing certificate and the client version
 * through a raw transact call. If no service is connected, getOpenId throws a
 * NullPointerException, and the connected interface must be the Proxy form for its cast to work.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class OpenIdClient {
    public OpenIdInterface openIdService = null;
    public String packageName = null;
    public String packageSignature = null;

    /**
     * Waiters block on this monitor until onServiceConnected calls notify. Only one waiter is
     * woken per connection.
     */
    public final Object lock = new Object();

    /**
     * The holder class is set up on first access to sInstance, which gives one lazily made, shared
     * client.
     */
    public static class InstanceHolder {
        public static final OpenIdClient sInstance = new OpenIdClient();
    }

    public final String getOpenId(Context context, String clientVersion)
            throws RemoteException {
        // The package name and signature are cached on the instance. If the signature could not be
        // computed, it stays null and is tried again on the next call.
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        // 计算本应用签名的 SHA1 并缓存
        if (TextUtils.isEmpty(packageSignature)) {
            String signatureSha1 = null;
            Signature[] signatures;
            try {
                signatures = context.getPackageManager().getPackageInfo(packageName,
                        PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                signatures = null;
            }
            if (signatures != null && signatures.length > 0) {
                byte[] certificate = signatures[0].toByteArray();
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    if (digest != null) {
                        byte[] hash = digest.digest(certificate);
                        StringBuilder builder = new StringBuilder();
                        for (byte b : hash) {
                            // Each byte becomes two lowercase hex digits, with the leading zero
                            // kept. For 0x0a, 0x0a | 0x100 is 0x10a, and "10a".substring(1, 3)
                            // gives "0a".
                            builder.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
                        }
                        signatureSha1 = builder.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            packageSignature = signatureSha1;
        }
        OpenIdInterface.Stub.Proxy proxy = (OpenIdInterface.Stub.Proxy) openIdService;
        Objects.requireNonNull(proxy);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String openId;
        try {
            // The service reads these in this order: token, package name, signature, client
            // version. The call uses transaction code 1. readException rethrows an error raised by
            // the service, and both parcels are recycled even when the call throws.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(packageSignature);
            data.writeString(clientVersion);
            proxy.remote.transact(1, data, reply, 0);
            reply.readException();
            openId = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply becomes an empty string.
        return TextUtils.isEmpty(openId) ? "" : openId;
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared on disconnect, so getOpenId fails until the service connects again.
            openIdService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            int transactionCode = OpenIdInterface.Stub.transactionCode;
            OpenIdInterface connected;
            if (service == null) {
                connected = null;
            } else {
                // An in-process binder returns its local interface directly. A remote one is
                // wrapped in a Proxy that sends calls over transact.
                IInterface localInterface = service.queryLocalInterface("com.heytap.openid.IOpenID");
                connected = localInterface != null && localInterface instanceof OpenIdInterface
                        ? (OpenIdInterface) localInterface : new OpenIdInterface.Stub.Proxy(service);
            }
            openIdService = connected;

            // 收到onServiceConnected的回调，唤醒等待的线程
            synchronized (lock) {
                lock.notify();
            }
        }
    };
}
