package collection.detail

/**
 * What the collection's detail screen shows in its state slot: loading, the detail itself, an
 * error, or one of its dialogs (the surveys, the onboarding for a parcel already picked up).
 */
abstract class DetailCollectionScreenState
