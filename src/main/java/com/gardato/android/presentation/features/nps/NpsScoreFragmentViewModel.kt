/*
 * Holds the score screen's submission result as result live data built with the crash reporter,
 * and records the wall-clock time at which the view model was created.
 */
package com.gardato.android.presentation.features.nps

import base.BaseViewModel
import common.CrashReporter
import common.MutableResultLiveData
import kotlinx.coroutines.CoroutineDispatcher
import repository.SessionRepository

class NpsScoreFragmentViewModel(
    private val sessionRepository: SessionRepository,
    private val dispatcher: CoroutineDispatcher,
    crashReporter: CrashReporter
) : BaseViewModel() {
    /**
     * Set once at construction and never changed afterwards.
     */
    private val createdAtMillis: Long = System.currentTimeMillis()

    private val mutableSubmitted = MutableResultLiveData<Boolean>(crashReporter)
    val submitted: MutableResultLiveData<Boolean> = mutableSubmitted
}
