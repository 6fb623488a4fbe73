package returns

/**
 * An event that the return's detail screen sends to its view model.
 */
abstract class ScreenEvent
