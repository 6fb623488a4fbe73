package npslocal

import app.coroutines3.DateTimeFormatterHolder
import app.prefs.SharedPreferencesStore

/** The NPS local data: its preferences store and the formatter of the dates saved in it. */
typealias NpsLocalDataSource = DateTimeFormatterHolder

val NpsLocalDataSource.preferences: SharedPreferencesStore
    get() = store as SharedPreferencesStore
