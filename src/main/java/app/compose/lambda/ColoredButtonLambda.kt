/*
 * Holds two RowScope composable lambdas, each rendering one localized Text: PRIMARY shows the
 * key_lock string and SECONDARY shows the button_back string.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gardato.android.R

internal object ColoredButtonLambda {
    val PRIMARY: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.key_lock))
    }

    val SECONDARY: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.button_back))
    }
}
