/*
 * Both methods write a wrapper, a string, an int and a second wrapper, pass the parcel to F with
 * code 3 or 2, and convert the reply's strong binder with wb.d_2.F before recycling the reply.
 */
package app.compose.screens;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ParcelServiceProxyV2 extends Ab.a_2 {
    public ParcelServiceProxyV2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final wb.b_2 getChannelWithCallback(wb.d_2 objectWrapper, String str, int i, wb.d_2 objectWrapper2) throws RemoteException {
        Parcel data = H();
        Eb.a_2.c(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        // The second wrapper is written last, after the int, so the receiver must read it last
        // too.
        Eb.a_2.c(data, objectWrapper2);
        Parcel reply = F(data, 3);
        wb.b_2 result = wb.d_2.F(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final wb.b_2 getSessionWithCallback(wb.d_2 objectWrapper, String str, int i, wb.d_2 objectWrapper2) throws RemoteException {
        Parcel data = H();
        Eb.a_2.c(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Eb.a_2.c(data, objectWrapper2);
        Parcel reply = F(data, 2);
        wb.b_2 result = wb.d_2.F(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
