/*
 * Keeps the three signup fields and joins them, in this order, into one Form with formRules and
 * scope.
 */
package com.gardato.android.presentation.features.signup.personal.information

import androidx.compose.ui.platform.m2_2
import base.BaseViewModel
import forms.Form
import forms.FormField
import javax.inject.Inject
import rules.FormRules
import scope.AppScope
import validators.NameValidator

class PersonalInformationViewModel @Inject constructor(
    emailValidator: m2_2,
    nameValidator: NameValidator,
    formRules: FormRules,
    scope: AppScope
) : BaseViewModel() {

    val name = FormField<String>(nameValidator)

    /**
     * Shares the nameValidator instance with name, so both fields follow the same rule.
     */
    val surname = FormField<String>(nameValidator)

    val email = FormField<String>(emailValidator)

    val form = Form(
        listOf(name, surname, email),
        formRules,
        scope
    )
}
