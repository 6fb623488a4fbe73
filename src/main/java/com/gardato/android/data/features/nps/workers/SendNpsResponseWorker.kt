/*
 * Reads a survey score, option, message and timestamp from the work's input data and passes them
 * to submitReview on the injected NpsDependencies, turning the outcome into a WorkManager result.
 */
package com.gardato.android.data.features.nps.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.nps.NpsDependencies
import java.io.IOException

class SendNpsResponseWorker(
    context: Context,
    params: WorkerParameters,
    private val npsRepository: NpsDependencies
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {

        // I/O failures are retried, anything else fails the work
        return try {
            val inputdata = inputData

            // The score arrives as a string: "9" submits 9, while a missing or non-numeric value
            // skips submission but still ends in success.
            val score = inputdata.getString("SCORE")?.toIntOrNull()
            val survey_option = inputdata.getString("SURVEY_OPTION")
            val survey_message = inputdata.getString("SURVEY_MESSAGE")
            // An absent timestamp is sent as 0.
            val timestamp = inputdata.getLong("TIMESTAMP", 0L)

            score?.let {
                npsRepository.submitReview(it, survey_option, survey_message, timestamp)
            }
            Result.success()
        } catch (exception: IOException) {
            Result.retry()
        } catch (exception: Throwable) {
            Result.failure()
        }
    }
}
