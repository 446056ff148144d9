/*
 * Binder IPC contract for reading a title, summary, body and an enabled flag from another process.
 * Stub.asInterface returns the local implementation when the binder lives in this process and
 * otherwise wraps it in Proxy. Each Proxy method writes an interface token into a request Parcel,
 * calls transact with a fixed transaction code, checks the reply for a remote exception and reads
 * one value. Both parcels are obtained per call and recycled in finally, so they go back to the
 * pool even when transact or readException throws.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements RemoteService {

        /**
         * 将binder转换为RemoteService，本地对象直接返回，否则返回代理
         *
         * @param binder binder对象
         * @return RemoteService
         */
        public static RemoteService asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if ((binder == null)) {
                return null;
            }

            // queryLocalInterface returns an object only when the binder was created in this
            // process under the matching descriptor; that object is then used directly, with no
            // parceling.
            IInterface iInterface = binder.queryLocalInterface(decodeString("", 25));
            if (iInterface != null && iInterface instanceof RemoteService) {
                return (RemoteService) iInterface;
            }

            // Any other binder, typically from another process, gets a Proxy that forwards each
            // call through transact.
            return new Proxy(binder);
        }

        /**
         * Turns hex digit pairs into bytes, then undoes a chained XOR. The first byte is XORed
         * with 9, and each later byte with the previous decoded byte and with key ^ 115 (key 25
         * gives 106). Any exception is printed, and the empty string is returned.
         */
        private static String decodeString(String str, int key) {
            String result = "";

            try {
                // len counts whole pairs, so an odd-length input drops its last character.
                int len = str.length() / 2;
                char[] hexbytes = str.toCharArray();
                byte[] bs = new byte[len];

                for (int i = 0; i < len; i++) {
                    int pos = i * 2;
                    // The first character's index in the lookup string gives the high four bits
                    // and the second's gives the low four.
                    bs[i] = (byte) (("".indexOf(hexbytes[pos]) << 4) | "".indexOf(hexbytes[pos + 1]));
                }

                byte k = (byte) (key ^ 115);
                bs[0] = (byte) (bs[0] ^ 9);

                byte bb = bs[0];
                // Each byte depends on the byte decoded just before it, so the loop must run in
                // order from index 1 upward.
                for (int i = 1; i < len; i++) {
                    bs[i] = (byte) (bb ^ bs[i] ^ k);
                    bb = bs[i];
                }

                result = new String(bs, "");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Value read when a transaction reports failure.
         */
        public static final int DEFAULT_VALUE = 0;

        static {
            decodeString("", 114);
        }

        /**
         * 远端实现类
         */
        private static class Proxy implements RemoteService {

            /**
             * Every transaction goes through this binder, and asBinder returns it unchanged.
             */
            private android.os.IBinder remote;

            Proxy(android.os.IBinder binder) {
                remote = binder;
            }

            /**
             * 解码字符串
             *
             * @return 结果
             */
            private static String decodeString(String str, int key) {
                // Same scheme as Stub.decodeString, but the first byte is XORed with 70 and the
                // key is mixed with 120; key 56 gives 56 ^ 120 = 64.
                String result = "";

                try {
                    int len = str.length() / 2;
                    char[] hexbytes = str.toCharArray();
                    byte[] bs = new byte[len];

                    for (int i = 0; i < len; i++) {
                        int pos = i * 2;
                        bs[i] = (byte) (("".indexOf(hexbytes[pos]) << 4) | "".indexOf(hexbytes[pos + 1]));
                    }

                    byte k = (byte) (key ^ 120);
                    bs[0] = (byte) (bs[0] ^ 70);

                    byte bb = bs[0];
                    for (int i = 1; i < len; i++) {
                        bs[i] = (byte) (bb ^ bs[i] ^ k);
                        bb = bs[i];
                    }

                    result = new String(bs, "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public String getTitle() throws RemoteException {
                // Both parcels come from the shared pool and must be recycled exactly once; the
                // finally block does so on every path.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    // The descriptor token goes at the start of the request, where the receiver
                    // can check it before handling code 5.
                    data.writeInterfaceToken(decodeString("", 56));
                    // Flag 0 makes this a blocking two-way call; transact returns false when the
                    // receiver does not handle the code.
                    boolean b = remote.transact(5, data, reply, 0);
                    if (!b) {
                        int defaultValue = Stub.DEFAULT_VALUE;
                    }
                    // readException rethrows any exception the remote side wrote into the reply,
                    // so the string is only read after a successful call.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getSummary() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(decodeString("", 52));
                    // Transaction code 4, with the same steps as getTitle.
                    boolean b = remote.transact(4, data, reply, 0);
                    if (!b) {
                        int defaultValue = Stub.DEFAULT_VALUE;
                    }
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getBody() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(decodeString("", 93));
                    // Transaction code 3, with the same steps as getTitle.
                    boolean b = remote.transact(3, data, reply, 0);
                    if (!b) {
                        int defaultValue = Stub.DEFAULT_VALUE;
                    }
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean isEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(decodeString("", 12));
                    // Transaction code 1, with the same steps as the string getters.
                    boolean b = remote.transact(1, data, reply, 0);
                    if (!b) {
                        int defaultValue = Stub.DEFAULT_VALUE;
                    }
                    reply.readException();
                    // The flag travels as an int: any nonzero value reads as true and zero as
                    // false.
                    result = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }

    /**
     * 检测是否启用
     *
     * @return 状态
     * @throws RemoteException 远程调用异常
     */
    boolean isEnabled() throws RemoteException;

    /**
     * 获取消息内容
     *
     * @return 消息
     * @throws RemoteException 远程调用异常
     */
    String getBody() throws RemoteException;

    /**
     * 获取总的消息
     *
     * @return 消息
     * @throws RemoteException 远程调用异常
     */
    String getSummary() throws RemoteException;

    /**
     * 获取标题
     *
     * @return 标题
     * @throws RemoteException 远程调用异常
     */
    String getTitle() throws RemoteException;
}
