/*
 * Shows a message composer only while isVisible is true, and keeps its text, focus and send-lock
 * flag in saveable state. Edits change only the local text; TypingDebouncer reports that text to
 * the caller once it has stayed unchanged for 20 ms. A send clears the text and locks the send
 * button, and SendButtonDebouncer unlocks it 500 ms later. initialText fills the field only while
 * the field is empty.
 */
package zendesk.messaging.android.internal.conversationscreen.compose

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay
import zendesk.ui.compose.android.composer.MessageComposer

@Composable
fun MessageComposerContent(
    isVisible: Boolean,
    initialText: String,
    onTextChanged: (String) -> Unit,
    enabled: Boolean,
    showAttachment: Boolean,
    defaultColor: Color,
    backgroundColor: Color,
    focusColor: Color,
    onAttachButtonClicked: () -> Unit,
    onSendButtonClicked: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    if (isVisible) {
        var focusState by rememberSaveable { mutableStateOf(false) }
        var composerText by rememberSaveable { mutableStateOf(initialText) }

        // Reruns whenever initialText changes but fills the field only if it is empty, so typed
        // text is never overwritten; for example, "" with initialText "draft" becomes "draft".
        LaunchedEffect(initialText) {
            if (composerText.isEmpty() && initialText.isNotEmpty()) {
                composerText = initialText
            }
        }

        // Becomes false after each send and true again through SendButtonDebouncer.
        var isSendButtonActive by rememberSaveable { mutableStateOf(true) }

        TypingDebouncer(
            composerText = composerText,
            onTextChanged = onTextChanged
        )

        SendButtonDebouncer(
            isSendButtonActive = isSendButtonActive,
            setSendButtonActive = { isSendButtonActive = true }
        )

        MessageComposer(
            text = composerText,
            onTextChanged = { composerText = it },
            enabled = enabled,
            showAttachment = showAttachment,
            inputTextColor = if (focusState || composerText.isNotEmpty()) focusColor else defaultColor,
            inputHintColor = defaultColor,
            inputBackgroundColor = defaultColor,
            composerBackgroundColor = backgroundColor,
            sendButtonColor = defaultColor,
            attachButtonColor = defaultColor,
            onAttachButtonClicked = onAttachButtonClicked,
            onSendButtonClicked = {
                if (!isSendButtonActive) return@MessageComposer
                onSendButtonClicked(it)
                composerText = ""
                // A debouncer to prevent accidental double hits on the send button
                isSendButtonActive = false
            },
            onFocusChanged = { focusState = it },
            modifier = modifier
                .background(backgroundColor)
        )
    }
}

@Composable
private fun SendButtonDebouncer(
    isSendButtonActive: Boolean,
    setSendButtonActive: () -> Unit,
    minimumIntervalMillis: Long = 500
) {
    // The pending delay calls the latest callback without restarting the effect.
    val updateButton by rememberUpdatedState(setSendButtonActive)
    // Keyed on the flag, so each change to false starts one delay and then unlocks the button.
    LaunchedEffect(isSendButtonActive) {
        if (!isSendButtonActive) {
            delay(minimumIntervalMillis)
            updateButton()
        }
    }
}

@Composable
private fun TypingDebouncer(
    composerText: String,
    onTextChanged: (String) -> Unit,
    minimumIntervalMillis: Long = 20
) {
    // used to call onTextChanged in a debounced way (only triggers after a quick pause in typing)
    val onComposerTextChanged by rememberUpdatedState(onTextChanged)
    // Each new text cancels the pending delay, so quickly typing "a" then "ab" reports only "ab".
    LaunchedEffect(composerText) {
        delay(minimumIntervalMillis)
        onComposerTextChanged(composerText)
    }
}
