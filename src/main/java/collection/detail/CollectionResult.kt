package collection.detail

/**
 * A one-off event the collection's detail sends to its screen: which way to open the box, an
 * error to show, a date changed.
 */
abstract class CollectionResult
