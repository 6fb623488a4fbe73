/*
 * Holds the login form: two fields built from the same field config, and a combined state that
 * evaluates them together under formRules in the injected scope. It also holds an event stream
 * that the fragment observes.
 */
package com.gardato.auth.presentation.login

import core.CrashReporter
import core.MutableEventLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import data.AuthRepository
import form.CombinedFormState
import form.FormField
import input.FieldConfig
import javax.inject.Inject
import validation.FormRules
import viewmodel.BaseViewModel
import xs.b0_2

@HiltViewModel
class LoginFragmentViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val scope: b0_2,
    private val crashReporter: CrashReporter,
    fieldConfig: FieldConfig,
    formRules: FormRules
) : BaseViewModel() {

    /**
     * The fragment updates this field from the phone-input child's change handler.
     */
    val phoneNumber = FormField<String>(fieldConfig)

    val passwordInput = FormField<String>(fieldConfig)

    val combinedState = CombinedFormState(
        listOf(phoneNumber, passwordInput),
        formRules,
        scope
    )

    private val mutableEvents = MutableEventLiveData<Unit>()
    val events = mutableEvents
}
