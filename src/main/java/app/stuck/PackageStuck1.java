/*
 * Singleton PackageStuckBase state that carries only its title; equality is by class and the hash
 * is constant, so it never equals a PackageStuck2, even with the same title.
 */
package app.stuck;

public final class PackageStuck1 extends PackageStuckBase {

    public static final PackageStuck1 instance = new PackageStuck1(2132017862);

    public PackageStuck1(int title) {
        super(title);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PackageStuck1)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1145994186;
    }

    @Override
    public String toString() {
        return "PackageStuck1";
    }

}
