/*
 * Wraps a long user id as a value whose equality, hashing and text form all depend only on that
 * id.
 */
package app.user;

public final class UserId {
    public final long userId;

    public UserId(long userId) {
        this.userId = userId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserId)) {
            return false;
        }
        return this.userId == ((UserId) obj).userId;
    }

    public final int hashCode() {
        long value = this.userId;
        // Folds the upper 32 bits into the lower ones so that ids differing only in their high
        // bits still hash apart; for example, 2^32 hashes to 1.
        return ((int) (value ^ (value >>> 32))) + 0;
    }

    public final String toString() {
        return "SignUpDataModel(userId=" + this.userId + ")";
    }
}
