/*
 * Binder interface with three string queries that each take a package name, built in the pattern
 * of an AIDL-generated interface. Stub.asInterface returns the local implementation when the
 * binder lives in the same process, and otherwise wraps it in Proxy, which turns each call into a
 * Parcel transaction. Descriptors are not stored as literals but produced by decodeString on each
 * use. Each Proxy method sends a fixed transaction code: 2 for getPrimaryInfo, 4 for
 * getSecondaryInfo and 3 for getTertiaryInfo.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceInfoService extends IInterface {

    String getPrimaryInfo(String packageName) throws RemoteException;

    String getSecondaryInfo(String packageName) throws RemoteException;

    String getTertiaryInfo(String packageName) throws RemoteException;

    public static abstract class Stub extends Binder implements IDeviceInfoService {

        /**
         * Maps each pair of characters to one byte by their positions in a lookup alphabet, high
         * nibble first. It then undoes a chained XOR: the first byte is XORed with a fixed value,
         * and each later byte with the previous decoded byte and a byte derived from key. Any
         * exception during this yields an empty string.
         */
        private static String decodeString(String input, int key) {
            try {
                int length = input.length() / 2;
                char[] chars = input.toCharArray();
                byte[] buffer = new byte[length];
                for (int i = 0; i < length; i++) {
                    int highByte = "".indexOf(chars[i * 2]);
                    int lowByte = "".indexOf(chars[i * 2 + 1]);
                    buffer[i] = (byte) (highByte << 4 | lowByte);
                }
                byte[] data = buffer;
                byte keyByte = (byte) (key ^ 45);
                data[0] = (byte) (data[0] ^ 62);
                byte prev = data[0];
                for (int i = 1; i < data.length; i++) {
                    byte current = data[i];
                    data[i] = (byte) (prev ^ current ^ keyByte);
                    prev = data[i];
                }
                return new String(data, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * A null binder yields null; a same-process lookup succeeds only when the decoded
         * descriptor matches the one the local object was attached with.
         */
        public static IDeviceInfoService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface localInterface = obj.queryLocalInterface(decodeString("", 29));
            // The instanceof check keeps a local object of another type registered under the same
            // descriptor from being cast; such an object gets a Proxy instead.
            return (localInterface == null || !(localInterface instanceof IDeviceInfoService)) ? new Proxy(obj) : (IDeviceInfoService) localInterface;
        }

        private static class Proxy implements IDeviceInfoService {

            /**
             * Binder of the remote service; every call transacts through it and asBinder returns
             * it.
             */
            private IBinder remote;

            Proxy(IBinder obj) {
                this.remote = obj;
            }

            /**
             * Same scheme as Stub.decodeString but with different fixed constants, so the two
             * decoders give different output for the same input and key.
             */
            private static String decodeString(String input, int key) {
                try {
                    int length = input.length() / 2;
                    char[] chars = input.toCharArray();
                    byte[] buffer = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int highByte = "".indexOf(chars[i * 2]);
                        int lowByte = "".indexOf(chars[i * 2 + 1]);
                        buffer[i] = (byte) (highByte << 4 | lowByte);
                    }
                    byte[] data = buffer;
                    byte keyByte = (byte) (key ^ 11);
                    data[0] = (byte) (data[0] ^ 46);
                    byte prev = data[0];
                    for (int i = 1; i < data.length; i++) {
                        byte current = data[i];
                        data[i] = (byte) (prev ^ current ^ keyByte);
                        prev = data[i];
                    }
                    return new String(data, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getSecondaryInfo(String packageName) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 21));
                    _data.writeString(packageName);
                    // Code 4 identifies this method to the receiving side; flags 0 make the call
                    // block until the reply is filled.
                    if (!this.remote.transact(4, _data, _reply, 0)) {
                        int transactionBase = Stub.TRANSACTION_base;
                    }
                    // Rethrows any exception the service wrote into the reply before the result
                    // string is read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTertiaryInfo(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 68));
                    _data.writeString(packageName);
                    // Code 3, blocking like the other calls.
                    if (!this.remote.transact(3, _data, _reply, 0)) {
                        int transactionBase = Stub.TRANSACTION_base;
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getPrimaryInfo(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 109));
                    _data.writeString(packageName);
                    // Code 2, blocking like the other calls.
                    if (!this.remote.transact(2, _data, _reply, 0)) {
                        int transactionBase = Stub.TRANSACTION_base;
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static final int TRANSACTION_base = 0;

        static {
            decodeString("", 30);
        }

    }


}
