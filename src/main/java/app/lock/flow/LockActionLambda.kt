package app.lock.flow

import R0.v_2
import animation.AnimationCallback
import animation.AnimationKeys
import dispose.DisposeAction
import effect.EffectScope
import host.ListenerHost
import listener.HostListener
import metrics.trace.J_2

// Registers two page actions on the node; the flag picks which pair of keys receives them.
class LockActionLambda(private val enabled: Boolean, private val lockFlow: LockFlow, private val coroutineScope: J_2) : (v_2) -> Unit {
    /**
     * Only one pair of keys is registered per call; the other pair is left untouched.
     */
    override fun invoke(node: v_2) {
        if (enabled) {
            // Each key gets its own PageAction, and the last argument runs 0 to 3, one value per
            // key.
            node.u(AnimationKeys.enabledFirst, AnimationCallback(null, PageAction(lockFlow, coroutineScope, 0)))
            node.u(AnimationKeys.enabledSecond, AnimationCallback(null, PageAction(lockFlow, coroutineScope, 1)))
        } else {
            node.u(AnimationKeys.disabledFirst, AnimationCallback(null, PageAction(lockFlow, coroutineScope, 2)))
            node.u(AnimationKeys.disabledSecond, AnimationCallback(null, PageAction(lockFlow, coroutineScope, 3)))
        }
    }}

// Adds a new listener to the host and returns the matching dispose action.
class ListenerEffectLambda(private val host: ListenerHost, private val items: List<*>, private val flag: Boolean) : (EffectScope) -> DisposeAction {
    override fun invoke(scope: EffectScope): DisposeAction {
        // Each call adds a new listener, so repeated runs add separate entries to host.listeners.
        val listener = HostListener(host, items, flag)
        host.listeners.add(listener)
        return DisposeAction(10, host, listener)
    }
}
