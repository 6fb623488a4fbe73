/*
 * Singleton PackageStuckBase state holding just a title; it equals only PackageStuck2 objects and
 * has a constant hash, so a PackageStuck1 never matches it.
 */
package app.stuck;

public final class PackageStuck2 extends PackageStuckBase {

    public static final PackageStuck2 instance = new PackageStuck2(2132017861);

    public PackageStuck2(int title) {
        super(title);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PackageStuck2)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1145994187;
    }

    @Override
    public String toString() {
        return "PackageStuck2";
    }

}
