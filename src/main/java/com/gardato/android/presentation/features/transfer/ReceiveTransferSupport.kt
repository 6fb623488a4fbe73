package com.gardato.android.presentation.features.transfer

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import app.collections.CollectionsTask
import arrow.core.Either
import arrow.core.right
import com.gardato.android.R
import transfer.ui.TransferStatus

/** What the received transfer's screen does once the view model has answered. */
sealed class Event {
    /** The screen closes. */
    object NavigateBack : Event()

    /** The transfer is answered: the collections are shown again. */
    object NavigateToTransfer : Event()

    /** The transfer was already taken: the consumed-transfer dialog shows. */
    object TransferConsumed : Event()
}

/** The screens that a transfer's answer leads to. */
sealed class DeepLinkDestination {
    /** Home, whose collections are read again to show what the transfer changed. */
    object Transfer : DeepLinkDestination()
}

/** The id of the transfer that the opened link names (the screen's "transferUUID" argument). */
val SavedStateHandle.transferId: String
    get() = requireNotNull(get<String>("transferUUID")) { "No transferUUID" }

/**
 * Sends the answer to the transfer [transferId]: an accepted transfer is assigned to this user on
 * the server (a refusal, such as a transfer already taken, is the Left); any other answer leaves
 * the collection with the person who sent it, and asks nothing of the server.
 */
suspend fun CollectionsTask.updateTransfer(transferId: String, status: String): Either<Throwable, Unit> =
    if (status == TransferStatus.Accepted.value) {
        Either.catch { repository.assignTransfer(transferId) }
    } else {
        Unit.right()
    }

/**
 * Goes to [destination] from the screen that this fragment manager holds: for a transfer, back to
 * home, which is told to read its collections again.
 */
fun FragmentManager.navigateDeepLink(destination: DeepLinkDestination) {
    val navController = NavHostFragment.findNavController(checkNotNull(primaryNavigationFragment ?: fragments.lastOrNull()))
    when (destination) {
        DeepLinkDestination.Transfer -> {
            navController.getBackStackEntry(R.id.homeFragment).savedStateHandle["RESULT_PARCEL_TRANSFER_EXPIRED"] = true
            navController.popBackStack(R.id.homeFragment, false)
        }
    }
}
