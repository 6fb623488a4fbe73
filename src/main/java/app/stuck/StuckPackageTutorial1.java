/*
 * Singleton tutorial state; its button value becomes the BaseState label, so scale is null and
 * repeatable false, and equality ignores both text and label.
 */
package app.stuck;

public final class StuckPackageTutorial1 extends TutorialBase {

    public static final StuckPackageTutorial1 instance = new StuckPackageTutorial1(2132017915, 2132017951);

    public StuckPackageTutorial1(int button, int text) {
        super(button, text);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StuckPackageTutorial1)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1514948854;
    }

    @Override
    public String toString() {
        return "StuckPackageTutorial1";
    }

}
