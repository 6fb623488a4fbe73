package credentials

/**
 * Wall-clock time, in the same epoch milliseconds that OkHttp stamps on requests and responses.
 */
class ClockHelper {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
