/*
 * Draws a message from the ic_return_error_box drawable and the return_couldnt_delivered string by
 * handing both to Z0_2.a. It is a stateless singleton composable body. When the changed bits show
 * nothing new and the composer is skipping, it skips its group rather than loading either resource
 * again.
 */
package app.transfer.receive2

import S.Z0_2
import androidx.compose.runtime.Composer
import app.ui.screens.StringResources
import app.ui.support.ComposeSupportKt
import com.gardato.android.R

object IconMessageContent : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Nothing to redraw when the inputs are unchanged and recomposition may be skipped
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val painter = ComposeSupportKt.painterResource(R.drawable.ic_return_error_box, p1, 0)
            val text = StringResources.text(R.string.return_couldnt_delivered, p1)
            Z0_2.a(
                painter,
                text,
                null,
                0L,
                p1,
                8,
                12
            )
        }
    }
}
