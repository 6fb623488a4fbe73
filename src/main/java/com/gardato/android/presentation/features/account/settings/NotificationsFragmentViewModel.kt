/*
 * Holds the state for a notification settings screen. It has one LiveEvent of SettingsItem and
 * three ActionEvents, for push, SMS and marketing. Each of these is built with the crash reporter.
 */
package com.gardato.android.presentation.features.account.settings

import account.AccountRepository
import base.BaseViewModel
import core.ActionEvent
import core.CrashReporter
import core.LiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import notifications.NotificationsRepository
import settings.SettingsItem

class NotificationsFragmentViewModel(
    private val repository: NotificationsRepository,
    private val preferences: AccountRepository,
    private val scope: CoroutineDispatcher,
    crashReporter: CrashReporter,
) : BaseViewModel() {

  /**
   * The type is written out because LiveEvent cannot infer SettingsItem from the crash reporter
   * argument alone.
   */
  private val settingsState: LiveEvent<SettingsItem> = LiveEvent(crashReporter)
  val settingsFlow = settingsState

  /**
   * Each event pairs a private sink with a public name that refers to the same instance.
   */
  private val pushSink = ActionEvent(crashReporter)
  val pushEvent = pushSink
  private val smsSink = ActionEvent(crashReporter)
  val smsEvent = smsSink
  private val marketingSink = ActionEvent(crashReporter)
  val marketingEvent = marketingSink

}
