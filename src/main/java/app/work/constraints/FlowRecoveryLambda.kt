/*
 * Turns upstream flow failures into fallback values emitted downstream, with the value chosen by
 * kind, and builds environment list items labelled from their base URL.
 */
package app.work.constraints

import android.util.Log
import app.flow2.ResultError
import app.lock.LockState
import environment.EnvironmentUiModel
import environments.Environment
import flows.FlowCollector
import kotlinx.coroutines.TimeoutCancellationException
import logging.Logging
import sessions.SessionStatus

/**
 * Flow error handlers and transforms; [kind] selects the variant.
 */
internal class FlowRecoveryLambda(
    private val kind: Int,
) {
    suspend fun recover(flow: FlowCollector<Any?>, cause: Throwable) = when (kind) {
        1 -> {
            Logging.logger.e()
            flow.emit(false)
        }

        2 ->
            flow.emit(ResultError(cause))

        // Only a timeout becomes a value here; any other cause is rethrown to the collector.
        3 -> when (cause) {
            is TimeoutCancellationException -> flow.emit(LockState.TIMEOUT)
            else -> throw cause
        }

        else -> {
            Log.e("FirebaseSessionsRepo", "Error reading stored session data.", cause)
            flow.emit(SessionStatus(true))
        }
    }

    fun environmentUiModels(
        environments: List<Environment>,
        currentEnvironment: Environment,
    ): List<EnvironmentUiModel> {
        // Group 1 is the run of characters without a slash, question mark or hash just before the
        // suffix; with no match, the label falls back to the whole base URL.
        val domainRegex = Regex("([^\\/?#]+)(?:[\\/?#]|)(.api.lockers.example)")
        // Every environment whose base URL equals the current one is flagged, not just the first.
        return environments.map { environment ->
            EnvironmentUiModel(
                baseUrl = environment.baseUrl,
                countryCode = environment.countryCode,
                boolean = environment.baseUrl == currentEnvironment.baseUrl,
                label = domainRegex.find(environment.baseUrl)?.groupValues?.getOrNull(1)
                    ?: environment.baseUrl,
            )
        }
    }
}
