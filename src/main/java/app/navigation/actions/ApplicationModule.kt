package app.navigation.actions

/** A navigation that a screen asks for: back, the store's page, or a URL given by its string's id. */
abstract class ApplicationModule
