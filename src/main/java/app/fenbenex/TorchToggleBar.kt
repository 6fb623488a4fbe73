/*
 * Draws one clickable icon in a top-bar row that flips a shared torch flag: when the torch is on,
 * a tap sets the flag to false, and when it is off, a tap sets it to true. testTagVariant 0 picks
 * the LockIdentification test tags, and any other value picks the LockerControl tags.
 */
package app.fenbenex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

/** Переключатель фонарика сканера в верхней панели. */
@Composable
fun RowScope.TorchToggleBar(
    testTagVariant: Int,
    torchOn: MutableState<Boolean>,
) {
    // When the torch is on, the icon from the first drawable resource is shown and a tap turns the
    // torch off.
    if (torchOn.value) {
        Icon(
            painter = painterResource(2131232512),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = { torchOn.value = false })
                .testTag(
                    if (testTagVariant == 0) "TestTagLockIdentificationQRTorchOffButton"
                    else "TestTagLockerControlQRTorchOffButton"
                ))
    } else {
        // When the torch is off, the icon from the second resource is shown and a tap turns the
        // torch on.
        Icon(
            painter = painterResource(2131232511),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = { torchOn.value = true })
                .testTag(
                    if (testTagVariant == 0) "TestTagLockIdentificationQRTorchOnButton"
                    else "TestTagLockerControlQRTorchOnButton"
                ))
    }
}
