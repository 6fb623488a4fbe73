/*
 * Runs one of two NPS actions, chosen by the constructor's type: saving the never-show-again
 * preference or queuing the survey answer for upload. To submit, it builds a WorkManager chain in
 * which the confirmation worker must succeed before the send worker runs with the answer as input
 * data.
 */
package app.nps

import npslocal.preferences
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.data.NpsDependenciesImpl
import app.usecase.BatteryGuard
import com.gardato.android.data.features.nps.workers.ConfirmNpsReviewShownWorker
import com.gardato.android.data.features.nps.workers.SendNpsResponseWorker

class NpsTask(
  private val dependencies: NpsDependenciesImpl,
  private val type: Int
) : BatteryGuard<Any, Any>() {

  // Type 0 stores the never-show-again flag, any other type sends the NPS response
  override suspend fun execute(params: Any): Any {
    return when (type) {
      // The cast throws ClassCastException when params does not match the type, for example type 0
      // given an NpsResponse.
      0 -> setNeverShowAgain(params as NeverShowParams)
      else -> submitResponse(params as NpsResponse)
    }
  }

  private suspend fun submitResponse(params: NpsResponse) {
    // Destructuring follows NpsResponse's declaration order: score, surveyOption, surveyMessage,
    // timestamp.
    val (score, surveyOption, surveyMessage, responseTimestamp) = params
    with(dependencies) {
      val workManager = workManagerProvider.instance as WorkManager
      // beginWith followed by then makes the send request wait until the confirmation request
      // succeeds, and each request waits for a connected network.
      workManager.beginWith(
        OneTimeWorkRequestBuilder<ConfirmNpsReviewShownWorker>()
          .setConstraints(
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
          ).build()
      )
        .then(
          OneTimeWorkRequestBuilder<SendNpsResponseWorker>()
            .setConstraints(
              Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setInputData(
              workDataOf(
                "SCORE" to score?.toString(),
                "SURVEY_OPTION" to surveyOption,
                "SURVEY_MESSAGE" to surveyMessage,
                "TIMESTAMP" to responseTimestamp
              ),
            ).build(),
        ).enqueue()
    }
  }

  private suspend fun setNeverShowAgain(params: NeverShowParams) {
    with(dependencies) {
      // Writes the key that NpsReviewChecker.shouldShow reads, so a stored true suppresses the
      // prompt.
      dateFormatter.preferences.put(params.neverShowAgain, "NEVER_SHOW_AGAIN_NPS")
    }
  }
}
