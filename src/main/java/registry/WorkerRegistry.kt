package registry

/**
 * Checks an entry before it goes into the worker map: neither the worker class nor its entry
 * point may be null.
 */
object WorkerRegistry {
    @JvmStatic
    fun checkEntry(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }
}
