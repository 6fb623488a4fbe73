/*
 * Builds the phone-check screen: a primary-coloured box with a header above a rounded form card,
 * plus a verifying overlay and a full-screen loading layer when the state calls for them.
 * visibleState switches the layout. When it is true the header fades out and the card fills the
 * screen. When it is false the header takes the spare height and the card fills only the width.
 */
package app.checkphone

import J.O_2
import L0.h1_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.components.ContentSurface
import home.presentation.mappers.ComposeErrors
import app.dimens.appDimens
import app.loading.FullScreenLoading
import app.phoneauth.CheckPhoneStateUiModel
import app.theme.ThemeColors
import r0.g_2
import r0.p_2

@Composable
fun CheckPhoneScreen(
    paddingValues: PaddingValues, // From the Scaffold
    state: CheckPhoneStateUiModel,
    visibleState: MutableState<Boolean>,
    headerState: O_2,
    onEvent: (Any?) -> Unit,
    keyboardController: h1_2,
    focusManager: g_2,
    focusRequester: p_2,
) {
    // Scaffold padding is applied after the background, so the primary colour also fills the inset
    // area while the content stays inside it.
    Box(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.primary)
            .padding(paddingValues)
            .fillMaxSize()
            .testTag("TestTagCheckPhoneScreen"),
        content = {
            Column(modifier = Modifier.fillMaxSize()) {
                // The header is hidden while the expanded state is set
                AnimatedVisibility(
                    visible = !visibleState.value,
                    modifier = Modifier.weight(1f, fill = !visibleState.value),
                    enter = fadeIn(),
                    exit = fadeOut(),
                    label = "PhoneHeaderLayout",
                ) {
                    CheckPhoneHeader(this@Column, headerState)
                }
                val dimens = appDimens()
                // drawBehind comes before padding, so the secondary-coloured upper half is painted
                // across the padded gap above the card as well as behind its top.
                val cardModifier = Modifier
                    .drawBehind(DrawBehindCenter.instance)
                    .padding(top = dimens.cardTopPadding)
                ContentSurface(
                    modifier = if (visibleState.value) cardModifier.fillMaxSize() else cardModifier.fillMaxWidth(),
                    shape = RoundedCornerShape(
                        topStart = dimens.cardTopCornerRadius,
                        topEnd = dimens.cardTopCornerRadius,
                        bottomEnd = dimens.cardBottomCornerRadius,
                        bottomStart = dimens.cardBottomCornerRadius,
                    ),
                    color = MaterialTheme.colorScheme.primary,
                ) {
                    CheckPhoneForm(state, onEvent, keyboardController, visibleState, focusManager, focusRequester)
                }
            }
        }
    )

    state.let {
        // isVerifyingPhone is nullable, and the overlay appears only when it is exactly true; null
        // counts as false.
        if (it.isVerifyingPhone == true) {
            ComposeErrors.Overlay {
                VerifyingPhoneContent(it, onEvent)
            }
        }
    }

    // This is checked separately from the verifying overlay, so both can be shown at once.
    if (state.isLoading) {
        FullScreenLoading(0.8f, ThemeColors.primaryColor, Color.White)
    }
}
