/*
 * Server-side counterpart of the proxy: a Binder registered under the same descriptor that routes
 * incoming calls to dispatchTransaction for subclasses to handle.
 */
package installreferrer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerStub extends Binder implements IInterface {
    protected InstallReferrerStub() {
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are system transactions handled by Binder
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Rejects parcels whose interface token does not match this descriptor before any
            // dispatch.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Also reached for system codes that the base Binder did not handle.
        return dispatchTransaction(code, data, reply);
    }

    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        // Subclasses must override this; the base version throws a NullPointerException.
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
