package app.ui.compose

import kotlin.jvm.internal.Lambda

/**
 * enabled and kind are fixed at construction, so a given instance either always runs action or
 * never does.
 */
class ConditionalCallbackLambda(
    val enabled: Boolean,
    val action: Function0<Unit>,
    val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    // Kinds 0 and 1 run the action when enabled; any other kind runs it when disabled.
    override operator fun invoke() {
        if (kind != 0) {
            if (kind != 1) {
                if (enabled) return
                this.action.invoke()
            } else if (enabled) {
                this.action.invoke()
            }
        } else if (enabled) {
            this.action.invoke()
        }
    }
}
