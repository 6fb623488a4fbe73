/*
 * Immutable wrapper for one page number that is equal to another PageParams exactly when the pages
 * match.
 */
package app.collections;

import text.StringAppender;

public final class PageParams {
    public final int page;
    public PageParams(int page) {
        this.page = page;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PageParams)) return false;
        PageParams params = (PageParams) o;
        return this.page == params.page;
    }

    @Override
    public int hashCode() {
        // The page number itself is the hash, so page 3 hashes to 3.
        return this.page;
    }

    @Override
    public String toString() {
        // Builds the text from a "Params(page=" prefix, the page number and a closing parenthesis.
        return StringAppender.append(new StringBuilder("Params(page="), page, ")");
    }
}
