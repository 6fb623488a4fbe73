package com.gardato.android.data.features.nps.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.nps.NpsDependencies
import java.io.IOException

/**
 * Takes no input data, so each run just confirms the review was shown; a retry after an IOException
 * confirms it again.
 */
class ConfirmNpsReviewShownWorker(
    context: Context,
    params: WorkerParameters,
    val npsRepository: NpsDependencies
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // I/O failures are retried, anything else fails the work
        return try {
            npsRepository.sendFeedback()
            Result.success()
        } catch (exception: IOException) {
            Result.retry()
        } catch (exception: Throwable) {
            Result.failure()
        }
    }
}
