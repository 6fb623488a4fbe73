/*
 * A suspend callback that does nothing, passed as the notification subscription hook.
 */
package app.lock

class NoopLambda : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
