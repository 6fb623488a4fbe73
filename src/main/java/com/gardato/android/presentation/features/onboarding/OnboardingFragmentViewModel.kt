package com.gardato.android.presentation.features.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.google.firebase.analytics.FirebaseAnalytics as Analytics
import base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher as Scope
import app.prefs.SharedPreferencesStore as Repository
import onboarding.Event

/**
 * Constructor parameters are kept as private properties of this view model.
 */
class OnboardingFragmentViewModel(
    private val analytics: Analytics,
    private val repository: Repository,
    private val scope: Scope,
) : BaseViewModel() {

    private val eventsData = MutableLiveData<Event<NavDirections>>()

    /** Directions to navigate with, each taken once by the fragment's observer. */
    val events: LiveData<Event<NavDirections>> = eventsData

    /** The user has gone through the pages: onboarding ends at the sign screen. */
    fun sendFinishOnboardingBehaviour() {
        eventsData.value = Event(ActionOnlyNavDirections(R.id.action_onboardingFragment_to_signFragment))
    }
}
