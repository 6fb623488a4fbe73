/*
 * Immutable parameter object holding one forceFetch flag. Equality and hashing both derive from
 * that flag, so two FetchParams with the same flag are interchangeable.
 */
package auth.signup.request;

public final class FetchParams {
    public final boolean forceFetch;

    public FetchParams(boolean forceFetch) {
        this.forceFetch = forceFetch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FetchParams)) return false;

        FetchParams that = (FetchParams) other;
        return this.forceFetch == that.forceFetch;
    }

    /**
     * The values 1231 and 1237 match Boolean.hashCode for true and false.
     */
    @Override
    public int hashCode() {
        return forceFetch ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "Params(forceFetch=" + forceFetch + ")";
    }
}
