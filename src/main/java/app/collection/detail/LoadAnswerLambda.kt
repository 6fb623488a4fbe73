/*
 * Loads and returns the settings repository's value as Any?, leaving the cast to the caller.
 */
package app.collection.detail

import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel

class LoadAnswerLambda(private val viewModel: DetailCollectionViewModel) {
    suspend operator fun invoke(): Any? = viewModel.settingsRepository.load()
}
