package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Resources of the bundled workout track. */
public final class ResourceIdDefaults {
    public static final int defaultTitle = R.string.default_music_title;
}
