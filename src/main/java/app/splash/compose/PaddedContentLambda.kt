/*
 * Draws the splash screen body inside the scaffold padding: a gradient background whose secret tap
 * flips the caller's isDebuggable state, with a centred spinner or image picked from that state.
 * Because the flag is a MutableState owned by the caller, flipping it recomposes this content and
 * the caller sees the same value.
 */
package app.splash.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import gradient.RadialGradientBackground
import progress.LoadingSpinner
import t0.u_2

/**
 * Scaffold content of the splash screen: the background and either a loading spinner or the image,
 * depending on the given state.
 */
@Composable
fun PaddedContentLambda(padding: PaddingValues, switchCount: Int, isDebuggable: MutableState<Boolean>, onSecretTap: Function0<kotlin.Unit>) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .background(u_2.d, RectangleShape)
    ) {
        // remember keyed on onSecretTap keeps one lambda across recompositions and rebuilds it
        // only when the callback changes; it reads isDebuggable at tap time, so it never holds a
        // stale value.
        val onSecretSwitchTap = remember(onSecretTap) {
            {
                // The flag flips before onSecretTap runs, so the callback runs after the change.
                isDebuggable.value = !isDebuggable.value
                onSecretTap()
            }
        }
        RadialGradientBackground(
            switchCount = switchCount,
            modifier = Modifier.fillMaxSize(),
            onSecretSwitchTap = onSecretSwitchTap,
        )
        val debuggable = isDebuggable.value
        // Reading the value here makes this scope recompose on each toggle: false shows the
        // spinner, true shows the image.
        if (!debuggable) {
            LoadingSpinner(modifier = Modifier.align(Alignment.Center), color = u_2.d)
        } else {
            Image(
                painter = painterResource(id = 2131232532),
                modifier = Modifier.align(Alignment.Center),
                contentDescription = null,
            )
        }
    }
}
