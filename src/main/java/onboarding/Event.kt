package onboarding

/**
 * A value sent once through a LiveData: the first reader takes it, later readers (such as an
 * observer of a recreated view) get null.
 */
class Event<out T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
