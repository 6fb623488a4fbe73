/*
 * Abstract ReturnScreenState case whose subclasses must supply a describe() string.
 */
package app.lock.events;

abstract public class LabeledAction extends ReturnScreenState {
    abstract public String describe();
}
