/*
 * Field-less DetailCollectionScreenState case with a shared INSTANCE. It is a screen state, not a
 * ParcelEvent like OnAlreadyGotParcel, so the two are unrelated types and never compare equal.
 */
package collection.detail;


final public class OnBoardingAlreadyGotParcel extends DetailCollectionScreenState {
    public final static OnBoardingAlreadyGotParcel INSTANCE = new OnBoardingAlreadyGotParcel();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnBoardingAlreadyGotParcel)) return false;

        OnBoardingAlreadyGotParcel that = (OnBoardingAlreadyGotParcel) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 888528577;
    }

    @Override
    public String toString() {
        return "OnBoardingAlreadyGotParcel";
    }
}
