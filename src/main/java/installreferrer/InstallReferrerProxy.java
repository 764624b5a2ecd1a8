/*
 * Client-side binder wrapper for the install referrer service: createParcel starts a request
 * stamped with the interface descriptor, and transact sends it as transaction code 1 and returns
 * the reply.
 */
package installreferrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected final Parcel createParcel() {
        Parcel data;
        data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * The request parcel is always recycled here; on success the caller owns the reply and must
     * recycle it, while on failure it is recycled before rethrowing.
     */
    protected final Parcel transact(Parcel data) throws RemoteException {
        Parcel reply;
        reply = Parcel.obtain();
        try {
            binder.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException exception) {
            reply.recycle();
            throw exception;
        } finally {
            data.recycle();
        }
    }

    protected InstallReferrerProxy(IBinder binder) {
        this.binder = binder;
        descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
