/*
 * Each invoke forwards the received composer and the four captured values, so every rerun uses the
 * same arguments; the second int argument is ignored.
 */
package app.ui.dispatch

import a0.n_2

/**
 * Restart lambda that calls [b6.f_2.b] again with the captured arguments.
 */
class ContentLambda : Function2<n_2?, Int, Unit> {

    @JvmField val visible: Boolean
    @JvmField val onClick: (() -> Unit)?
    @JvmField val changedBits: Int
    @JvmField val defaultBits: Int

    constructor(
        enabled: Boolean,
        onBack: (() -> Unit)?,
        changed: Int,
        defaultMask: Int,
    ) {
        visible = enabled
        this.onClick = onBack
        changedBits = changed
        defaultBits = defaultMask
    }

    override fun invoke(composer: n_2?, unused: Int) {
        // The lowest bit is set on the changed mask on every call, whatever value was stored.
        b6.f_2.b(visible, onClick, composer, changedBits or 1, defaultBits)
    }
}
