// R8's name for the measurement client's action that sets the analytics user id (kind 0), which
// FirebaseAnalytics.setUserId queues. a is FirebaseAnalytics's measurement client, reached here
// through FirebaseAnalytics itself, and e(action) queues the action on it.
package com.google.android.gms.internal.measurement

import com.google.firebase.analytics.FirebaseAnalytics

class g0_2(
    @JvmField val measurement: FirebaseAnalytics,
    @JvmField val userId: String?,
    @JvmField val kind: Int,
)

val FirebaseAnalytics.a: FirebaseAnalytics
    get() = this

fun FirebaseAnalytics.e(action: g0_2) {
    action.measurement.setUserId(action.userId)
}
