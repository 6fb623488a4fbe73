package startup

import android.app.Application
import initialization.AppInitializer

/** Closes the list of initializers; it has nothing to start. */
class NoOpInitializer : AppInitializer {
    override fun initialize(application: Application) = Unit
}
