/*
 * withTransaction runs a Callable against a RoomDatabase from coroutine code. Inside an open
 * transaction it calls the Callable at once. Otherwise it wraps it in c_2 and hands it to o_2.D0
 * with a dispatcher built from the database's transaction executor and cached in its backing field
 * map. isSupported passes a string, together with a zeroed row of 30 floats, to d_2.g. It reports
 * false when Ia.a_2.a contains this class, or when g answers null or "none". Checked exceptions
 * from withTransaction are rethrown unwrapped.
 */
package app.db.room;

import Tf.f_2;

import androidx.room.C_2;
import androidx.room.RoomDatabase;
import androidx.room.c_2;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import metrics.trace.D_2;

import sa.o_2;

import app.compose.lambdas2.k_2;

import app.ui.compose7.d_2;

public abstract class RoomTransactionHelper {
    public static boolean initialized;
    public static boolean loaded;

    public static final Object withTransaction(RoomDatabase roomDatabase, Callable callable, Continuation continuation) {
        try {
            // Already inside an open transaction, the callable runs directly on the calling
            // thread, so the work joins that transaction rather than being dispatched again.
            if (roomDatabase.isOpenInternal() && roomDatabase.inTransaction()) {
                return callable.call();
            }
            k_2.d(continuation.getContext().p(C_2.F));
            // The transaction dispatcher is created once and cached on the database.
            Map<String, Object> backingFieldMap = roomDatabase.getBackingFieldMap();
            Object obj = backingFieldMap.get("TransactionDispatcher");
            if (obj == null) {
                obj = f_2.q(roomDatabase.getTransactionExecutor());
                backingFieldMap.put("TransactionDispatcher", obj);
            }
            return o_2.D0(continuation, (D_2) obj, new c_2(callable, null));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isSupported(String input) {
        if (Ia.a_2.a.contains(RoomTransactionHelper.class)) {
            return false;
        }
        try {
            String outStr = null;
            if (!Ia.a_2.a.contains(RoomTransactionHelper.class)) {
                try {
                    float[] dummyData = new float[30];
                    Arrays.fill(dummyData, 0.0f);
                    String[] results = d_2.g(1, new float[][]{dummyData}, new String[]{input});
                    outStr = (results == null) ? "none" : results[0];
                } catch (Throwable e) {
                    Ia.a_2.a(RoomTransactionHelper.class, e);
                }
            }
            return !"none".equals(outStr);
        } catch (Throwable e2) {
            Ia.a_2.a(RoomTransactionHelper.class, e2);
            return false;
        }
    }

    // Rethrows checked exceptions (such as those from Callable.call) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
