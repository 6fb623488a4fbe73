package app.facebookshare

import app.transfer.TransferPerimeter
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionViewModel

/** Sends the chosen perimeter to the view model's event channel. */
public suspend fun collectPerimeter(
		viewModel: TransferCollectionViewModel,
		perimeter: TransferPerimeter,
) {
		// If the channel has no free room, send suspends until it does.
		viewModel.eventChannel.send(perimeter)
}
