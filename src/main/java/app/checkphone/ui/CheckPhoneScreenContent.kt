/*
 * Lays out the check-phone form for either variant: a title, an extra line for the SMS variant,
 * the phone field card and a submit button that sends SubmitAction. The variant chooses the texts,
 * the title style and the button's test tag, and a full-screen loading overlay covers everything
 * while the state is loading.
 */
package app.checkphone.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.account.CheckPhoneAction
import app.ui.account.CheckPhoneUiState
import app.ui.account.SubmitAction
import app.compat2.UiUtils
import design.dimens.DimensAccessors
import design.theme.AppDimens
import design.theme.ThemeAccessors
import home.presentation.mappers.ComposeErrors
import loading.FullScreenLoading
import strings.localizedString

@Composable
fun CheckPhoneScreenContent(
	variant: Int,
	state: CheckPhoneUiState,
	onAction: (CheckPhoneAction) -> Unit,
	paddingValues: PaddingValues,
) {
	val modifier = Modifier
		.fillMaxSize()
		.padding(paddingValues)
	// Variant 0 selects the password texts and tag; any other value selects the SMS ones, so these
	// three lines must stay in step.
	val headerRes = if (variant == 0) 2132018151 else 2132017392
	val buttonRes = if (variant == 0) 2132017933 else 2132017934
	val buttonTag = if (variant == 0) "TestTagPasswordCheckPhoneButton" else "TestTagPasswordCheckPhoneSmsButton"
	// A Box is used so the loading overlay can draw on top of the column.
	Box(modifier = modifier) {
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(AppDimens.spacing),
		) {
			DimensAccessors.current()
			// Variant 0 draws the title in the body style, and the SMS variant draws it in the
			// headline style.
			Text(
				text = localizedString(headerRes),
				modifier = Modifier
					.fillMaxWidth()
					.padding(bottom = AppDimens.spacing),
				color = ThemeAccessors.currentColors().text.primary,
				style = if (variant == 0) ThemeAccessors.currentShapes().body else ThemeAccessors.currentShapes().headline,
			)
			// The SMS variant shows an extra explanatory line under the title
			if (variant != 0) {
				DimensAccessors.current()
				Text(
					text = localizedString(2132018143),
					modifier = Modifier
						.fillMaxWidth()
						.padding(bottom = AppDimens.spacing),
					color = ThemeAccessors.currentColors().text.primary,
					style = ThemeAccessors.currentShapes().body,
				)
			}
			ComposeErrors.FieldCard {
				CheckPhoneFieldContent(variant, state)
			}
			DimensAccessors.current()
			// Keying remember on onAction reuses the same click lambda across recompositions until
			// the callback itself changes.
			UiUtils.StringActionButton(
				remember(onAction) { { onAction(SubmitAction) } },
				Modifier
					.fillMaxWidth()
					.padding(top = AppDimens.spacing)
					.testTag(buttonTag),
				text = localizedString(buttonRes),
			)
		}
		// The overlay is placed after the column in the Box, so it is drawn above the form while
		// isLoading is true.
		if (state.isLoading) {
			FullScreenLoading()
		}
	}
}
