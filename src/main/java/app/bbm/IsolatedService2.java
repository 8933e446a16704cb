/*
 * Defines a Binder IPC interface with a single call, isServiceReady, and the Stub and Proxy pair
 * that carries it between processes. A client hands its IBinder to Stub.asInterface and gets the
 * local Stub back when it lives in the same process, otherwise a Proxy that writes the interface
 * token, sends the transaction and reads the reply. On the serving side onTransact checks the
 * token, calls the concrete isServiceReady and writes the boolean back as an int.
 */
package app.bbm;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IsolatedService2 extends android.os.IInterface {
    boolean isServiceReady() throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IsolatedService2 {

        private static class Proxy implements IsolatedService2 {

            private android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isServiceReady() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must equal the one onTransact enforces, or the call is rejected.
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isServiceReady, data, reply, 0);
                    // Rethrows any exception the server wrote before the result is read.
                    reply.readException();
                    // Any nonzero int is true, matching the 1 or 0 that onTransact writes.
                    return (0 != reply.readInt());
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        private static final String DESCRIPTOR = "com.velnerix.bbm.IIsolatedService";

        static final int TRANSACTION_isServiceReady = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IsolatedService2 asInterface(android.os.IBinder iBinder) {
            if ((iBinder == null)) {
                return null;
            }
            // This finds an object only when attachInterface ran in this same process.
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (((iInterface != null) && (iInterface instanceof IsolatedService2))) {
                return ((IsolatedService2) iInterface);
            }
            return new Proxy(iBinder);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user range carry a token; system codes such as
            // INTERFACE_TRANSACTION do not.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                case TRANSACTION_isServiceReady:
                    boolean ready = isServiceReady();
                    reply.writeNoException();
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            // Codes not handled here go to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
