/*
 * Runs the repository's collection task once and suspends until it returns.
 */
package app.home.deeplink

import com.gardato.android.presentation.features.home.HomeViewModel

suspend fun homeSync(model: HomeViewModel) {
    model.userRepository.collectionTask.execute()
}
