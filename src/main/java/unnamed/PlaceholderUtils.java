package unnamed;

public final class PlaceholderUtils
{
    @Deprecated
    public static void onFormatChanged(final AudioEventListener audioEventListener, final StreamFormat format) {
    }
}
