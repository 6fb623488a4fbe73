/*
 * Singleton tutorial state with its own button and text; TutorialBase passes the button as the
 * label with no scale, and equality is by class alone.
 */
package app.stuck;

public final class StuckPackageTutorial2 extends TutorialBase {

    public static final StuckPackageTutorial2 instance = new StuckPackageTutorial2(2132017546, 2132017914);

    public StuckPackageTutorial2(int button, int text) {
        super(button, text);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StuckPackageTutorial2)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1514948855;
    }

    @Override
    public String toString() {
        return "StuckPackageTutorial2";
    }

}
