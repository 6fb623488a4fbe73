package collection

/**
 * Why a collection ends outside the locker's own opening, as the analytics events name it (the
 * name, lowercased): the user already has the parcel, or refuses it.
 */
enum class CollectionReason {
    USER_ALREADY_HAVE_PACKAGE,
    USER_REFUSED_COLLECT_PACKAGE,
}
