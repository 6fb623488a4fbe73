/*
 * Packs four different composable calls into one (Composer, Int) -> Unit class. Each public
 * constructor fixes a selector and stores its two object arguments in payload and payloadHolder.
 * invoke casts them back and calls NumberedStep, ActionSection, LoadingTitle or
 * AnimatedFinishHost. The casts must mirror the constructors, so adding a call means adding a
 * selector, a constructor and a branch together.
 */
package app.ui.effects

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose.shuffleBits
import app.ui.screens2.ActionSection
import app.ui.screens3.LoadingTitle
import app.ui.screens3.NumberedStep
import app.ui.support.AnimatedFinishHost

// selector picks the composable to restart; payload and payloadHolder carry its object arguments.
class ComposableRenderLambda private constructor(
    private val selector: Int,
    private val index: Int,
    private val changedBits: Int,
    private val changedBitsExtra: Int,
    private val payload: Any?,
    private val payloadHolder: Any?
) : (Composer, Int) -> Unit {

    /**
     * Selector 2: onClick goes to payload and the nullable Float to payloadHolder.
     */
    constructor(
        index: Int, changedBits: Int, onClick: () -> Unit, value: Float?, changedBitsExtra: Int
    ) : this(2, index, changedBits, changedBitsExtra, onClick, value)

    /**
     * Selector 1: onClick is stored as payload and onLongClick as payloadHolder.
     */
    constructor(
        index: Int, onClick: () -> Unit, changedBits: Int, onLongClick: () -> Unit, changedBitsExtra: Int
    ) : this(1, index, changedBits, changedBitsExtra, onClick, onLongClick)

    /**
     * Selector 3, which invoke reaches through its else branch: onClick and the ScaffoldState.
     */
    constructor(
        onClick: () -> Unit, index: Int, p: ScaffoldState, changedBits: Int, changedBitsExtra: Int
    ) : this(3, index, changedBits, changedBitsExtra, onClick, p)

    /**
     * Selector 0: the string becomes payload and the Modifier payloadHolder, the reverse of their
     * parameter order.
     */
    constructor(
        modifier: Modifier, s: String, index: Int, changedBits: Int, changedBitsExtra: Int
    ) : this(0, index, changedBits, changedBitsExtra, s, modifier)

    override fun invoke(composer: Composer, changed: Int) {
        // Any selector other than 0, 1 or 2 falls to the else branch, and only selector 3 stores
        // the ScaffoldState that branch expects.
        when (selector) {
            0 -> {
                val s = payload as String
                val r = payloadHolder as Modifier
                val u0 = shuffleBits(changedBits or 1)
                val i4 = changedBitsExtra
                NumberedStep(index, s, r, composer, u0, i4)
            }
            1 -> {
                val function = payload as () -> Unit
                val function1 = payloadHolder as () -> Unit
                // Here changedBitsExtra, with bit 0 set, supplies the flags, and changedBits is
                // passed as ActionSection's third ordinary argument.
                val u0 = shuffleBits(changedBitsExtra or 1)
                ActionSection(index, function, changedBits, function1, composer, u0)
            }
            2 -> {
                val function = payload as () -> Unit
                val f = payloadHolder as Float?
                val u0 = shuffleBits(changedBitsExtra or 1)
                // As with selector 1, changedBitsExtra supplies the flags, while changedBits is a
                // plain argument to LoadingTitle.
                LoadingTitle(index, changedBits, function, f, composer, u0)
            }
            else -> {
                val function = payload as () -> Unit
                val p = payloadHolder as ScaffoldState
                val u0 = shuffleBits(changedBits or 1)
                val i4 = changedBitsExtra
                // Both flag words go on: changedBits shuffled with bit 0 set, and changedBitsExtra
                // unchanged.
                AnimatedFinishHost(function, index, p, composer, u0, i4)
            }
        }
    }
}
