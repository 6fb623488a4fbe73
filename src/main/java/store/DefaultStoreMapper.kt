package store

/**
 * Maps the language settings to and from their stored form.
 */
class DefaultStoreMapper
