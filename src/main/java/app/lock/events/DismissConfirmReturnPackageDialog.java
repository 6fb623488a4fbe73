/*
 * Field-less LockNavigationEvent case with a shared INSTANCE.
 */
package app.lock.events;

final public class DismissConfirmReturnPackageDialog extends LockNavigationEvent {
    final public static DismissConfirmReturnPackageDialog INSTANCE = new DismissConfirmReturnPackageDialog();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DismissConfirmReturnPackageDialog)) return false;

        DismissConfirmReturnPackageDialog that = (DismissConfirmReturnPackageDialog) other;
        return true;
    }

    /**
     * Any two instances are equal by class alone, so a single constant hash is needed to keep
     * equals and hashCode in agreement.
     */
    @Override
    public int hashCode() {
        return 800749099;
    }

    @Override
    public String toString() {
        return "DismissConfirmReturnPackageDialog";
    }
}
