/*
 * Starts a Play services call, then registers an SmsBroadcastObserver on the given lifecycle,
 * handing it the message text resolved from messageRes and the onSmsReceived callback.
 */
package app.sms

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.sms.observer.SmsBroadcastObserver
import com.google.android.gms.common.Feature
import pb.q_2

internal fun SmsRetrieverRegister(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    messageRes: Int,
    onSmsReceived: (String) -> Unit,
) {
    // Starts the SMS retriever call through the Play services client
    val client = Bb.a_2(context, jb.a_2.k, ob.b_2.B, ob.g_2.c)
    val callBuilder = q_2()
    callBuilder.d = Va.q_2(client, 3)
    callBuilder.e = arrayOf<Feature>(Bb.b_2.a)
    callBuilder.b = 1567
    client.b(1, callBuilder.a())

    val lifecycle = lifecycleOwner.lifecycle

    val receiver = SmsBroadcastObserver(
        context = context,
        message = context.getString(messageRes),
        onSmsReceived = onSmsReceived
    )

    // From here on the observer receives the owner's lifecycle events; each call of this function
    // adds a new observer.
    lifecycle.addObserver(receiver)
}
