package app.installstate

import com.google.android.play.core.install.InstallStateUpdatedListener

/** Told of each change in an in-app update's install state. */
typealias InstallStateListener = InstallStateUpdatedListener
