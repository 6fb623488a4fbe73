/*
 * Transfer event carrying a deeplink, equal to another ParcelTransfer exactly when their deeplinks
 * match.
 */
package app.transfer

class ParcelTransfer(val deeplink: String) : TransferEvent() {
    override fun toString() = "ParcelTransfer(deeplink=$deeplink)"
    override fun hashCode() = deeplink.hashCode()
    override fun equals(other: Any?) = this === other || other is ParcelTransfer && deeplink == other.deeplink
}
