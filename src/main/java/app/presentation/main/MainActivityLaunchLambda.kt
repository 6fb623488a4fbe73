/*
 * Prepares the activity on launch: it may replace the intent data with a URI string stored in
 * extras, suspends in awaitInviteLink, then starts observing the view model state through a
 * DispatchLambda wrapped in an ObserverFunctionAdapter.
 */
package app.presentation.main

import android.net.Uri
import app.navigation3.ObserverFunctionAdapter
import com.gardato.android.presentation.MainActivity
import painter.DispatchLambda
import metrics.trace.J_2

class MainActivityLaunchLambda(val activity: MainActivity) : suspend (J_2) -> Unit {
    override suspend fun invoke(scope: J_2) {
        // A "mainUri" extra replaces the intent's data
        val intent2 = activity.intent
        if (intent2 != null) {
            val bundle = intent2.extras
            if (bundle != null) {
                val target4: String? = bundle.getString("mainUri")
                if (target4 != null) {
                    activity.intent.data = Uri.parse(target4)
                }
            }
        }
        // Observation of the state starts only after this call returns.
        MainActivity.awaitInviteLink(activity)
        val state = activity.viewModel.state
        val dispatchLambda = DispatchLambda(activity, 21)
        state.observe(activity, ObserverFunctionAdapter(1, dispatchLambda))
    }
}
