/*
 * Binder interface with three calls that each return a string: one with no argument, one by key
 * and one by name. Stub.asInterface returns a same-process implementation when the binder holds
 * one for the descriptor, and otherwise wraps the binder in Proxy. Proxy marshals each call into
 * parcels and sends it under its own transaction code: 1, 2 or 3. The descriptor passed to
 * writeInterfaceToken and queryLocalInterface comes from a private decode helper.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService2 extends IInterface {

    public static abstract class Stub extends Binder implements RemoteService2 {

        /**
         * A null binder yields null. A local match is returned directly, avoiding parceling, and
         * anything else is treated as remote.
         */
        public static RemoteService2 asInterface(IBinder object) {
            if (object == null) return null;
            IInterface local = object.queryLocalInterface(decode("", 28));
            if (local != null && local instanceof RemoteService2) return (RemoteService2) local;

            return new Proxy(object);
        }

        /**
         * Turns each character pair into one byte by looking both up in an alphabet, high nibble
         * first, so an odd trailing character is ignored. It then undoes a chained XOR: the first
         * byte is XORed with 0x72, and each later byte with the previous decoded byte and
         * key^0x48; for key 28 that mask is 0x1C^0x48 = 0x54. Any exception is printed and an
         * empty string returned.
         */
        private static String decode(String s, int key) {
            try {
                int len = s.length() / 2;
                char[] chs = s.toCharArray();
                byte[] buf = new byte[len];
                for (int i = 0; i < len; i++) {
                    buf[i] = (byte) (("".indexOf(chs[i * 2]) << 4) | "".indexOf(chs[i * 2 + 1]));
                }
                byte k = (byte) (key ^ 0x48);
                buf[0] ^= 0x72;
                byte pre = buf[0];
                for (int i = 1; i < len; i++) {
                    // 每个字节与上一个已解码字节及密钥异或
                    buf[i] = (byte) (pre ^ buf[i] ^ k);
                    pre = buf[i];
                }
                return new String(buf, "");
            } catch (Exception e) { e.printStackTrace(); }
            return "";
        }

        private static class Proxy implements RemoteService2 {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override public IBinder asBinder() {
                return remote;
            }


            /**
             * Same scheme as Stub.decode but with 0x0B for the first byte and key^0x67 as the
             * mask, so for key 67 the mask is 0x43^0x67 = 0x24.
             */
            private static String decode(String s, int key) {
                try {
                    int len = s.length() / 2;
                    char[] chs = s.toCharArray();
                    byte[] buf = new byte[len];
                    for (int i = 0; i < len; i++) {
                        buf[i] = (byte) (("".indexOf(chs[i * 2]) << 4) | "".indexOf(chs[i * 2 + 1]));
                    }
                    byte k = (byte) (key ^ 0x67);
                    buf[0] ^= 0xb;
                    byte pre = buf[0];
                    for (int i = 1; i < len; i++) {
                        // 每个字节与上一个已解码字节及密钥异或
                        buf[i] = (byte) (pre ^ buf[i] ^ k);
                        pre = buf[i];
                    }
                    return new String(buf, "");
                } catch (Exception e) { e.printStackTrace(); }
                return "";
            }

            @Override
            public String fetchDefault() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, so they return to
                // the pool whether the call succeeds or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decode("", 67));
                    if (!remote.transact(1, _data, _reply, 0)) {
                        int flag = Stub.DEFAULT_FLAG;
                    }
                    // Rethrows an exception that the remote side wrote into the reply before any
                    // string is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String fetchByKey(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decode("", 115));
                    // The key is written after the interface token, so the remote side must read
                    // the token first and then the string.
                    _data.writeString(key);
                    if (!remote.transact(2, _data, _reply, 0)) {
                        int flag = Stub.DEFAULT_FLAG;
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            @Override
            public String fetchByName(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decode("", 81));
                    // The result is returned inside try; finally still recycles both parcels after
                    // the string has been read.
                    _data.writeString(name);
                    if (!remote.transact(3, _data, _reply, 0)) {
                        int flag = Stub.DEFAULT_FLAG;
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        public static final int DEFAULT_FLAG = 0;
        static {
            decode("", 78);
        }
    }


    String fetchDefault() throws RemoteException;

    String fetchByKey(String key) throws RemoteException;


    String fetchByName(String name) throws RemoteException;

}
