/*
 * Callback passed with code 12, built from an interface name string.
 */
package app.map;

public final class MapReadyCallbackStub extends Kb.a_2 {
    public MapReadyCallbackStub(String descriptor) {
        super(descriptor);
    }
}
