/*
 * Connection state with a byte code and a reason; passes false, and toString labels the code as
 * byte.
 */
package connection.state

data class RawEvent(
    val code: Byte,
    val reason: String
): ConnectionState(false) {

    override fun toString(): String {
        return "RawEvent(byte=${code}, reason=$reason)"
    }

}
