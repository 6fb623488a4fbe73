/*
 * Holds an operation path and a raw command, with equality, hashing and printing based on the
 * array contents rather than array identity.
 */
package lock1.operation

class OperationContinuationRequest(
    val operationPath: String,
    val command: ByteArray,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OperationContinuationRequest
        if (!command.contentEquals(other.command)) return false
        if (operationPath != other.operationPath) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines command hash h and path hash p as 31*h + p, using the same two fields that
        // equals compares.
        var result = command.contentHashCode()
        result = 31 * result + operationPath.hashCode()
        return result
    }

    override fun toString(): String =
        "OperationContinuationRequest(command=${command.contentToString()}, operationPath=$operationPath)"
}
