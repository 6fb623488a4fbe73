/*
 * Field-less ParcelEvent case with a shared INSTANCE. Because it carries no data, equals compares
 * by class alone and every instance reports the same constant hash code.
 */
package collection.detail;

final public class OnDismissTransferTooltip extends ParcelEvent {
    public final static OnDismissTransferTooltip INSTANCE = new OnDismissTransferTooltip();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnDismissTransferTooltip)) return false;

        OnDismissTransferTooltip that = (OnDismissTransferTooltip) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 1781802971;
    }

    @Override
    public String toString() {
        return "OnDismissTransferTooltip";
    }
}
