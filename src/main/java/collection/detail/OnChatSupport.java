/*
 * Field-less ParcelEvent case held in INSTANCE. Equality depends only on the class, and hashCode
 * returns one fixed constant so equal instances hash alike.
 */
package collection.detail;

final public class OnChatSupport extends ParcelEvent {
    public final static OnChatSupport INSTANCE = new OnChatSupport();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnChatSupport)) return false;

        OnChatSupport that = (OnChatSupport) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -2002983606;
    }

    @Override
    public String toString() {
        return "OnChatSupport";
    }
}
