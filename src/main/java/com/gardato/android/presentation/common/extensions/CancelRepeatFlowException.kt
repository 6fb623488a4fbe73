/*
 * An unchecked exception with no message, cause or fields of its own.
 */
package com.gardato.android.presentation.common.extensions

class CancelRepeatFlowException: RuntimeException()
