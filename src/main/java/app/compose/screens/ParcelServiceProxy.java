/*
 * Each method packs a wrapper object and plain arguments into a Parcel obtained from H, hands it
 * to F with a fixed code (4, 2, 8 or 7), and turns the strong binder read from the reply into a
 * wb.b_2 through wb.d_2.F. The order of writes in each method is the wire format, so the receiving
 * side must read the same fields in the same order.
 */
package app.compose.screens;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ParcelServiceProxy extends Ab.a_2 {
    public ParcelServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final wb.b_2 getChannel(wb.d_2 objectWrapper, String str, int i) throws RemoteException {
        Parcel data = H();
        Eb.a_2.c(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        // Code 4 selects this call; the reply is recycled only after its binder has been read,
        // since the result is taken from it.
        Parcel reply = F(data, 4);
        wb.b_2 result = wb.d_2.F(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final wb.b_2 getSession(wb.d_2 objectWrapper, String str, int i) throws RemoteException {
        Parcel data = H();
        Eb.a_2.c(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = F(data, 2);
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
        Parcel reply = F(data, 8);
        wb.b_2 result = wb.d_2.F(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final wb.b_2 getStream(wb.d_2 objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel data = H();
        Eb.a_2.c(data, objectWrapper);
        data.writeString(str);
        // The boolean travels as an int, 1 for true and 0 for false, followed by the long.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = F(data, 7);
        wb.b_2 result = wb.d_2.F(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
