/*
 * Holds a label, an optional scale and a repeatable flag for the status and tutorial states, all
 * fixed once built.
 */
package app.stuck;

public abstract class BaseState {

    public final int labelRes;
    public final Float scale;
    public final boolean repeatable;

    public BaseState(int label) {
        // With only a label, scale stays null and repeatable false.
        this(label, null, false);
    }

    public BaseState(int label, Float scale, boolean repeatable) {
        this.labelRes = label;
        this.scale = scale;
        this.repeatable = repeatable;
    }

}
