/*
 * An anonymous stub answers dispatchTransaction by reading the string argument and writing back a
 * reply built from that argument and the transaction code. A proxy wrapped around the stub sends a
 * parcel from createParcel through transact. The reply "referrer-for-pkg-1" shows that both the
 * argument "pkg" and code 1 arrived.
 */
package installreferrer;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A call through the proxy reaches the stub's dispatch with the interface token checked, and the reply comes back.
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerBinderTest {
    @Test
    public void proxyCallReachesStub() throws Exception {
        InstallReferrerStub stub = new InstallReferrerStub() {
            @Override
            protected boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
                String arg = data.readString();
                // The no-exception header is written before the payload, in the layout of a
                // standard binder reply.
                reply.writeNoException();
                reply.writeString("referrer-for-" + arg + "-" + code);
                return true;
            }
        };
        InstallReferrerProxy proxy = new InstallReferrerProxy(stub) {
        };
        Parcel data = proxy.createParcel();
        data.writeString("pkg");
        Parcel reply = proxy.transact(data);
        // The 1 is the transaction code the proxy sent, echoed back by the stub.
        assertEquals("referrer-for-pkg-1", reply.readString());
        reply.recycle();
    }
}
