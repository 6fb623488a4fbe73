/*
 * Unchecked lock identification error; a null message falls back to the default text.
 */
package com.gardato.android.domain.features.lock.identification.exceptions

public class LockIdentificationException : RuntimeException {
  public constructor(message: String? = null) : super(message ?: "Lock couldn't be identified")
}
