/*
 * Carries a Throwable as a ConfigTask result, printed as Error(e=…).
 */
package font.data

import app.map.ConfigTask

data class ErrorData(val error: Throwable) : ConfigTask() {

    override fun toString(): String = "Error(e=$error)"
}
