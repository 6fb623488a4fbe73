/*
 * Immutable value that pairs a collection id with a review score. Two instances are equal only
 * when both fields match, and the hash combines both fields.
 */
package app.collections;

public final class CollectionReviewParams {
    public final long collectionId;
    public final int reviewScore;
    public CollectionReviewParams(long collectionId, int reviewScore) {
        this.collectionId = collectionId;
        this.reviewScore = reviewScore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CollectionReviewParams)) return false;
        CollectionReviewParams params = (CollectionReviewParams) o;
        long collectionId = params.collectionId;
        long thisId = this.collectionId;
        if (thisId != collectionId) return false;
        return this.reviewScore == params.reviewScore;
    }

    @Override
    public int hashCode() {
        long id = this.collectionId;
        // For example, id 2 and score 4 give (2 ^ 0) * 31 + 4 = 66. For ids wider than 32 bits,
        // the high half is XORed into the low half before the cast.
        return (int) (id ^ (id >>> 32)) * 31 + this.reviewScore;
    }

    @Override
    public String toString() {
        return "Params(collectionId=" + this.collectionId + ", reviewScore=" + this.reviewScore + ")";
    }
}
