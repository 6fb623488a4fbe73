/*
 * A function reference object that maps a transform matrix from the node's local coordinates to
 * screen coordinates by passing the matrix's values array to the node's coordinates. When those
 * coordinates are null or not attached, the matrix is left untouched.
 */
package app.flow3

import graphics.TransformMatrix
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import layout.NodeCoordinates

class LocalToScreenFunction(
    private val adapter: TextInputNode
) : FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "localToScreen", "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V", 0), Function1<TransformMatrix, Unit> {

    override fun invoke(p0: TransformMatrix) {
        val rect = p0.values
        val inputSession = (this.adapter as TextInputModifierNode).coordinates.value as NodeCoordinates?
        if (inputSession != null) {
            (if (inputSession.isAttached()) inputSession else null)?.transformToScreen(rect)
        }
    }
}
