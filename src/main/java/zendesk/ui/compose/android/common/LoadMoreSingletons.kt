/*
 * Holds six fixed composable lambdas around LoadMore, where each odd-numbered lambda calls
 * LoadMore and the next even-numbered one passes it to H1_2.a as content. Two show the FAILED
 * status and one shows LOADING. Each call gives the same value, g0_2.a.current.o, to all three
 * color parameters and passes an empty onClick.
 */
package zendesk.ui.compose.android.common

import W.H1_2
import W.g0_2
import androidx.compose.runtime.Composable
import ya.d_2
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.common.model.LoadMoreStatus

internal object LoadMoreSingletons {
    /**
     * Text, icon and spinner all take the same color, and onClick is empty, so taps do
     * nothing.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        LoadMore(
            failedRetryText = d_2.B(R.string.zuia_load_more_messages_failed_to_load),
            status = LoadMoreStatus.FAILED,
            failedRetryTextColor = g0_2.a.current.o,
            failedRetryIconColor = g0_2.a.current.o,
            progressIndicatorColor = g0_2.a.current.o,
            onClick = {},
        )
    }

    /**
     * The reference to lambda-1 is read only when this lambda runs, so the order of declaration
     * inside the object does not matter.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        H1_2.a(content = `lambda-1`)
    }

    /**
     * Same as lambda-1 except that the failed text is a long literal of repeated words instead of
     * a d_2.B lookup.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        LoadMore(
            failedRetryText = "Messages failed to load long long long long long long long long long long ",
            status = LoadMoreStatus.FAILED,
            failedRetryTextColor = g0_2.a.current.o,
            failedRetryIconColor = g0_2.a.current.o,
            progressIndicatorColor = g0_2.a.current.o,
            onClick = {},
        )
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        H1_2.a(content = `lambda-3`)
    }

    /**
     * Differs from lambda-1 only in its status, LOADING instead of FAILED.
     */
    internal val `lambda-5`: @Composable () -> Unit = {
        LoadMore(
            failedRetryText = d_2.B(R.string.zuia_load_more_messages_failed_to_load),
            status = LoadMoreStatus.LOADING,
            failedRetryTextColor = g0_2.a.current.o,
            failedRetryIconColor = g0_2.a.current.o,
            progressIndicatorColor = g0_2.a.current.o,
            onClick = {},
        )
    }

    internal val `lambda-6`: @Composable () -> Unit = {
        H1_2.a(content = `lambda-5`)
    }
}
