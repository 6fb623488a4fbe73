package com.gardato.android.presentation.features.onboarding

import analytics.Analytics
import base.BaseViewModel
import concurrency.Scope
import data.Repository

/**
 * Constructor parameters are kept as private properties of this view model.
 */
class OnboardingFragmentViewModel(
    private val analytics: Analytics,
    private val repository: Repository,
    private val scope: Scope,
) : BaseViewModel()
