/*
 * Callback sent with code 12, built from an interface name string.
 */
package app.map;

public final class StreetViewReadyCallbackStub extends Kb.c_2 {
    public StreetViewReadyCallbackStub(String descriptor) {
        super(descriptor);
    }
}
