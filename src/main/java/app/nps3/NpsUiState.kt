/*
 * Holds the NPS screen state: a loading flag, an optional score and survey answers, a user id, an
 * auth status and a don't-show-again flag.
 */
package app.nps3

import app.auth.AuthHolder

data class NpsUiState(
    val isLoading: Boolean,
    val score: Int?,
    val surveyOption: String?,
    val surveyMessage: String?,
    val userId: String?,
    val status: AuthHolder,
    val checkNotShowAgain: Boolean,
) {
    companion object {
        /**
         * Starting state: not loading, nothing answered, status InitialNpsStatus.
         */
        val initial =
            NpsUiState(
                false,
                null,
                null,
                null,
                null,
                InitialNpsStatus,
                false,
            )
    }
}
