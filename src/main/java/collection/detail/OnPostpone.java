/*
 * ParcelEvent carrying a maxDays count and an askPickUpToday flag. Two instances are equal only
 * when both fields match.
 */
package collection.detail;

import app.ui.callback.ToStringHelper;

final public class OnPostpone extends ParcelEvent {
    public final int maxDays;
    public final boolean askPickUpToday;

    public OnPostpone(int maxDays, boolean askPickUpToday) {
        this.maxDays = maxDays;
        this.askPickUpToday = askPickUpToday;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnPostpone)) return false;

        OnPostpone that = (OnPostpone) other;
        if (this.maxDays != that.maxDays) return false;
        return this.askPickUpToday == that.askPickUpToday;
    }

    /**
     * Combines the two fields by multiplying maxDays by 31 and adding Boolean's 1231/1237 for the
     * flag; for example, maxDays 3 with true gives 93 + 1231 = 1324, and a large maxDays just
     * wraps in int arithmetic.
     */
    @Override
    public int hashCode() {
        return 31 * maxDays + (askPickUpToday ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return ToStringHelper.appendField(
          new StringBuilder("OnPostpone(maxDays=").append(maxDays)
              .append(", askPickUpToday="),
          askPickUpToday,
          ")"
        );
    }
}
