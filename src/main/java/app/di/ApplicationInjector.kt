package app.di

/** Injects the application class; GardatoApp has no injected members. */
interface ApplicationInjector
