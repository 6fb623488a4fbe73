package com.gardato.android.presentation.features.home

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gardato.android.R

/**
 * Opens the screen that the link the app was opened with names: a transfer's link
 * (…/home/transfer/ID/) opens the transfer ID to be received. Other links leave home as it is.
 */
internal fun HomeFragment.openDeeplink(uri: String) {
    val segments = Uri.parse(uri).pathSegments
    if (segments.size >= 3 && segments[0] == "home" && segments[1] == "transfer") {
        findNavController().navigate(
            R.id.action_homeFragment_to_receiveTransferFragment,
            bundleOf("transferUUID" to segments[2]),
        )
    }
}
