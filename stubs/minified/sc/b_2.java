// R8's name for the holder of Play's review component, built once per process.
package sc;

public final class b_2 {
    public static r4.a_2.Component a;
}
