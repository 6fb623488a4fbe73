package app.stuck;

/**
 * Screen state holding a title plus one icon value shared by every subclass.
 */
public abstract class PackageStuckBase implements ScreenState {

    public final int titleRes;

    public final int iconRes = 2131232555;

    public PackageStuckBase(int title) {
        this.titleRes = title;
    }

}
