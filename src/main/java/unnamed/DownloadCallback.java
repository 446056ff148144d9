/*
 * Binder callback through which download status snapshots pass between processes. A Proxy sends a
 * snapshot as a one-way transaction. The Stub on the receiving side rebuilds it from the Parcel
 * and hands it to the MessageSnapshotFlow singleton's inflow. A null snapshot travels as a 0 flag
 * and arrives as null, so the layout (flag int, then snapshot fields) must match on both ends.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

public interface DownloadCallback extends IInterface {


    void notifySnapshot(MessageSnapshot snapshot) throws RemoteException;

    abstract class Stub extends Binder implements DownloadCallback {
        /**
         * Interface token written by the Proxy and enforced by onTransact; both ends must use the
         * same string.
         */
        private static final String DESCRIPTOR =  "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        static final int TRANSACTION_notify = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * Attaching under DESCRIPTOR lets asInterface in the same process find this object and
         * skip the Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static DownloadCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof DownloadCallback)) {
                return (DownloadCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_notify: {
                    // enforceInterface rejects a parcel whose token doesn't match DESCRIPTOR
                    // before any snapshot data is read.
                    data.enforceInterface(DESCRIPTOR);
                    MessageSnapshot _arg0;
                    // A leading int of 0 means the sender passed null; otherwise the snapshot is
                    // rebuilt through its CREATOR.
                    if ((0 != data.readInt())) {
                        _arg0 = MessageSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // Nothing is written to reply, in keeping with the one-way call the Proxy
                    // makes.
                    MessageSnapshotFlow.getImpl().inflow(_arg0);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements DownloadCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }


            @Override
            public void notifySnapshot(MessageSnapshot msg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((msg != null)) {
                        _data.writeInt(1);
                        msg.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply parcel means the call returns without waiting
                    // for the receiver, and no exception from the receiving side comes back here.
                    remote.transact(TRANSACTION_notify, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }


        }
    }
}
