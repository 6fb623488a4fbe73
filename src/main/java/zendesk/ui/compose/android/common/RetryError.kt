/*
 * Renders a centered error message above a tappable retry row, made of a label and a refresh icon,
 * across the full available width. RetryError lays out the message with themed size, line height
 * and a line limit. It then hands the strings, colors and click callback to the private
 * RetryErrorButton, which forwards taps to onRetryButtonClick. Strings and colors come from the
 * caller, while sizes come from theme values and dimension resources. Two previews render it in
 * the theme, once with normal strings and once with doubled ones.
 */
package zendesk.ui.compose.android.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.theme.maxWeight
import zendesk.ui.compose.android.theme.retryErrorButtonTextLineHeight
import zendesk.ui.compose.android.theme.retryErrorButtonTextSize
import zendesk.ui.compose.android.theme.retryErrorTextLineHeight
import zendesk.ui.compose.android.theme.retryErrorTextSize
import zendesk.ui.compose.android.utils.PreviewThemes
import zendesk.ui.compose.android.utils.applyFontPadding

@PreviewThemes
@Composable
private fun PreviewRetryError() {
  // Wrapped in the theme so that LocalContentColor and LocalTextStyle resolve to themed values
  // instead of the defaults.
  UiComposeAndroidTheme {
    RetryError(
      retryErrorText = RetryErrorConstants.RetryErrorText,
      retryButtonText = RetryErrorConstants.RetryButtonText,
      retryErrorTextColor = MediumEmphasisAlpha.applyTo(LocalContentColor.current),
      retryButtonTextColor = LocalContentColor.current,
      retryButtonIconColor = MediumEmphasisAlpha.applyTo(LocalContentColor.current),
      onRetryButtonClick = {}
    )
  }
}

@PreviewThemes
@Composable
private fun PreviewRetryErrorLongTexts() {
  UiComposeAndroidTheme {
    // Each string is concatenated with itself so the preview shows the message hitting its line
    // limit and the button label wrapping beside the icon.
    RetryError(
      retryErrorText = RetryErrorConstants.RetryErrorText + RetryErrorConstants.RetryErrorText,
      retryButtonText = RetryErrorConstants.RetryButtonText + RetryErrorConstants.RetryButtonText,
      retryErrorTextColor = MediumEmphasisAlpha.applyTo(LocalContentColor.current),
      retryButtonTextColor = LocalContentColor.current,
      retryButtonIconColor = MediumEmphasisAlpha.applyTo(LocalContentColor.current),
      onRetryButtonClick = {}
    )
  }
}

/**
 * RetryError composable will display an error message with child Button.
 * RetryError will always fill maximum width available to it.
 *
 * @param retryErrorText Error message value, for example: "Message failed to load."
 * @param retryButtonText Value for a Retry Button, for example: "Tap to try again."
 * @param retryErrorTextColor Color for [retryErrorText]
 * @param retryButtonTextColor Color for the retry button text
 * @param retryButtonIconColor Color for the retry button icon
 * @param onRetryButtonClick Callback for the retry button click
 * @param modifier RetryError modifier, it is using to customize modifier from callers' side, for example when you need to change padding, etc
 */
@Composable
fun RetryError(
  retryErrorText: String,
  retryButtonText: String,
  retryErrorTextColor: Color,
  retryButtonTextColor: Color,
  retryButtonIconColor: Color,
  onRetryButtonClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The caller's modifier is applied first, so any padding or size it sets sits outside the full
  // width and the large horizontal inset added here.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = dimensionResource(R.dimen.zuic_spacing_large)),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The line count is capped by an integer resource, so a message longer than that limit is not
    // shown in full.
    Text(
      text = retryErrorText,
      color = retryErrorTextColor,
      fontSize = retryErrorTextSize,
      fontWeight = FontWeight.Normal,
      lineHeight = retryErrorTextLineHeight,
      textAlign = TextAlign.Center,
      maxLines = integerResource(R.integer.zuic_retry_error_text_maximum_line),
      style = LocalTextStyle.current.applyFontPadding()
    )

    // Inherits the column's centered horizontal alignment, so the retry row sits centered under
    // the message however wide its label is.
    RetryErrorButton(
      retryButtonText = retryButtonText,
      retryButtonTextColor = retryButtonTextColor,
      retryButtonIconColor = retryButtonIconColor,
      onRetryButtonClick = onRetryButtonClick
    )
  }
}

@Composable
private fun RetryErrorButton(
  retryButtonText: String,
  retryButtonTextColor: Color,
  retryButtonIconColor: Color,
  onRetryButtonClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The click handler sits on the whole Row, so tapping the label, the spacer or the icon all
  // invoke onRetryButtonClick.
  Row(
    modifier = modifier
      .clickable { onRetryButtonClick() },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The weight with fill = false lets the label stay as narrow as its content. It can never grow
    // wider than the space left once the unweighted spacer and icon are measured, so a long label
    // wraps instead of pushing the icon out of view.
    Text(
      text = retryButtonText,
      modifier = Modifier.weight(maxWeight, fill = false),
      color = retryButtonTextColor,
      fontSize = retryErrorButtonTextSize,
      lineHeight = retryErrorButtonTextLineHeight,
      textAlign = TextAlign.Center,
      style = LocalTextStyle.current.applyFontPadding()
    )

    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.zuic_spacing_x_small)))

    // contentDescription is null, so accessibility services treat the icon as decorative and the
    // label alone describes the action.
    Icon(
      painter = painterResource(id = R.drawable.zuic_tap_to_refresh_icon),
      contentDescription = null,
      modifier = Modifier.size(dimensionResource(R.dimen.zuic_load_more_icon_size)),
      tint = retryButtonIconColor
    )
  }
}
