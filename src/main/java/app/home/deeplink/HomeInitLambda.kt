/*
 * Runs the repository's collection task and collects its flow into HomeSuspendSink with step 0.
 */
package app.home.deeplink

import com.gardato.android.presentation.features.home.HomeViewModel

suspend fun HomeViewModel.homeInitLambda() {
	userRepository.collectionTask.execute().collect(HomeSuspendSink(this, 0))
}
