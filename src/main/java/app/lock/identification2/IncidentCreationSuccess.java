/*
 * Field-less IncidentResult case held in INSTANCE. It carries no data, so equality is by class
 * alone and the constant hash code is consistent with that.
 */
package app.lock.identification2;

final public class IncidentCreationSuccess extends IncidentResult {
    final public static IncidentCreationSuccess INSTANCE = new IncidentCreationSuccess();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IncidentCreationSuccess)) return false;

        IncidentCreationSuccess that = (IncidentCreationSuccess) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -99896532;
    }

    @Override
    public String toString() {
        return "IncidentCreationSuccess";
    }
}
