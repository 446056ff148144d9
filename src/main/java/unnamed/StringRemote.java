/*
 * Defines a Binder interface with one call that returns a String, plus a stub and proxy pair.
 * asInterface returns the local object when the binder belongs to the same process and implements
 * StringRemote; otherwise it wraps the binder in BinderProxy. BinderProxy.fetchString sends
 * transaction code 1 and reads the string back from the reply. Each descriptor string is produced
 * at run time by a decodeString helper.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface StringRemote extends IInterface {
    /**
     * Blocking cross-process call; fails with RemoteException when the remote side throws or the
     * transaction fails.
     */
    String fetchString() throws RemoteException;

    public static abstract class BinderStub extends Binder implements StringRemote {
        /**
         * Set to 0 in the static block and read by the proxy after an unsuccessful transact.
         */
        public static final int defaultFlag;

        static {
            defaultFlag = 0;
            decodeString("", 16);
        }

        public static StringRemote asInterface(IBinder iBinder) {
            // A null binder gives a null interface rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeString("", 70));
            // Local lookup succeeds only in the binder's own process, which avoids parceling for
            // in-process calls.
            if (queryLocalInterface != null && (queryLocalInterface instanceof StringRemote)) {
                return (StringRemote) queryLocalInterface;
            }
            return new BinderProxy(iBinder);
        }

        /**
         * Holds the remote binder and turns each fetchString call into a transact on it.
         */
        private static class BinderProxy implements StringRemote {
            private IBinder remote;

            BinderProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // unnamed.StringRemote
            public String fetchString() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token goes first so the receiving stub can check which
                    // interface the caller expects.
                    data.writeInterfaceToken(decodeString("", 67));
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int flag = BinderStub.defaultFlag;
                    }
                    // Rethrows any exception the remote side wrote into the reply before the
                    // string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Decodes a hex string whose bytes are XOR-chained with the given seed; returns "" on failure.
            private static String decodeString(String encoded, int seed) {
                try {
                    // Every two characters form one byte from high and low nibble lookups, so an
                    // odd trailing character is dropped. The first byte is XORed with 117, and
                    // each later byte is XORed with the previous decoded byte and mask seed^116.
                    // For seed 67 the mask is 55.
                    int length = encoded.length() / 2;
                    char[] charArray = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        int i3 = i2 * 2;
                        bytes[i2] = (byte) (("".indexOf(charArray[i3]) << 4) | "".indexOf(charArray[i3 + 1]));
                    }
                    byte mask = (byte) (seed ^ 116);
                    byte first = (byte) (bytes[0] ^ 117);
                    bytes[0] = first;
                    byte prev = first;
                    for (int i4 = 1; i4 < length; i4++) {
                        prev = (byte) (bytes[i4] ^ prev ^ mask);
                        bytes[i4] = prev;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }

        // Decodes a hex string whose bytes are XOR-chained with the given seed; returns "" on failure.
        private static String decodeString(String encoded, int seed) {
            // Same chaining as the proxy's helper but with different constants: the first byte is
            // XORed with 50 and the mask is seed^124. The same input therefore decodes differently
            // in the two helpers.
            try {
                int length = encoded.length() / 2;
                char[] charArray = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int i2 = 0; i2 < length; i2++) {
                    int i3 = i2 * 2;
                    bytes[i2] = (byte) (("".indexOf(charArray[i3]) << 4) | "".indexOf(charArray[i3 + 1]));
                }
                byte mask = (byte) (seed ^ 124);
                byte first = (byte) (bytes[0] ^ 50);
                bytes[0] = first;
                byte prev = first;
                for (int i3 = 1; i3 < length; i3++) {
                    prev = (byte) (prev ^ bytes[i3] ^ mask);
                    bytes[i3] = prev;
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
}
