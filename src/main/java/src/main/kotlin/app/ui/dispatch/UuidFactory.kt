/*
 * Returns a new random UUID string on each call when kind is 0, and null for every other kind,
 * including both shared EMPTY instances.
 */
package app.ui.dispatch

import java.util.UUID

class UuidFactory(@JvmField val kind: Int) : Function0<String?> {
    override fun invoke(): String? {
        return when (kind) {
            0 -> UUID.randomUUID().toString()
            else -> null
        }
    }

    companion object {
        @JvmField val GENERATE_UUID = UuidFactory(0)
        @JvmField val EMPTY         = UuidFactory(1)
        @JvmField val EMPTY_ALT     = UuidFactory(2)
    }
}
