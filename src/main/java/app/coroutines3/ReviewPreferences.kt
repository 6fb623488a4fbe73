package app.coroutines3

typealias ReviewPreferences = DateTimeFormatterHolder
