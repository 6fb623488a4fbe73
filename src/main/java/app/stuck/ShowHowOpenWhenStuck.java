package app.stuck;

/**
 * Stateless SplashFlowAction singleton; equality is by class and the hash is fixed, while toString
 * gives the name with an On prefix that the class name lacks.
 */
public final class ShowHowOpenWhenStuck extends SplashFlowAction {

    public static final ShowHowOpenWhenStuck instance = new ShowHowOpenWhenStuck();

    public ShowHowOpenWhenStuck() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowHowOpenWhenStuck)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1045793949;
    }

    @Override
    public String toString() {
        return "OnShowHowOpenWhenStuck";
    }

}
