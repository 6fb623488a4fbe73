/*
 * A shared zero-length int array, reusable wherever an empty one is needed.
 */
package app.map;

public abstract class IntArrays {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
}
