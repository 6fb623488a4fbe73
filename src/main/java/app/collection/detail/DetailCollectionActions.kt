package app.collection.detail

import com.gardato.android.presentation.features.collection.complete.models.EvsaDexType
import com.gardato.android.presentation.features.collection.detail.DetailCollectionFragment
import helpers.navigateToDirection

/** Opens the collection's help: the user reports a problem with it. */
fun DetailCollectionFragment.reportProblem() {
    viewModel.trackEvent("click_report_problem", null)
    navigateToDirection(ActionDetailsCollectionToHelpCollection(viewModel.getCollection()))
}

/** The user says the parcel is already theirs: the complete-collection screen asks to confirm. */
fun DetailCollectionFragment.alreadyHavePackage() {
    viewModel.trackEvent("click_already_have_package", null)
    navigateToDirection(ActionDetailCollectionToEvsaDex(viewModel.getCollection(), EvsaDexType.AlreadyCollected))
}
