/*
 * Adapts a generic two-argument composable call to one of four composable functions chosen by
 * kind, and passes the stored flag, content and callback through to it. The generic invoke casts
 * its arguments to a Composer and an Int and hands them to the typed invoke. The typed invoke
 * ignores the changed value it is given. Instead it forwards changedBits with its lowest bit set,
 * transformed by shuffleBits.
 */
package R

import composeutil.ComposeScreens
import direction.Direction
import home.presentation.mappers.ComposeErrors
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import runtime.Composer
import app.ui.screens.ScreenComposables
import app.ui.screens3.ComposeScreensKt
import tooltips.TooltipState

class ComposableContentLambda(@JvmField val flag: Boolean, @JvmField val content: Any?, @JvmField val callback: Any?, @JvmField val changedBits: Int, @JvmField val kind: Int): Lambda<Any?>(2), Function2<Any?, Any?, Any?>{
    /**
     * Always picks kind 3, which falls into the default branch. Note that content comes before
     * flag here, the reverse of the primary constructor's order.
     */
    constructor (content: String,flag:Boolean,callback: Function0<*>, changedBits: Int
           ): this(flag, content, callback, changedBits, 3)
    override fun invoke(p1: Any?, p2: Any?): Any {
        this.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
    fun invoke(composer: Composer, changed: Int){
        // Content and callback are cast to the types that each target expects. A kind paired with
        // fields of the wrong type therefore fails with a ClassCastException when invoked, not
        // when the object is built.
        when(kind){
            //kind 0
            0 -> ComposeErrors.SelectionHandle(
                this.flag,
                this.content as Direction,
                this.callback as SelectionManager,
                composer,
                ComposeScreens.shuffleBits(this.changedBits or 1)
            )
            //kind 1
            1 -> ComposeScreens.transferTooltip(
                this.flag,
                this.content as TooltipState,
                this.callback as Function0<*>,
                composer,
                ComposeScreens.shuffleBits(this.changedBits or 1)
            )
            //kind 2
            2 -> ComposeScreensKt.OptionsSheet(
                this.flag,
                this.content as Function0<*>,
                this.callback as Function1<*, *>,
                composer,
                ComposeScreens.shuffleBits(this.changedBits or 1)
            )
            //default
            else -> ScreenComposables.PerimeterItem(
                this.content as String,
                this.flag,
                this.callback as Function0<*>,
                composer,
                ComposeScreens.shuffleBits(this.changedBits or 1)
            )

        }
    }
}
