/*
 * Holds the survey's score, which the fragment sets, and the creation time. It also holds a send
 * state, exposed through two fields that point to the same StateLiveData instance.
 */
package com.gardato.android.presentation.features.nps

import base.BaseViewModel
import common.CrashReporter
import common.StateLiveData
import repository.OpenLockRepository
import xs.b0_2

class NpsSurveyFragmentViewModel(
    val repository: OpenLockRepository,
    val scope: b0_2,
    crashReporter: CrashReporter
) : BaseViewModel() {
    var npsScore: Int? = null
    val startTime: Long = System.currentTimeMillis()
    val mutableSendState: StateLiveData<String> = StateLiveData(crashReporter)
    val sendState: StateLiveData<String> = mutableSendState
}
