/*
 * Wraps content in a saveable state provider for the given StateHolder, with kind selecting how
 * the changed flags passed on are derived from dirty.
 */
package app.ble.ui

import flags.ChangedFlags

import kotlin.jvm.internal.Lambda

import runtime.ComposeContext
import runtime.ComposeContextImpl

import saveable.StateHolder

import support.EntryProviders

class ContentWrapperLambda(
    saveableStateHolder: StateHolder,
    content: Function2<*, *, *>,
    dirty: Int,
    i: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    val kind: Int
    val saveableStateHolder: StateHolder
    val content: Function2<*, *, *>
    val dirty: Int

    init {
        kind = i
        this.saveableStateHolder = saveableStateHolder
        this.content = content
        this.dirty = dirty
    }

    override fun invoke(obj: Any?, arg: Any?): Any? {
        if (kind == 0) {
            invoke(obj as ComposeContext, (arg as Number).toInt())
            return Unit
        } else {
            invoke(obj as ComposeContext, (arg as Number).toInt())
            return Unit
        }
    }

    /**
     * Kind 0 may skip when the composer is skipping, while other kinds always call the provider.
     */
    fun invoke(composer: ComposeContext, i: Int) {
        if (kind == 0) {
            if ((i and 0xb) == 2) {
                val impl = composer as ComposeContextImpl
                if (impl.isSkipping()) {
                    impl.skipToGroupEnd()
                    return
                }
            }
            // Shifts dirty right by three, keeps the bits under 0x70 and sets 8: dirty = 0x380
            // gives 0x70 after shift and mask, so 0x78 is passed.
            EntryProviders.provideSaveable(saveableStateHolder, content, composer, ((dirty shr 3) and 0x70) or 8)
            return
        } else {
            // Sets the lowest bit before ChangedFlags.update, so dirty = 0x10 reaches it as 0x11.
            EntryProviders.provideSaveable(saveableStateHolder, content, composer, ChangedFlags.update(dirty or 1))
            return
        }
    }
}
