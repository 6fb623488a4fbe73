/*
 * Holds the form state for editing a user's name and email. It builds three input fields, each
 * from the validator passed in for it. It also exposes an error event that reports through the
 * crash reporter.
 */
package com.gardato.android.presentation.features.account.profile

import account.AccountRepository
import androidx.compose.ui.platform.m2_2
import base.BaseViewModel
import core.ActionEvent
import core.CrashReporter
import form.InputField
import kotlinx.coroutines.CoroutineDispatcher
import prefs.UserPreferences
import validation.TextValidator

class UpdateUserInfoFragmentViewModel(
    private val repository: AccountRepository,
    private val scope: CoroutineDispatcher,
    private val preferences: UserPreferences,
    crashReporter: CrashReporter,
    nameValidator: TextValidator,
    emailValidator: TextValidator,
    saveValidator: m2_2,
) : BaseViewModel() {

  /**
   * Each field has its own validator, and the save field takes whatever m2_2 is injected.
   */
  val nameState = InputField<String>(nameValidator)
  val emailState = InputField<String>(emailValidator)
  val saveState = InputField<String>(saveValidator)

  private val errorSink = ActionEvent(crashReporter)
  /**
   * errorEvent refers to the same object as errorSink, so posting to either reaches the same
   * observers.
   */
  val errorEvent = errorSink

}
