/*
 * Holds an operation path and command bytes, compared, hashed and printed by array content instead
 * of identity.
 */
package lock1.operation

class OperationStartResponse(
    val operationPath: String,
    val command: ByteArray,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OperationStartResponse
        if (!command.contentEquals(other.command)) return false
        if (operationPath != other.operationPath) return false
        return true
    }

    override fun hashCode(): Int {
        // Yields 31*h + p from command hash h and path hash p, so equal objects always hash equal.
        var result = command.contentHashCode()
        result = 31 * result + operationPath.hashCode()
        return result
    }

    override fun toString(): String =
        "OperationStartResponse(command=${command.contentToString()}, operationPath=$operationPath)"
}
