// R8's name for androidx.work.Constraints, built from its full constructor. R8 passes the network
// type as the enum's ordinal plus one.
@file:JvmName("ConstraintsE_2")

package H2

import androidx.work.Constraints
import androidx.work.NetworkType

fun e_2(
    requiredNetworkType: Int,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelayMillis: Long,
    contentTriggerMaxDelayMillis: Long,
    contentUriTriggers: Set<Any?>,
): Constraints = Constraints(
    NetworkType.values()[requiredNetworkType - 1],
    requiresCharging,
    requiresDeviceIdle,
    requiresBatteryNotLow,
    requiresStorageNotLow,
    contentTriggerUpdateDelayMillis,
    contentTriggerMaxDelayMillis,
    contentUriTriggers.mapTo(LinkedHashSet()) { it as Constraints.ContentUriTrigger },
)
