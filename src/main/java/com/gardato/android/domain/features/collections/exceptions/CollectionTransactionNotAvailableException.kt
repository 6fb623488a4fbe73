/*
 * Unchecked error carrying only a fixed "Transaction not available" message.
 */
package com.gardato.android.domain.features.collections.exceptions

public class CollectionTransactionNotAvailableException : RuntimeException {
  public constructor() : super("Transaction not available")
}
