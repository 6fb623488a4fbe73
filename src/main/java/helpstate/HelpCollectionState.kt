package helpstate

/** The collection's help: whether the parcel may be rejected (the remote setting "collection_rejectable"). */
data class HelpCollectionState(val rejectable: Boolean) {
    companion object {
        /** Before the setting is read: no rejection offered. */
        val NONE = HelpCollectionState(rejectable = false)
    }
}
