package unnamed;

/** Attribute ids; the index constants point into {@link #ATTR_IDS}. */
public final class AttributeIds {
	/**
	 * Index constants must stay in step with the order of entries in ATTR_IDS.
	 */
	public static final int INDEX_FIRST = 0;
	public static final int INDEX_SECOND = 1;
	public static final int INDEX_THIRD = 2;
	public static final int[] ATTR_IDS =
			new int[] {2130968610, 2130968611, 2130968612};
}
