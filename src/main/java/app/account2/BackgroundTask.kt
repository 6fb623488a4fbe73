/*
 * Runs one of three jobs picked by its constructor: a check of whether notifications may be
 * posted, a StoreTask started through o_2.D0, or a status filter over repository items. Each
 * constructor sets payload and kind together, and execute branches on kind, so the cast of payload
 * in each private method matches the constructor used.
 */
package app.account2

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.android.gms.internal.measurement.H1_2
import interactor.Interactor
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import model.Item
import provider.Provider
import repository.ItemRepository
import metrics.trace.Z_2
import sa.o_2
import task.StoreTask

class BackgroundTask : Interactor {
    // Selects which of the three tasks this instance runs
    val kind: Int
    val payload: Any

    constructor(deps: Provider) { payload = deps; kind = 1 }
    constructor(deps: com.facebook.d_2) { payload = deps; kind = 0 }
    constructor(deps: ItemRepository) { payload = deps; kind = 2 }

    override suspend fun execute(): Any? = when (kind) {
        1 -> areNotificationsAllowed()
        0 -> runOnDispatcher()
        else -> loadItems()
    }

    private suspend fun runOnDispatcher(): Any? {
        val store = payload as com.facebook.d_2
        // If o_2.D0 returns COROUTINE_SUSPENDED, the result arrives later through the
        // continuation; any other value it returns becomes the result at once.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            o_2.D0(continuation, Z_2.c, StoreTask(store, null))
        }
        return result
    }

    private suspend fun areNotificationsAllowed(): Any? {
        val authChecker = payload as Provider
        val deps = authChecker.value as H1_2
        val sdkInt = Build.VERSION.SDK_INT
        // Android 13 and later use the runtime permission, below Android 7.0 the answer is always
        // true, and in between the manager's setting decides; for example, on API 30 a null
        // manager gives false.
        val granted = if (sdkInt >= 33) {
            v1.h_2.a(deps.G as Context, "android.permission.POST_NOTIFICATIONS") == 0
        } else if (sdkInt < 24) {
            true
        } else {
            val manager = deps.H as NotificationManager?
            manager != null && manager.areNotificationsEnabled()
        }
        return granted
    }

    private suspend fun loadItems(): Any? {
        val itemRepository = payload as ItemRepository
        val items = itemRepository.getItems() as Iterable<*>
        // Keeps the items whose status is the first, second or fourth constant
        return items.filter { item ->
            when ((item as Item).status.ordinal) {
                // An ordinal of 2 or 4 drops the item, and an ordinal above 4 throws.
                0, 1, 3 -> true
                2, 4 -> false
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
