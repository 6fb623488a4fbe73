/*
 * Carries firmware file bytes with total and remaining counters, and equality and hashing come
 * from the bytes alone.
 */
package lock1.operation

class UpdateFirmware(val fileBytes: ByteArray, val total: Int, val remaining: Int) : BaseViewModel() {

    // Equality only looks at the firmware bytes, not at the progress counters.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UpdateFirmware
        if (!fileBytes.contentEquals(other.fileBytes)) return false
        return true
    }

    /**
     * Hashing only the bytes gives instances that differ only in their counters the same hash.
     */
    override fun hashCode(): Int = fileBytes.contentHashCode()

    override fun toString(): String =
        "UpdateFirmware(fileBytes=${fileBytes.contentToString()}, total=$total, remaining=$remaining)"
}
