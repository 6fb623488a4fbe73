/*
 * Collects string-keyed values in a HashMap. It accepts only null, Boolean, Byte, Integer, Long,
 * Float, Double and String values, plus arrays of those, primitive or boxed. Primitive arrays are
 * stored as new boxed arrays. putAll sends each entry through putValue, and toSavedStateHandle
 * wraps the collected map in a Bundle2 and passes it through Bundle2.toByteArray before returning
 * it.
 */
package app.state.saved;

import workdata.Bundle2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SavedStateValues {

    /**
     * Writing a key again replaces its earlier value. A null value is stored as an explicit entry,
     * so the key stays present.
     */
    public final HashMap values = new HashMap();

    public final void putValue(Object value, String key) {
        // Null is accepted for every key without a type check.
        if (value == null) {
            this.values.put(key, null);
            return;
        }
        Class clazz = value.getClass();
        // The checks compare exact classes rather than using instanceof. Types such as Short,
        // Character or any other class fall through to the primitive-array checks and then to the
        // exception.
        if (clazz == Boolean.class || clazz == Byte.class || clazz == Integer.class
                || clazz == Long.class || clazz == Float.class || clazz == Double.class
                || clazz == String.class || clazz == Boolean[].class || clazz == Byte[].class
                || clazz == Integer[].class || clazz == Long[].class || clazz == Float[].class
                || clazz == Double[].class || clazz == String[].class) {
            this.values.put(key, value);
            return;
        }
        // Primitive arrays are stored as boxed arrays
        if ((clazz == boolean[].class) == true) {
            // The elements are autoboxed one by one into a new array. For example, {true, false}
            // becomes Boolean[]{TRUE, FALSE}, and an empty array becomes an empty boxed array.
            // Later changes to the caller's array therefore do not reach the stored value.
            boolean[] array = (boolean[]) value;
            String tag = Bundle2.TAG;
            Boolean[] boxed = new Boolean[array.length];
            for (int i = 0; i < array.length; i++) {
                boxed[i] = array[i];
            }
            this.values.put(key, boxed);
            return;
        }
        if ((clazz == byte[].class) == true) {
            byte[] array = (byte[]) value;
            String tag = Bundle2.TAG;
            Byte[] boxed = new Byte[array.length];
            for (int i = 0; i < array.length; i++) {
                boxed[i] = array[i];
            }
            this.values.put(key, boxed);
            return;
        }

        if ((clazz == int[].class) == true) {
            int[] array = (int[]) value;
            String tag = Bundle2.TAG;
            Integer[] boxed = new Integer[array.length];
            for (int i = 0; i < array.length; i++) {
                boxed[i] = array[i];
            }
            this.values.put(key, boxed);
            return;
        }

        if ((clazz == long[].class) == true) {
            long[] array = (long[]) value;
            String tag = Bundle2.TAG;
            Long[] boxed = new Long[array.length];
            for (int i = 0; i < array.length; i++) {
                boxed[i] = array[i];
            }
            this.values.put(key, boxed);
            return;
        }

        if ((clazz == float[].class) == true) {
            float[] array = (float[]) value;
            String tag = Bundle2.TAG;
            Float[] boxed = new Float[array.length];
            for (int i = 0; i < array.length; i++) {
                boxed[i] = array[i];
            }
            this.values.put(key, boxed);
            return;
        }

        if ((clazz == double[].class) == true) {
            double[] array = (double[]) value;
            String tag = Bundle2.TAG;
            Double[] boxed = new Double[array.length];
            for (int i = 0; i < array.length; i++) {
                boxed[i] = array[i];
            }
            this.values.put(key, boxed);
            return;
        }
        // On an unsupported type nothing is written for this key, so any earlier value stored
        // under it stays in place.
        throw new IllegalArgumentException("Key " + key + " has invalid type " + clazz);
    }

    /**
     * Entries are processed in the map's iteration order. If one value has an unsupported type,
     * the exception stops the loop with earlier entries already stored. A key that is not a String
     * throws ClassCastException.
     */
    public final void putAll(HashMap map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            putValue(entry.getValue(), key);
        }
    }

    public final Bundle2 toSavedStateHandle() {
        // The Bundle2 is built over the values map as it stands at this call.
        Bundle2 ret = new Bundle2(this.values);
        Bundle2.toByteArray(ret);
        return ret;
    }
}
