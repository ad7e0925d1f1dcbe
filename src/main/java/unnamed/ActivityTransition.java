/*
 * Immutable pair of an activity type and a transition type. Two instances are equal exactly when
 * both ints match, and hashCode hashes the same two values, so equal objects give equal hashes.
 * writeToParcel stores the pair as a header-framed object with the activity type under field id 1
 * and the transition type under field id 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityTransition extends BaseParcelable {

    public static final Parcelable.Creator<ActivityTransition> CREATOR = new ActivityTransitionCreator();

    private final int activityType;
    private final int transitionType;

    ActivityTransition(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActivityTransition)) {
            return false;
        }
        ActivityTransition other = (ActivityTransition) o;
        return activityType == other.activityType && transitionType == other.transitionType;
    }

    @Override
    public int hashCode() {
        return Objects2.hash(activityType, transitionType);
    }

    @Override
    public String toString() {
        int activityType = this.activityType;
        int transitionType = this.transitionType;
        // The 75 only sets the builder's starting capacity; longer output still works.
        return new StringBuilder(75).append("ActivityTransition [mActivityType=").append(activityType).append(", mTransitionType=").append(
                transitionType).append(']').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Checks.checkNotNull(parcel);
        // The position returned here must be passed to finishObjectHeader, which closes the object
        // around the tagged fields written between the two calls.
        int k = ParcelWriter.beginObjectHeader(parcel);
        // A reader must use the same field ids, 1 for the activity type and 2 for the transition
        // type, to pick the values back out.
        ParcelWriter.writeInt(parcel, 1, getActivityType());
        ParcelWriter.writeInt(parcel, 2, getTransitionType());
        ParcelWriter.finishObjectHeader(parcel, k);
    }
}
