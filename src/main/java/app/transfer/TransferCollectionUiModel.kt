/*
 * Immutable UI model of box number, carrier name and loading flag, with data-class style copy,
 * text form, equality and hashing over all three fields.
 */
package app.transfer

class TransferCollectionUiModel(val boxNumber: String, val carrierName: String, val loading: Boolean) {

    fun copy(boxNumber: String = this.boxNumber, carrierName: String = this.carrierName, loading: Boolean = this.loading) =
        TransferCollectionUiModel(boxNumber, carrierName, loading)

    override fun toString() = "TransferCollectionUiModel(boxNumber=$boxNumber, carrierName=$carrierName, loading=$loading)"
    override fun hashCode(): Int {
        // Fields are folded in declaration order with multiplier 31, so models equal under equals
        // hash alike.
        var result = boxNumber.hashCode()
        result = 31 * result + carrierName.hashCode()
        result = 31 * result + loading.hashCode()
        return result
    }
    override fun equals(other: Any?) = this === other || other is TransferCollectionUiModel &&
            boxNumber == other.boxNumber && carrierName == other.carrierName && loading == other.loading
}
