/*
 * Creates a transfer for the view model's collection, stores its id on the view model, builds a
 * share link from that id, tracks the creation and returns what the ShortLinkCreator chain yields.
 */
package app.facebookshare

import android.net.Uri
import app.domain.TransferInfoDomainModel
import app.dynamiclink.ErrorFlow
import app.dynamiclink.ShortLinkCreator
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionViewModel
import kg.h0
import Tf.f
import Tf.o
import ug.u_2

public suspend fun transferCreateAction(viewModel: TransferCollectionViewModel): Any? {
		val transferDomainModel: TransferInfoDomainModel = viewModel.collectionRepository.dispatch(viewModel.collection.id)
		// Set first because the next line reads this id back, passing a null id as an empty
		// string.
		viewModel.transferId = transferDomainModel.transferId
		val link: String = "https://app.transfers.example/home/transfer/@/?campaign=transfer_from_detail"
				.h0("@", viewModel.transferId.orEmpty())
		viewModel.trackEvent("transfer_created", null)
		val uri: Uri = Uri.parse(link)
		return u_2(f(ShortLinkCreator(uri, null)), ErrorFlow(0, null)).o()
}
