/*
 * A ButtonColors value with no fields: every ImageRef equals every other, and hashCode and
 * toString report the same fixed number, so instances are interchangeable.
 */
package app.stuck;

public final class ImageRef extends ButtonColors {

    public ImageRef() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageRef)) return false;
        return true;
    }

    // The image is always the same drawable resource.
    @Override
    public int hashCode() {
        return 2131232594;
    }

    @Override
    public String toString() {
        return "Image(image=2131232594)";
    }

}
