/*
 * Draws a locker screen with a heading built from the code, a second heading, an image and a code
 * entry field, and keeps the action buttons at the bottom. The typed text lives in the
 * caller-owned inputState. Typing writes into it, and the submit button reads it back when clicked
 * and passes it to onSubmit. The screen is drawn by invoking the instance as a composable with the
 * scaffold padding. The submit button is enabled only while the entry is non-null and non-empty.
 */
package app.locker2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.compat2.currentStyle
import app.theme.ThemeColors
import app.ui.actions.PrimaryButton
import app.ui.input.CodeInputField
import app.ui.screens2.TextActionButton
import java.util.Locale

/**
 * isError and maxLength pass straight to CodeInputField, and maxLength may be null. showCcButton
 * decides whether the second action appears at all.
 */
class LockerLetterContent(
    private val code: String,
    private val inputState: MutableState<String?>,
    private val isError: Boolean,
    private val maxLength: Int?,
    private val onSubmit: (String?) -> Unit,
    private val showCcButton: Boolean,
    private val onCcClick: () -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // paddingValues is applied on the Box and the style's contentPadding inside it, so the
            // two insets add up. The inner column's weight of 1 then pushes the button column to
            // the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(currentStyle().contentPadding)
                    .testTag("TestTagLockerControlLetterLayout"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Texts, image and code input take the remaining height above the actions
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                ) {
                    // The locker code fills the format argument of this string resource.
                    Text(
                        text = stringResource(0x7F14036E, code),
                        modifier = Modifier.fillMaxWidth(),
                        color = ThemeColors.primaryColor,
                        style = MaterialTheme.typography.h5,
                    )
                    Text(
                        text = stringResource(0x7F14017C),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = currentStyle().sectionSpacing),
                        color = ThemeColors.primaryColor,
                        style = MaterialTheme.typography.h6,
                    )
                    // With a null contentDescription, accessibility services treat the image as
                    // decorative and skip it.
                    Image(
                        painter = painterResource(id = 0x7F080753),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                top = currentStyle().sectionSpacing,
                            )
                            .align(Alignment.CenterHorizontally),
                    )
                    // A null input is shown as an empty field. Each edit stores the new text in
                    // inputState, which recomposes every reader of it, including the submit
                    // button's enabled flag.
                    CodeInputField(
                        inputValue = inputState.value ?: "",
                        onValueChange = { newValue -> inputState.value = newValue },
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .width(currentStyle().inputWidth)
                            .testTag("TestTagLockerControlLetterInput"),
                        fieldModifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = currentStyle().itemSpacing),
                        isError = isError,
                        maxLength = maxLength,
                    )
                }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // onClick reads inputState.value at click time, not at composition. A null or
                    // "" value disables the button, while "7" enables it and submits "7".
                    PrimaryButton(
                        onClick = { onSubmit(inputState.value) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("TestTagLockerControlLetterOpenLockButton"),
                        enabled = !inputState.value.isNullOrEmpty(),
                    ) {
                        Text(text = stringResource(id = R.string.locker_control_open_lock))
                    }
                    if (showCcButton) {
                        // Locale.ROOT keeps the uppercasing the same on every device locale, so a
                        // Turkish locale cannot turn i into a dotted capital.
                        val ccText = stringResource(0x7F1400C7).uppercase(Locale.ROOT)
                        // The button is always enabled and calls onCcClick with no argument.
                        TextActionButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = currentStyle().itemSpacing)
                                .testTag("TestTagLockerControlLetterCCButton"),
                            text = ccText,
                            onClick = onCcClick,
                            enabled = true,
                        )
                    }
                }
            }
        }
    }
}
