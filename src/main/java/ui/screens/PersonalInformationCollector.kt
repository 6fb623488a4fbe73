/*
 * Suspends while it collects the view model's eventFlow, handing each event to an ActionCollector
 * built from navController and 18. It returns only when that flow completes or throws.
 */
package ui.screens

import app.flow3.ActionCollector
import com.gardato.android.presentation.features.sign.information.PersonalInformationViewModel
import metrics.trace.J_2

class PersonalInformationCollector(
    @JvmField val personalInformationViewModel: PersonalInformationViewModel,
    @JvmField val navController: Function1<Any?, Any?>
) : suspend (J_2) -> Unit {

    override suspend fun invoke(scope: J_2) {
        personalInformationViewModel.eventFlow.collect(ActionCollector(navController, 18))
    }

}
