/*
 * ApplicationModule action carrying one int url; equality and hash depend only on that int.
 */
package app.navigation.actions;

import text.StringAppender;

public final class OpenUrl extends ApplicationModule {
    public final int url;

    public OpenUrl(int url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Hands a builder holding "OpenUrl(url=" to StringAppender.appendAndBuild together with
        // the url and the closing ")".
        return StringAppender.appendAndBuild(new StringBuilder("OpenUrl(url="), url, ")");
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenUrl)) return false;
        OpenUrl o = (OpenUrl) other;
        return url == o.url;
    }

    @Override public int hashCode() {
        // The int itself serves as the hash, so equal urls give equal hashes; url 7 hashes to 7.
        return url;
    }
}
