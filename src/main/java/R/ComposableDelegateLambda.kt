/*
 * Forwards a composable call to one of six composable functions picked by kind. Each one receives
 * the same owner modifier, block, composer, adjusted change bits and untouched default bits. The
 * generic two-argument invoke casts its arguments to a Composer and an Int and calls the typed
 * invoke, which does not use its changed argument.
 */
package R

import app.support.ColorResources
import composeutil.ComposeScreens
import environments.EnvironmentsScreen
import home.presentation.mappers.ComposeErrors
import kotlin.Function2
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import labels.LabelLayout
import app.compose.lambda.LockCodeDisplayKt
import modifier.Modifier2
import runtime.Composer
import translations.TranslationLayout

/**
 * changedBits and defaultBits are fixed at construction and reused on every call. Any kind outside
 * 0 to 4 falls to the last branch.
 */
class ComposableDelegateLambda(@JvmField val owner: Modifier2, @JvmField val block: Function2<*, *, *>, @JvmField val changedBits: Int, @JvmField val defaultBits: Int, @JvmField val kind: Int): Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        this.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
    fun invoke(composer: Composer, changed: Int){
        // Every branch sets bit 0 of changedBits before calling shuffleBits, so the callee always
        // sees that bit set whatever was stored. For example, a stored value of 4 becomes 5 before
        // the shuffle.
        when(kind){
            //kind 0
            0 -> EnvironmentsScreen.Content(
                    this.owner,
                    this.block,
                    composer,
                    ComposeScreens.shuffleBits(this.changedBits or 1),
                    this.defaultBits
            )
            //kind 1
            1 -> ColorResources.Glow(
                    this.owner,
                    this.block,
                    composer,
                    ComposeScreens.shuffleBits(this.changedBits or 1),
                    this.defaultBits
            )
            //kind 2
            2 -> LabelLayout.Label(
                    this.owner,
                    this.block,
                    composer,
                    ComposeScreens.shuffleBits(this.changedBits or 1),
                    this.defaultBits
            )
            3 -> TranslationLayout.TranslatedBox(
                    this.owner,
                    this.block,
                    composer,
                    ComposeScreens.shuffleBits(this.changedBits or 1),
                    this.defaultBits
            )
            4 -> ComposeErrors.ErrorLabel(
                    this.owner,
                    this.block,
                    composer,
                    ComposeScreens.shuffleBits(this.changedBits or 1),
                    this.defaultBits
            )
            //default
            else -> LockCodeDisplayKt.LockCodeCard(
                    this.owner,
                    this.block,
                    composer,
                    ComposeScreens.shuffleBits(this.changedBits or 1),
                    this.defaultBits
            )

        }
    }
}
