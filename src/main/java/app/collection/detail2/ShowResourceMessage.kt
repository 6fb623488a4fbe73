/*
 * Resolves one fixed string resource with the stored Context and shows it in the ScaffoldState's
 * snackbar host.
 */
package app.collection.detail2

import android.content.Context
import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a fixed string resource in the snackbar of [host].
 */
class ShowResourceMessage(private val host: ScaffoldState, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val snackbarHostState = host.snackbarHostState
        val string = context.getString(2132017793)
        // Suspends until the snackbar is dismissed.
        snackbarHostState.showSnackbar(string)
    }
}
