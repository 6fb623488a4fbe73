package initialization

import android.app.Application

/** One step of the application's start, run in order from GardatoApp.onCreate. */
interface AppInitializer {
    fun initialize(application: Application)
}
