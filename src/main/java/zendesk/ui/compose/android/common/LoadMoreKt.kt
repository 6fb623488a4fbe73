/*
 * Draws a full-width footer for a paged list whose content depends on a LoadMoreStatus: nothing, a
 * progress spinner, or a tappable retry message. The public LoadMore picks the branch. In the
 * failed case it hands off to the private LoadMoreError, which lays out the text and an icon and
 * passes taps to the caller's onClick. The previews render the failed layout with short and long
 * text, plus a bare spinner, inside UiComposeAndroidTheme.
 */
package zendesk.ui.compose.android.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.common.model.LoadMoreStatus
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.theme.loadMoreFailedTextSize
import zendesk.ui.compose.android.theme.loadMoreTextLineHeight
import zendesk.ui.compose.android.theme.maxWeight
import zendesk.ui.compose.android.utils.PreviewThemes
import zendesk.ui.compose.android.utils.applyFontPadding

/**
 * The progressIndicatorSize default is read from a dimension resource during composition, so
 * callers can override it with a fixed Dp. Any status other than NONE, LOADING or FAILED reaches
 * the else branch and leaves the full-width Box without children.
 */
@Composable
public fun LoadMore(
    failedRetryText: String,
    status: LoadMoreStatus,
    progressIndicatorColor: Color,
    failedRetryTextColor: Color,
    failedRetryIconColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    progressIndicatorSize: Dp = dimensionResource(id = R.dimen.zuic_load_more_indicator_size)
) {
    // Returning before the Box means no layout node is emitted for NONE, so the footer adds
    // nothing to the list.
    if (status == LoadMoreStatus.NONE) return

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        when (status) {
            LoadMoreStatus.LOADING -> {
                // The spinner is padded with the same medium and large spacing resources that
                // LoadMoreError uses for its row, so both states share spacing values.
                val verticalLoadingPadding = dimensionResource(id = R.dimen.zuic_spacing_medium)
                CircularProgressIndicator(
                    color = progressIndicatorColor,
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.zuic_spacing_large),
                            vertical = verticalLoadingPadding
                        )
                        .size(progressIndicatorSize)
                )
            }

            // onClick is wired up only in this branch, so taps do nothing while loading.
            LoadMoreStatus.FAILED ->
                LoadMoreError(
                    failedRetryText = failedRetryText,
                    failedRetryTextColor = failedRetryTextColor,
                    failedRetryIconColor = failedRetryIconColor,
                    onClick = onClick
                )

            else -> Unit
        }
    }
}

/**
 * The clickable modifier comes before padding in the chain, so the touch target covers the padded
 * area as well as the text and icon.
 */
@Composable
private fun LoadMoreError(
    failedRetryText: String,
    failedRetryTextColor: Color,
    failedRetryIconColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.zuic_spacing_large),
                vertical = dimensionResource(id = R.dimen.zuic_spacing_medium)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight with fill set to false lets the text shrink and wrap into the space left after
        // the spacer and icon, so long messages do not push the icon out of the row. Short
        // messages keep their natural width, which lets Arrangement.Center center the text and
        // icon together.
        Text(
            text = failedRetryText,
            modifier = Modifier.weight(maxWeight, fill = false),
            color = failedRetryTextColor,
            fontSize = loadMoreFailedTextSize,
            lineHeight = loadMoreTextLineHeight,
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.applyFontPadding()
        )
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.zuic_spacing_x_small)))
        // The icon carries the accessibility label, so screen readers announce the refresh action
        // separately from the message text.
        Icon(
            painter = painterResource(id = R.drawable.zuic_tap_to_refresh_icon),
            contentDescription = stringResource(id = R.string.zuia_connection_refresh_button_accessibility_label),
            modifier = Modifier.size(dimensionResource(id = R.dimen.zuic_load_more_icon_size)),
            tint = failedRetryIconColor
        )
    }
}

/**
 * Calls LoadMoreError directly, so it shows only the failed layout, without LoadMore's status
 * switch.
 */
@PreviewThemes
@Composable
private fun PreviewLoadMoreFailed() {
    UiComposeAndroidTheme {
        Box(modifier = Modifier.padding(16.dp)) {
            LoadMoreError(
                failedRetryText = "Couldn't load",
                failedRetryTextColor = Color.DarkGray,
                failedRetryIconColor = Color.Red,
                onClick = {}
            )
        }
    }
}

/**
 * This message is long enough to check that the weighted text wraps and stays centered beside the
 * icon.
 */
@PreviewThemes
@Composable
private fun PreviewLoadMoreFailedLongText() {
    UiComposeAndroidTheme {
        Box(modifier = Modifier.padding(16.dp)) {
            LoadMoreError(
                failedRetryText = "Couldn't load. Check your Internet connection and try again",
                failedRetryTextColor = Color.DarkGray,
                failedRetryIconColor = Color.Red,
                onClick = {}
            )
        }
    }
}

/**
 * Draws a CircularProgressIndicator directly at a fixed 32dp, without LoadMore's padding or
 * resource-based size.
 */
@PreviewThemes
@Composable
private fun PreviewLoadMoreLoading() {
    UiComposeAndroidTheme {
        Box(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(
                    color = Color.DarkGray,
                    modifier = Modifier.size(32.dp)
                )
            }
        }
    }
}
