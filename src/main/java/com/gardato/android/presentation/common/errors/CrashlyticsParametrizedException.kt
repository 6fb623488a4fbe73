/*
 * Carries a throwable and string key/value pairs inside an unchecked exception.
 */
package com.gardato.android.presentation.common.errors

class CrashlyticsParametrizedException(val originalException: Throwable, vararg val params: Pair<String, String>):
    RuntimeException()
