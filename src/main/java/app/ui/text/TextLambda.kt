package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle

/**
 * Shows [text] in [style]. Variant 0 always shows it; the other variants only when it is not null.
 */
internal class TextLambda(
  private val text: String?,
  private val style: TextStyle,
  private val variant: Int,
) {

  @Composable
  internal operator fun invoke() {
    when (variant) {
      // A null text in variant 0 throws NullPointerException here.
      0 -> Text(
        text = text!!,
        style = style,
      )
      else -> text?.let {
        Text(
          text = it,
          style = style,
        )
      }
    }
  }
}
