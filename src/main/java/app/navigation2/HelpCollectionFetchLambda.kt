/*
 * A suspending call that returns whatever the view model's repository load yields.
 */
package app.navigation2

import com.gardato.android.presentation.features.collection.help.HelpCollectionViewModel

class HelpCollectionFetchLambda(private val viewModel: HelpCollectionViewModel) {
	suspend operator fun invoke() = viewModel.repository.load()
}
