/*
 * Holds one composable lambda that calls TrimmedTextLayout with a fixed label containing one very
 * long word, and a second lambda that passes the first to H1_2.a as content.
 */
package zendesk.ui.compose.android.common

import W.H1_2
import Y0.D_2
import Y0.s_2
import Y0.z_2
import androidx.compose.runtime.Composable
import e1.i_2
import e1.j_2
import t0.u_2

internal object TrimmedTextSingletons {
    /**
     * With maxLines at Int.MAX_VALUE, minLines at 1 and softWrap true, the label can wrap onto as
     * many lines as it needs.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        TrimmedTextLayout(
            label = "An example of a quick reply with long wooooooooooooooooord.",
            color = u_2.e,
            fontSize = TrimmedTextConstants.MediumFontSize,
            fontStyle = z_2(1),
            fontWeight = D_2.O,
            fontFamily = s_2.H,
            letterSpacing = TrimmedTextConstants.Spacing,
            textDecoration = j_2.c,
            textAlign = i_2(3),
            lineHeight = TrimmedTextConstants.LineHeight,
            overflow = 1,
            softWrap = true,
            maxLines = Int.MAX_VALUE,
            minLines = 1,
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        H1_2.a(content = `lambda-1`)
    }
}
