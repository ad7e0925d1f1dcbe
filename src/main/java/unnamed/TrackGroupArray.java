package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Deprecated
public final class TrackGroupArray implements BundleRestorable {
    public static final BundleRestorable.BundleCreator<TrackGroupArray> CREATOR = bundle -> fromBundle(bundle);

    public static final TrackGroupArray EMPTY = new TrackGroupArray(FrozenList.empty());

    private static final String FIELD_TRACK_GROUPS = DeviceInfo.toFieldKey(0);

    private final FrozenList<TrackGroup> trackGroups;

    public TrackGroupArray(List<TrackGroup> list) {
        this.trackGroups = FrozenList.copyOf(list);
    }

    private static TrackGroupArray fromBundle(Bundle bundle) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(FIELD_TRACK_GROUPS);
        FrozenList groups = parcelableArrayList == null ? FrozenList.empty() : BundleLists.fromBundleList(TrackGroup.CREATOR, parcelableArrayList);
        return new TrackGroupArray(groups);
    }

    public FrozenList<TrackGroup> getTrackGroups() {
        return this.trackGroups;
    }

    public boolean hasSelectedTrackOfType(int i) {
        for (int i2 = 0; i2 < this.trackGroups.size(); i2++) {
            TrackGroup trackGroup = this.trackGroups.get(i2);
            if (trackGroup.hasSelectedTrack() && trackGroup.getType() == i) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && TrackGroupArray.class == obj.getClass() && this.trackGroups.equals(((TrackGroupArray) obj).trackGroups);
    }

    @Override
    public int hashCode() {
        return this.trackGroups.hashCode();
    }

    public static final class TrackGroup implements BundleRestorable {
        private static final String FIELD_MEDIA_TRACK_GROUP = DeviceInfo.toFieldKey(0);

        private static final String FIELD_TRACK_SUPPORT = DeviceInfo.toFieldKey(1);

        private static final String FIELD_TRACK_SELECTED = DeviceInfo.toFieldKey(3);

        private static final String FIELD_ADAPTIVE_SUPPORTED = DeviceInfo.toFieldKey(4);

        public static final BundleRestorable.BundleCreator<TrackGroup> CREATOR = bundle -> fromBundle(bundle);

        public final int length;
        private final MediaTrackGroup mediaTrackGroup;
        private final boolean adaptiveSupported;
        private final int[] trackSupport;
        private final boolean[] trackSelected;

        public TrackGroup(MediaTrackGroup mediaTrackGroup, boolean z, int[] iArr, boolean[] zArr) {
            int i = mediaTrackGroup.length;
            this.length = i;
            boolean z2 = false;
            Checks.checkArgument(i == iArr.length && i == zArr.length);
            this.mediaTrackGroup = mediaTrackGroup;
            if (z && i > 1) {
                z2 = true;
            }
            this.adaptiveSupported = z2;
            this.trackSupport = (int[]) iArr.clone();
            this.trackSelected = (boolean[]) zArr.clone();
        }

        private static TrackGroup fromBundle(Bundle bundle) {
            MediaTrackGroup group = MediaTrackGroup.CREATOR.fromBundle(Checks.checkNotNull(bundle.getBundle(FIELD_MEDIA_TRACK_GROUP)));
            int[] support = Defaults.firstNonNull(bundle.getIntArray(FIELD_TRACK_SUPPORT), new int[group.length]);
            boolean[] selected = Defaults.firstNonNull(bundle.getBooleanArray(FIELD_TRACK_SELECTED), new boolean[group.length]);
            return new TrackGroup(group, bundle.getBoolean(FIELD_ADAPTIVE_SUPPORTED, false), support, selected);
        }

        public TrackFormat getTrackFormat(int i) {
            return this.mediaTrackGroup.getFormat(i);
        }

        public int getType() {
            return this.mediaTrackGroup.type;
        }

        public boolean hasSelectedTrack() {
            return BooleanArrayUtils.containsBoolean(this.trackSelected, true);
        }

        public boolean isTrackSelected(int i) {
            return this.trackSelected[i];
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || TrackGroup.class != obj.getClass()) {
                return false;
            }
            TrackGroup trackGroup = (TrackGroup) obj;
            if (this.adaptiveSupported == trackGroup.adaptiveSupported && this.mediaTrackGroup.equals(trackGroup.mediaTrackGroup) && Arrays.equals(this.trackSupport, trackGroup.trackSupport) && Arrays.equals(this.trackSelected, trackGroup.trackSelected)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return (((((this.mediaTrackGroup.hashCode() * 31) + (this.adaptiveSupported ? 1 : 0)) * 31) + Arrays.hashCode(this.trackSupport)) * 31) + Arrays.hashCode(this.trackSelected);
        }
    }
}
