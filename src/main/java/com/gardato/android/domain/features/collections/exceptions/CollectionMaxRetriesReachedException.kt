/*
 * Unchecked error whose fixed message says retry limits block further lock codes.
 */
package com.gardato.android.domain.features.collections.exceptions

public class CollectionMaxRetriesReachedException : RuntimeException {
  public constructor() : super("Can not get more open lock codes, max reties reached")
}
