/*
 * Binder interface with one remote call that sends a Bundle to a receiver service and gets an int
 * back. asInterface returns the local implementation when the binder lives in this process.
 * Otherwise it wraps the binder in Proxy, which marshals the Bundle into a Parcel and reads the
 * reply.
 */
package app.core.data.util.tracking.analytics;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {
    int sendBundle(Bundle bundle) throws RemoteException;

    public abstract class Stub extends Binder implements IReceiverService {
        public static final int RESULT_OK;

        static {
            RESULT_OK = 0;
        }

        public static IReceiverService asInterface(IBinder iBinder) {
            // The descriptor must equal the token sendBundle writes; a local object is only found
            // when it was registered under this same string.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            return queryLocalInterface != null && (queryLocalInterface instanceof IReceiverService) ? (IReceiverService) queryLocalInterface : new Proxy(iBinder);
        }

        public static final class Proxy implements IReceiverService {
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final int sendBundle(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // The 1 marks that a non-null Bundle follows, so bundle must not be null.
                    obtain.writeInt(1);
                    bundle.writeToParcel(obtain, 0);
                    // Transaction code 1 identifies sendBundle; flag 0 makes the call block until
                    // the reply parcel is filled.
                    if (!this.remote.transact(1, obtain, obtain2, 0)) {
                        int i = Stub.RESULT_OK;
                    }
                    // Rethrows any exception the remote side wrote, before the int result is read.
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
