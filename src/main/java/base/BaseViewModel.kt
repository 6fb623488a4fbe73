package base

import androidx.lifecycle.ViewModel

/** Base of the app's view models; each screen's view model keeps its own state and events. */
abstract class BaseViewModel : ViewModel()
