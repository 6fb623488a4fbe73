package app.stuck;

/**
 * Tutorial state whose button value serves as the label, plus text and a fixed icon.
 */
public abstract class TutorialBase extends BaseState {

    public final int textRes;

    public final int iconRes = 2131232577;

    public TutorialBase(int button, int text) {
        super(button);

        this.textRes = text;
    }

}
