/*
 * Field-less IncidentAction case exposed as INSTANCE. Since equals checks only the class, any
 * CreateIncident equals any other and all share the fixed hash code.
 */
package app.lock.identification2;

final public class CreateIncident extends IncidentAction {
    final public static CreateIncident INSTANCE = new CreateIncident();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreateIncident)) return false;

        CreateIncident that = (CreateIncident) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 490030150;
    }

    @Override
    public String toString() {
        return "CreateIncident";
    }
}
