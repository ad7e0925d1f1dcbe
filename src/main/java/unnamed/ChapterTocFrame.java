/*
 * A Parcelable ID3 frame with id "CTOC" holding an element id, root and ordered flags, child
 * element ids and nested sub-frames. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them: string, two flag bytes, string array, sub-frame count, then each
 * sub-frame. equals compares every field, with arrays compared element by element. hashCode uses
 * only the flags and element id, so equal frames still hash equally.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

@Deprecated
public final class ChapterTocFrame extends Id3Frame {
    public static final Parcelable.Creator<ChapterTocFrame> CREATOR = new Parcelable.Creator<ChapterTocFrame>() {
        @Override
        public ChapterTocFrame createFromParcel(Parcel parcel) {
            return new ChapterTocFrame(parcel);
        }

        @Override
        public ChapterTocFrame[] newArray(int i) {
            return new ChapterTocFrame[i];
        }
    };
    public final String elementId;
    public final boolean isRoot;
    public final boolean isOrdered;
    public final String[] children;
    private final Id3Frame[] subFrames;


    ChapterTocFrame(Parcel parcel) {
        super("CTOC");
        this.elementId = DeviceInfo.nonNull(parcel.readString());
        // Flags travel as single bytes; any non-zero byte reads as true, matching the 1 or 0
        // written by writeToParcel.
        this.isRoot = parcel.readByte() != (byte) 0;
        this.isOrdered = parcel.readByte() != (byte) 0;
        this.children = DeviceInfo.nonNull(parcel.createStringArray());
        // The count comes before the frames so the array can be sized before they are read back,
        // mirroring writeToParcel.
        int readInt = parcel.readInt();
        this.subFrames = new Id3Frame[readInt];
        for (int i = 0; i < readInt; i++) {
            // Id3Frame's class loader is passed so readParcelable can find the concrete frame
            // class when rebuilding each entry.
            this.subFrames[i] = (Id3Frame) parcel.readParcelable(Id3Frame.class.getClassLoader());
        }

    }

    /**
     * The arrays are stored as given, so later changes to them by the caller show through this
     * frame.
     */
    public ChapterTocFrame(String elementId, boolean isRoot, boolean isOrdered, String[] children, Id3Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.children = children;
        this.subFrames = subFrames;
    }

    @Override

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && getClass() == obj.getClass()) {
                ChapterTocFrame other = (ChapterTocFrame) obj;
                // Arrays.equals compares sub-frames by their own equals, so nested frames must
                // implement value equality for two frames to match.
                return this.isRoot == other.isRoot && this.isOrdered == other.isOrdered && DeviceInfo.equal(this.elementId, other.elementId) && Arrays.equals(this.children, other.children) && Arrays.equals(this.subFrames, other.subFrames);
            }
            return false;
        }
        return true;
    }

    @Override

    public int hashCode() {
        int i;
        // 527 is 17 * 31. For example, isRoot true and isOrdered false give (528 * 31 + 0) * 31 =
        // 507408 before the element id hash is added.
        int i3 = (((527 + (this.isRoot ? 1 : 0)) * 31) + (this.isOrdered ? 1 : 0)) * 31;
        String str = this.elementId;
        if (str != null) {
            i = str.hashCode();
        } else {
            // A null element id adds 0, so hashing never throws on it.
            i = 0;
        }

        return i3 + i;
    }

    @Override

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.elementId);
        parcel.writeByte(this.isRoot ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isOrdered ? (byte) 1 : (byte) 0);
        parcel.writeStringArray(this.children);
        // subFrames must be non-null here; its length is written first so the reading constructor
        // can size its array.
        parcel.writeInt(this.subFrames.length);
        for (Id3Frame subFrame : this.subFrames) {
            parcel.writeParcelable(subFrame, 0);
        }
    }
}
