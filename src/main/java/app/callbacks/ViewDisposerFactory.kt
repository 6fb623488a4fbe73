/*
 * Builds a disposer that ties a HostView to a lifecycle. An attached view is bound at once to its
 * view tree LifecycleOwner; if that owner is missing, a NullPointerException is reported and
 * thrown. A detached view instead gets an attach listener and a disposer.
 */
package app.callbacks

import androidx.lifecycle.findViewTreeLifecycleOwner
import app.lock.flow.ViewListenerRemover
import kotlin.jvm.internal.Ref
import metrics.trace.DimensionUnits

object ViewDisposerFactory : TextStyle {

    override fun attach(view: HostView): () -> Unit {
        return if (view.isAttachedToWindow) {
            val lifecycle = view.findViewTreeLifecycleOwner()?.lifecycle ?: run {
                val e = NullPointerException("View tree for $view has no ViewTreeLifecycleOwner")
                DimensionUnits.reportError(e.message.toString())
                throw e
            }
            androidx.compose.ui.platform.a_2.c(view, lifecycle)
        } else {
            // The Ref lets the listener and the returned AttachDisposer share the remover, which
            // is created after the listener.
            val ref = Ref.ObjectRef<ViewListenerRemover>()
            val attachListener = AttachStateListener(view, ref).also {
                view.addOnAttachStateChangeListener(it)
            }

            ref.element = ViewListenerRemover(17, view, attachListener)
            AttachDisposer(ref)
        }
    }
}
