/*
 * Immutable wrapper for one page number that is equal to another PageQuery exactly when the pages
 * match.
 */
package app.collections;

import text.StringAppender;

public final class PageQuery {
    public final int page;

    public PageQuery(int page) {
        this.page = page;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PageQuery)) return false;
        PageQuery query = (PageQuery) o;
        return this.page == query.page;
    }

    @Override
    public int hashCode() {
        // The page number itself is the hash, so page 7 hashes to 7.
        return this.page;
    }

    @Override
    public String toString() {
        // The text begins with "Params(page=", the same prefix the other page wrappers use.
        return StringAppender.append(new StringBuilder("Params(page="), page, ")");
    }
}
