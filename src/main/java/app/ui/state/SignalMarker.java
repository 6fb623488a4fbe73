/*
 * Marker interface with no methods; types only declare that they implement it.
 */
package app.ui.state;

public interface SignalMarker {
}
