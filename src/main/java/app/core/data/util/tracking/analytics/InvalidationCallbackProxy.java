/*
 * Client-side binder proxy for Room's multi-instance invalidation callback. onTablesInvalidated
 * writes the interface token and the table names into a Parcel and sends it to the remote binder
 * as transaction 1.
 */
package app.core.data.util.tracking.analytics;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InvalidationCallbackProxy implements MultiInstanceInvalidationCallback {
    public final IBinder remote;

    public InvalidationCallbackProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onTablesInvalidated(String[] strArr) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
            obtain.writeStringArray(strArr);
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait and needs no reply parcel.
            this.remote.transact(1, obtain, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws
            // RemoteException.
            obtain.recycle();
        }
    }
}
