/*
 * Holds every argument of one UpDownCard call and draws that card each time the composer invokes
 * it.
 */
package app.home.collectionstatus

import androidx.compose.runtime.Composer
import app.ui.screens.UpDownCard
import app.ui.screens.shuffleBits

class ComposeParamsLambda(
    private val title: String,
    private val subtitle: String,
    private val style: y0.c_2,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val error: Boolean,
    private val flags: Int,
    private val extraFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only flags gets its lowest bit set and goes through shuffleBits; extraFlags is passed as
        // stored, and the changed argument is never read.
        val masked = shuffleBits(flags or 1)
        UpDownCard(
            title,
            subtitle,
            style,
            enabled,
            selected,
            error,
            composer,
            masked,
            extraFlags
        )
    }
}
