/*
 * Wraps a command byte array so that two instances compare and hash equal whenever their bytes
 * match.
 */
package lock1.operation

class OperationContinue(val command: ByteArray) : BaseViewModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OperationContinue
        if (!command.contentEquals(other.command)) return false
        return true
    }

    override fun hashCode(): Int = command.contentHashCode()

    /**
     * Labels the output Continue and lists every byte of the command.
     */
    override fun toString(): String = "Continue(command=${command.contentToString()})"
}
