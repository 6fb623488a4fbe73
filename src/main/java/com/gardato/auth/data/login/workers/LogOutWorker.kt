/*
 * Background WorkManager job that revokes the session for the token passed under "TOKEN". An
 * IOException schedules a retry, and any other error ends the job as failed. A missing token
 * succeeds without any call.
 */
package com.gardato.auth.data.login.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.IOException
import auth.AuthService

class LogOutWorker(
    context: Context,
    params: WorkerParameters,
    private val remote: AuthService
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        try {
            val token = inputData.getString("TOKEN")
            token?.let { remote.revokeSession(it) }
            Result.success()
        } catch (e: IOException) {
            Result.retry()
        } catch (e: Throwable) {
            Result.failure()
        }
}
