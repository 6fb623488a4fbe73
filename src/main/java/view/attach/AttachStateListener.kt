/*
 * Dispatches View attach and detach callbacks on an integer kind, casting target to the type that
 * kind expects, so a mismatched target throws ClassCastException. Kinds 2 and 5 register listeners
 * on attach and remove them on detach. Kinds 0, 1, 3 and 4 act only on detach. Any other kind adds
 * target as a draw listener on the first attach, then unregisters itself.
 */
package view.attach

import android.view.View

/**
 * Attach-state listener shared by several owners; [kind] selects how [target] is handled.
 */
class AttachStateListener(
    private val target: Any?,
    private val kind: Int,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0, 1 -> { }
            2 -> {
                val owner = target as L0.O_2
                val manager = owner.d_3
                // The detach branch for kind 2 removes these same owner.f and owner.g objects,
                // keeping registration and removal paired.
                manager.addAccessibilityStateChangeListener(owner.f)
                manager.addTouchExplorationStateChangeListener(owner.g)
            }
            3, 4 -> { }
            5 -> {
                val compose = target as pc.o_2
                // Registration happens only when c0 and b0 are both set and the compose target
                // reports itself attached; otherwise this attach adds nothing.
                if (compose.c0 != null) {
                    val manager = compose.b0
                    if (manager != null) {
                        if (compose.isAttachedToWindow) {
                            val dispatcher = compose.c0
                            val adapter = G1.b_2(dispatcher)
                            manager.addTouchExplorationStateChangeListener(adapter)
                        }
                    }
                }
            }
            else -> {
                val observer = view.viewTreeObserver
                observer.addOnDrawListener(target as Cd.b_2)
                // Removing itself right after adding makes this a one-time registration; later
                // reattaches add no further draw listener.
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                val host = target as n.i_2
                val observer = host.d0
                if (observer != null) {
                    // Methods on a dead ViewTreeObserver throw IllegalStateException, so a dead
                    // stored observer is replaced by the view's current one before O is removed.
                    if (!observer.isAlive) {
                        host.d0 = v.viewTreeObserver
                    }
                    host.d0.removeGlobalOnLayoutListener(host.O)
                }
                // Unregistering here means later detaches of this view never repeat the removal.
                v.removeOnAttachStateChangeListener(this)
            }
            1 -> {
                val host = target as view.attach.F_2
                val observer = host.U
                if (observer != null) {
                    if (!observer.isAlive) {
                        host.U = v.viewTreeObserver
                    }
                    host.U.removeGlobalOnLayoutListener(host.O)
                }
                v.removeOnAttachStateChangeListener(this)
            }
            2 -> {
                val owner = target as L0.O_2
                // Pending H posts on owner.i are dropped before the two listeners added on attach
                // are removed.
                owner.i.removeCallbacks(owner.H)
                val manager = owner.d_3
                manager.removeAccessibilityStateChangeListener(owner.f)
                manager.removeTouchExplorationStateChangeListener(owner.g)
            }
            3 -> {
                val view = target as L0.a_2
                // Keep the view while any ancestor carries this tag set to true.
                for (ancestor in jg.e_2.o(view.parent, F1.m0_2.O)) {
                    if (ancestor !is View) continue
                    // The safe cast treats a non-Boolean tag as absent; if one ancestor's tag is
                    // true, c() is skipped, otherwise it runs once the loop ends.
                    val flag = ancestor.getTag(2131362142) as? Boolean
                    if (flag != null && flag) return
                }
                view.c()
            }
            // The listener is dropped before e(null), so kind 4 acts on a single detach only.
            4 -> { v.removeOnAttachStateChangeListener(this); (target as rg.v0_2).e(null) }
            5 -> {
                val compose = target as pc.o_2
                val dispatcher = compose.c0
                // A null c0 skips removal entirely, and a null b0 is skipped by the safe call.
                if (dispatcher != null) {
                    val manager = compose.b0
                    manager?.removeTouchExplorationStateChangeListener(
                        G1.b_2(dispatcher),
                    )
                }
            }
            else -> {
                // For these kinds attach normally removes the listener first, so this runs only
                // when a detach comes before any attach.
                v.removeOnAttachStateChangeListener(this)
            }
        }
    }
}
