package app.nps

import app.data.NpsDependenciesImpl
import app.support.MultiPurposeHolder

/** What holds the work manager that runs the NPS workers: the review API's holder. */
internal val NpsDependenciesImpl.workManagerProvider: MultiPurposeHolder
    get() = reviewApi

/** The work manager, which the review API's holder keeps beside the user API. */
internal val MultiPurposeHolder.instance: Any
    get() = secondary
