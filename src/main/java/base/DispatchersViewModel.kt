package base

import androidx.lifecycle.ViewModel

/** Base of the auth screens' view models, which run their work on an injected dispatcher. */
abstract class DispatchersViewModel : ViewModel()
