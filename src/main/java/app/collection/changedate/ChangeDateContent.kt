/*
 * Renders the change-date dialog inside the app theme, reading the fragment's view model value and
 * routing date selection and dismissal to callback objects built around the fragment.
 */
package app.collection.changedate

import androidx.compose.runtime.Composable
import app.callbacks.ChangeDateBackCallback
import app.compose.screens.AppThemeWrapper
import app.ui.screens2.ChangeDateDialog
import com.gardato.android.presentation.features.collection.changedate.CollectionChangeDateFragment

@Composable
fun ChangeDateContent(fragment: CollectionChangeDateFragment) {
    val viewModel = fragment.viewModel
    AppThemeWrapper {
        ChangeDateDialog(viewModel = viewModel.value, onSelectDate = LambdaDispatcher(fragment, 0), onDismiss = ChangeDateBackCallback(fragment, 21))
    }
}
