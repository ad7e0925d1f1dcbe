/*
 * Concatenates the timelines of several media sources into one. The constructor pairs each
 * source's timeline and uid by collection order. For each child it records the running totals of
 * t() (windows) and m() (periods) over the children before it, and it builds a uid-to-index map.
 * The lookup overrides index those arrays, while x and y hand an index plus one and the matching
 * offset array to ze3.h.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

@Deprecated
final class ConcatenatedTimeline
		extends x {
	private final t63[] timelines;
	private final int[] sampleOffsetsByTimeline;
	private final int[] timelineOffsetsByUid;
	private final Object[] uids;
	private final HashMap<Object, Integer> childIndexByUid;
	private final int windowCount;
	private final int periodCount;

	public ConcatenatedTimeline(Collection<? extends cn1> mediaSourceCollection, au2 shuffleOrder) {
		this(flattenTimelines(mediaSourceCollection),
				flattenUids(mediaSourceCollection),
				shuffleOrder);
	}

	private ConcatenatedTimeline(t63[] timelines, Object[] uids, au2 shuffleOrder) {
		super(false, shuffleOrder);
		int childCount = timelines.length;
		this.timelines = timelines;
		sampleOffsetsByTimeline = new int[childCount];
		timelineOffsetsByUid = new int[childCount];
		this.uids = uids;
		childIndexByUid = new HashMap<>();
		int windowCount = 0;
		int periodCount = 0;
		// Example: children with t() of 2 and 3 and m() of 4 and 1 give timelineOffsetsByUid [0,
		// 2], sampleOffsetsByTimeline [0, 4] and totals of 5 windows and 5 periods.
		for (int i = 0; i < this.timelines.length; i++) {
			t63 timeline = timelines[i];
			this.timelines[i] = timeline;
			timelineOffsetsByUid[i] = windowCount;
			sampleOffsetsByTimeline[i] = periodCount;
			windowCount += timelines[i].t();
			periodCount += this.timelines[i].m();
			// A repeated uid overwrites the earlier entry, so w returns the last child with that
			// uid.
			childIndexByUid.put(this.uids[i], i);
		}
		this.windowCount = windowCount;
		this.periodCount = periodCount;
	}

	private static t63[] flattenTimelines(Collection<? extends cn1> mediaSourceCollection) {
		t63[] timelines = new t63[mediaSourceCollection.size()];
		int index = 0;
		for (cn1 mediaSource : mediaSourceCollection) {
			timelines[index++] = mediaSource.b();
		}
		return timelines;
	}

	/**
	 * Walks the collection in the same order as flattenTimelines, so index i in both arrays refers
	 * to the same source.
	 */
	private static Object[] flattenUids(Collection<? extends cn1> mediaSourceCollection) {
		Object[] uids = new Object[mediaSourceCollection.size()];
		int index = 0;
		for (cn1 mediaSource : mediaSourceCollection) {
			uids[index++] = mediaSource.a();
		}
		return uids;
	}

	@Override
	protected Object B(int childIndex) {
		return uids[childIndex];
	}

	@Override
	protected int D(int childIndex) {
		return sampleOffsetsByTimeline[childIndex];
	}

	@Override
	protected int E(int childIndex) {
		return timelineOffsetsByUid[childIndex];
	}

	@Override
	protected t63 H(int childIndex) {
		return timelines[childIndex];
	}

	/**
	 * Builds a copy with a new shuffle order that shares the uid array and wraps each child in an
	 * ns0. The wrapper's k rewrites the returned period according to g() of its window: through w
	 * with g5.m when true, otherwise by setting l.
	 */
	public ConcatenatedTimeline cloneWithShuffleOrder(au2 shuffleOrder) {
		t63[] timelines = new t63[this.timelines.length];
		for (int i = 0; i < timelines.length; i++) {
			timelines[i] = new ns0(this.timelines[i]) {
				private final t63.d window = new t63.d();

				@Override
				public t63.b k(
						int windowIndex, t63.b period, boolean setIds) {
					t63.b superPeriod = super.k(windowIndex, period, setIds);
					if (super.r(superPeriod.c, window).g()) {
						superPeriod.w(period.a, period.b, period.c, period.d, period.k, g5.m, true);
					} else {
						superPeriod.l = true;
					}
					return superPeriod;
				}
			};
		}

		return new ConcatenatedTimeline(timelines, uids, shuffleOrder);
	}

	List<t63> getChildTimelines() {
		return Arrays.asList(timelines);
	}

	@Override
	public int m() {
		return periodCount;
	}

	@Override
	public int t() {
		return windowCount;
	}

	@Override
	protected int w(Object childUid) {
		Integer index = childIndexByUid.get(childUid);
		return index == null ? -1 : index.intValue();
	}

	@Override
	protected int x(int periodIndex) {
		return ze3.h(sampleOffsetsByTimeline, periodIndex + 1, false, false);
	}

	@Override
	protected int y(int windowIndex) {
		return ze3.h(timelineOffsetsByUid, windowIndex + 1, false, false);
	}

}
