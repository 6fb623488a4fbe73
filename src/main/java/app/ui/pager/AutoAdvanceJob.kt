/*
 * Loops until its coroutine is cancelled, and every 4000 ms springs the pager to the next of three
 * pages, wrapping from page 2 back to 0.
 */
package app.ui.pager

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

suspend fun AutoAdvanceJob(
    pagerState: PagerState,
) {
    while (true) {
        delay(4000)
        val next = if (pagerState.currentPage + 1 < 3) {
            pagerState.currentPage + 1
        } else {
            0
        }
        pagerState.animateScrollToPage(next, animationSpec = spring())
    }
}
