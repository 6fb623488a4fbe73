package app.di

import app.update2.InAppUpdatesFactory

/**
 * The activity-scoped factory of the splash's in-app updates: InAppUpdatesDelegate reads the
 * update manager from its component's providers.
 */
class ScopedProvider(@JvmField val component: ActivityComponent) : InAppUpdatesFactory
