/*
 * Binder interface to a remote service that returns a device id string and reports whether it is
 * supported. Stub.asInterface turns an IBinder into a usable object: a matching same-process
 * object is returned directly, otherwise a Proxy wraps each call in a Parcel transaction on the
 * remote binder. Both calls wait for the reply and rethrow any exception the remote wrote into it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;

    boolean isSupported() throws RemoteException;


    abstract class Stub extends Binder implements DeviceIdService {


        /**
         * Returns null for a null binder. It returns the local object when one is attached under
         * this descriptor and implements the interface, and a new Proxy otherwise.
         */
        public static DeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if ((iin != null) && (iin instanceof DeviceIdService)) {
                return (DeviceIdService) iin;
            }
            return new DeviceIdService.Stub.Proxy(binder);
        }


        private static class Proxy implements DeviceIdService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // A synchronous call with code FIRST_CALL_TRANSACTION after the interface
                    // token is written. readException rethrows a remote failure before the string
                    // is read.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // The literal 3 is the code the remote side must handle for this query; a
                    // nonzero reply int means true.
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
