/*
 * Immutable key for one collection id that is equal to another instance exactly when the ids
 * match. The hash and text always include the fixed CollectionCategory.EMPTY_RETRIEVAL, so that
 * category never varies between instances.
 */
package app.collections;

import app.domain.CollectionCategory;

public final class CollectionIdParams {
    public final long collectionId;
    public CollectionIdParams(long collectionId) {
        CollectionCategory category = CollectionCategory.UNCLASSIFIED;
        this.collectionId = collectionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CollectionIdParams)) return false;
        CollectionIdParams other = (CollectionIdParams) o;
        long collectionId = other.collectionId;
        long otherId = this.collectionId;
        if (otherId != collectionId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        long collectionId = this.collectionId;
        // The 64-bit id is folded into an int, multiplied by 31, then the constant category hash
        // is added. For example, id 5 gives 155 plus that hash, so equal ids still hash alike.
        int hash = (int) (collectionId ^ (collectionId >>> 32)) * 31;
        return hash + CollectionCategory.EMPTY_RETRIEVAL.hashCode();
    }

    @Override
    public String toString() {
        return "Params(collectionId=" + this.collectionId + ", reason=" + CollectionCategory.EMPTY_RETRIEVAL + ")";
    }
}
