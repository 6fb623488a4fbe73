package app.coroutines3

import app.support.MultiPurposeHolder

typealias ReviewApi = MultiPurposeHolder
