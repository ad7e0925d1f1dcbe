/*
 * Holds an IntentSender together with an optional fill-in Intent and the flag values and mask to
 * use with it, as an immutable Parcelable. Instances come from Builder, made from a PendingIntent
 * or directly from an IntentSender. They cross process boundaries through writeToParcel and the
 * Parcel constructor, which must keep the same field order.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class PendingIntentInfo implements Parcelable {
    /**
     * Creator used by Android to unparcel instances; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<PendingIntentInfo> CREATOR = new Parcelable.Creator<PendingIntentInfo>() {
        @Override
        public PendingIntentInfo createFromParcel(Parcel in) {
            return new PendingIntentInfo(in);
        }

        @Override
        public PendingIntentInfo[] newArray(int size) {
            return new PendingIntentInfo[size];
        }
    };

    private final IntentSender intentSender;
    private final Intent fillInIntent;
    private final int flagsValues;
    private final int flagsMask;

    PendingIntentInfo(
            IntentSender intentSender,
            Intent fillInIntent,
            int flagsValues,
            int flagsMask) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsValues = flagsValues;
        this.flagsMask = flagsMask;
    }

    /**
     * Reads the sender, the fill-in intent, the flag values and the flag mask in exactly the order
     * writeToParcel writes them; reordering only one side would mismatch the fields.
     */
    PendingIntentInfo(Parcel in) {
        this.intentSender = in.readParcelable(IntentSender.class.getClassLoader());
        this.fillInIntent = in.readParcelable(Intent.class.getClassLoader());
        this.flagsValues = in.readInt();
        this.flagsMask = in.readInt();
    }

    public Intent getFillInIntent() {
        return fillInIntent;
    }

    public int getFlagsValues() {
        return flagsValues;
    }

    public int getFlagsMask() {
        return flagsMask;
    }

    public IntentSender getIntentSender() {
        return intentSender;
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(intentSender, flags);
        dest.writeParcelable(fillInIntent, flags);
        dest.writeInt(flagsValues);
        dest.writeInt(flagsMask);
    }

    /**
     * Collects the four fields, and build copies them into a new PendingIntentInfo. The fill-in
     * intent starts as null and both flag ints as 0.
     */
    public static final class Builder {
        private IntentSender intentSender;
        private Intent fillInIntent;
        private int flagsValues;
        private int flagsMask;

        /**
         * Takes the PendingIntent's IntentSender and delegates to the other constructor.
         */
        public Builder(PendingIntent pendingIntent) {
            this(pendingIntent.getIntentSender());
        }

        public Builder(IntentSender intentSender) {
            this.intentSender = intentSender;
        }

        public PendingIntentInfo build() {
            return new PendingIntentInfo(intentSender, fillInIntent, flagsValues, flagsMask);
        }
    }
}
