/*
 * Defines two RetryError calls and two wrappers that each pass one of them to H1_2.a as content.
 * Both calls use fixed labels and an empty onClick, and they pass g0_2.a.current.o to all three
 * color parameters.
 */
package zendesk.ui.compose.android.common

import W.H1_2
import W.g0_2
import androidx.compose.runtime.Composable
import ya.d_2
import zendesk.ui.compose.android.R

internal object RetryErrorSingletons {
    internal val `lambda-1`: @Composable () -> Unit = {
        RetryError(
            label = "Messages failed to load",
            buttonLabel = d_2.B(R.string.zuia_guide_article_view_tap_to_retry_label),
            labelColor = g0_2.a.current.o,
            retryAgentColor = g0_2.a.current.o,
            retryLabelColor = g0_2.a.current.o,
            onClick = {},
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        H1_2.a(content = `lambda-1`)
    }

    /**
     * Differs from lambda-1 only in its labels: both are long literals of repeated words, and the
     * button label is a literal instead of a d_2.B lookup.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        RetryError(
            label = "Messages failed to loadlong long long long long long long long long long long long long long long long longlong long long long long",
            buttonLabel = "Tap to retry long long long long long long long long long long long long long long",
            labelColor = g0_2.a.current.o,
            retryAgentColor = g0_2.a.current.o,
            retryLabelColor = g0_2.a.current.o,
            onClick = {},
        )
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        H1_2.a(content = `lambda-3`)
    }
}
