/*
 * Shows the header for pager page 0, 1 or 2; any other page index renders nothing.
 */
package app.ui.pager

import app.ui.screens2.CheckPhoneFirstPageHeader
import app.ui.screens2.CheckPhoneSecondPageHeader
import app.ui.screens2.CheckPhoneThirdPageHeader
import androidx.compose.runtime.Composable

@Composable
fun PagerPageContent(
    page: Int,
) {
    when (page) {
        0 -> CheckPhoneFirstPageHeader()
        1 -> CheckPhoneSecondPageHeader()
        2 -> CheckPhoneThirdPageHeader()
    }
}
