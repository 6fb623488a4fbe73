/*
 * Holds the phone number form state for the check-phone dialog. phoneNumberState is a FormField
 * checked by the injected validator, and phoneCheckHandler is built from handlerDependency's input
 * over that field and runs on coroutineScope.
 */
package com.gardato.android.presentation.features.password

import base.BaseViewModel
import common.CrashReporter
import common.EventLiveData
import data.UserRepository
import form.FormField
import form.FormValidationHandler
import validation.PhoneNumberChecker
import validators.FieldValidator
import xs.b0_2

class CheckPhoneNumberBSDialogFragmentViewModel(
    private val repository: UserRepository,
    private val coroutineScope: b0_2,
    phoneNumberValidator: FieldValidator,
    handlerDependency: PhoneNumberChecker,
    crashReporter: CrashReporter
) : BaseViewModel() {

    private val events = EventLiveData<Unit>(crashReporter)
    /**
     * The star-projected type lets callers observe events but not post values into them.
     */
    val eventsNavigation: EventLiveData<*> get() = events

    val phoneNumberState = FormField<String>(phoneNumberValidator)

    val phoneCheckHandler = FormValidationHandler(
        handlerDependency.inputOf(phoneNumberState),
        handlerDependency,
        coroutineScope
    )
}
