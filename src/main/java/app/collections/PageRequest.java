/*
 * Immutable wrapper for one page number that is equal to another PageRequest exactly when the
 * pages match.
 */
package app.collections;

import text.StringAppender;

public final class PageRequest {
    public final int page;

    public PageRequest(int page) {
        this.page = page;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PageRequest)) return false;
        PageRequest request = (PageRequest) o;
        return this.page == request.page;
    }

    @Override
    public int hashCode() {
        // The page number itself is the hash, so page 0 hashes to 0.
        return this.page;
    }

    @Override
    public String toString() {
        // The text begins with "Params(page=", which matches PageParams and PageQuery.
        return StringAppender.append(new StringBuilder("Params(page="), page, ")");
    }
}
