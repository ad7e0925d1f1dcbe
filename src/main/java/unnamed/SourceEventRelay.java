package unnamed;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;

@Deprecated
public abstract class SourceEventRelay<T> extends BaseMediaSource {

	private final HashMap<T, SourceRecord<T>> childSources;
	@Nullable
	private Handler handler;
	@Nullable
	private TransferListener mediaTransferListener;

	/**
	 * Creates the composite source.
	 */
	protected SourceEventRelay() {
		childSources = new HashMap<>();
	}

	/**
	 * Prepares a child source.
	 *
	 * @param id The unique id used to associate the child source with it's data.
	 * @param mediaSource The child {@link MediaSource}.
	 */
	protected final void prepareChildSource(final T id, MediaSource mediaSource) {
		Assertions.a(!childSources.containsKey(id));

		MediaSource.MediaSourceCaller caller =
				(source, timeline) -> forwardChildSourceInfo(id, source, timeline);
		ForwardingListener eventListener = new ForwardingListener(id);
		childSources.put(id, new SourceRecord(mediaSource, caller, eventListener));
		mediaSource.a(Assertions.e(handler), eventListener);
		mediaSource.d(Assertions.e(handler), eventListener);
		mediaSource.e(caller, mediaTransferListener, w());
		if (!x()) {
			mediaSource.g(caller);
		}
	}

	// Composite overrides

	@Override
	protected void u() {
		for (SourceRecord<T> childSource : childSources.values()) {
			childSource.mediaSource.g(childSource.sourceCallback);
		}
	}

	@Override
	protected void v() {
		for (SourceRecord<T> childSource : childSources.values()) {
			childSource.mediaSource.p(childSource.sourceCallback);
		}
	}

	@Override
	protected void A() {
		for (SourceRecord<T> sourceRecord : childSources.values()) {
			sourceRecord.mediaSource.j(sourceRecord.sourceCallback);
			sourceRecord.mediaSource.b(sourceRecord.eventListener);
			sourceRecord.mediaSource.f(sourceRecord.eventListener);
		}
		childSources.clear();
	}

	// Abstract methods.

	/**
	 * Returns the media period id to map a media period id created with the specified child id to.
	 * Returns null if the media period should be ignored.
	 *
	 * @param id The unique id used to prepare the child source.
	 * @param mediaPeriodId A {@link MediaSource.MediaPeriodId} created by the given child
	 *     source.
	 * @return A {@link MediaSource.MediaPeriodId} associated to the specified child's
	 *     media period id, or null to ignore the media period.
	 */
	protected abstract MediaSource.MediaPeriodId updateMediaPeriodId(
			T id, MediaSource.MediaPeriodId mediaPeriodId);

	/**
	 * Returns the window index to map a window index created with the specified child id to.
	 *
	 * @param id The unique id used to prepare the child source.
	 * @param windowIndex The window index in the child timeline.
	 * @return The window index in the composite timeline.
	 */
	protected abstract int adjustWindowIndex(T id, int windowIndex);

	/**
	 * Called when the timeline of a child source has been refreshed.
	 *
	 * @param id The unique id used to prepare the child source.
	 * @param mediaSource The source whose timeline has been refreshed.
	 * @param timeline The new timeline.
	 */
	protected abstract void onChildSourceInfoRefreshed(T id, MediaSource mediaSource, Timeline timeline);

	/**
	 * Returns adjusted time in ms to map a time adjusted by given child id to.
	 *
	 * @param id The unique id used to prepare the child source.
	 * @param mediaTimeMs A media time relative to the specified child media period.
	 * @return The corresponding media time relative to the entire composite media period.
	 */
	protected abstract long adjustTimeMs(T id, long mediaTimeMs);

	private void forwardChildSourceInfo(T id, MediaSource childSource, Timeline timeline) {
		onChildSourceInfoRefreshed(id, childSource, timeline);
	}

	private final class ForwardingListener implements MediaSourceEventListener, DrmSessionEventListener {

		private final T id;

		private MediaSourceEventListener.EventDispatcher mediaEventDispatcher;
		private DrmSessionEventListener.EventDispatcher drmEventDispatcher;

		public ForwardingListener(T id) {
			mediaEventDispatcher = t(null);
			drmEventDispatcher = r(null);
			this.id = id;
		}

		@Override
		public void a(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, Exception e) {
			if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
				drmEventDispatcher.l(e);
			}
		}

		@Override
		public void F(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
			if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
				drmEventDispatcher.j();
			}
		}

		@Override
		public void Y(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
			DrmSessionEventListenerDefaults.forwardDefault(this, windowIndex, mediaPeriodId);
		}

		@Override
		public void c0(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
			if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
				drmEventDispatcher.h();
			}
		}

		@Override
		public void e0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
			if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
				drmEventDispatcher.m();
			}
		}

		@Override
		public void a0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
			if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
				drmEventDispatcher.i();
			}
		}

		@Override
		public void g(
				int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, int drmKeysLoaded) {
			if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
				drmEventDispatcher.k(drmKeysLoaded);
			}
		}

		@Override
		public void h(
				int windowIndex,
				@Nullable MediaSource.MediaPeriodId mediaPeriodId,
				LoadEventInfo loadEventInfo,
				MediaLoadData mediaLoadData) {
			if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
				mediaEventDispatcher.A(loadEventInfo, adjustLoadEventInfo(mediaLoadData));
			}
		}

		@Override
		public void d(
				int windowIndex,
				@Nullable MediaSource.MediaPeriodId mediaPeriodId,
				MediaLoadData mediaLoadData) {
			if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
				mediaEventDispatcher.i(adjustLoadEventInfo(mediaLoadData));
			}
		}

		@Override
		public void n(
				int windowIndex,
				@Nullable MediaSource.MediaPeriodId mediaPeriodId,
				LoadEventInfo loadEventInfo,
				MediaLoadData mediaLoadData) {
			if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
				mediaEventDispatcher.r(loadEventInfo, adjustLoadEventInfo(mediaLoadData));
			}
		}

		@Override
		public void o(
				int windowIndex,
				@Nullable MediaSource.MediaPeriodId mediaPeriodId,
				LoadEventInfo loadEventInfo,
				MediaLoadData mediaLoadData) {
			if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
				mediaEventDispatcher.u(loadEventInfo, adjustLoadEventInfo(mediaLoadData));
			}
		}

		@Override
		public void x(
				int windowIndex,
				@Nullable MediaSource.MediaPeriodId mediaPeriodId,
				LoadEventInfo loadEventInfo,
				MediaLoadData mediaLoadData,
				IOException error,
				boolean wasCanceled) {
			if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
				mediaEventDispatcher.x(
						loadEventInfo, adjustLoadEventInfo(mediaLoadData), error, wasCanceled);
			}
		}

		@Override
		public void e(
				int windowIndex,
				@Nullable MediaSource.MediaPeriodId mediaPeriodId,
				MediaLoadData mediaLoadData) {
			if (maybeUpdateDispatchers(windowIndex, mediaPeriodId)) {
				mediaEventDispatcher.D(adjustLoadEventInfo(mediaLoadData));
			}
		}

		@SuppressWarnings("unchecked")
		private boolean maybeUpdateDispatchers(
				int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
			@Nullable MediaSource.MediaPeriodId updatedMediaPeriodId = null;
			if (mediaPeriodId != null) {
				updatedMediaPeriodId = updateMediaPeriodId(id, mediaPeriodId);
				if (updatedMediaPeriodId == null) {
					// Media period not found. Ignore event.
					return false;
				}
			}
			int updatedWindowIndex = adjustWindowIndex(id, windowIndex);

			// Update mediaEventDispatcher.
			if (mediaEventDispatcher.a != updatedWindowIndex
					|| !Util.c(mediaEventDispatcher.b, updatedMediaPeriodId)) {
				mediaEventDispatcher = s(updatedWindowIndex, updatedMediaPeriodId);
			}
			// Update drmEventDispatcher.
			if (drmEventDispatcher.a != updatedWindowIndex
					|| !Util.c(drmEventDispatcher.b, updatedMediaPeriodId)) {
				drmEventDispatcher = q(updatedWindowIndex, updatedMediaPeriodId);
			}
			return true;
		}

		private MediaLoadData adjustLoadEventInfo(MediaLoadData MediaLoadData) {
			long adjustedMediaStartTimeMs = adjustTimeMs(id, MediaLoadData.f);
			long adjustedMediaEndTimeMs = adjustTimeMs(id, MediaLoadData.g);
			if (adjustedMediaStartTimeMs == MediaLoadData.f
					&& adjustedMediaEndTimeMs == MediaLoadData.g) {
				return MediaLoadData;
			}
			return new MediaLoadData(
					MediaLoadData.a,
					MediaLoadData.b,
					MediaLoadData.c,
					MediaLoadData.d,
					MediaLoadData.e,
					adjustedMediaStartTimeMs,
					adjustedMediaEndTimeMs);
		}
	}

	private static final class SourceRecord<T> {

		public final MediaSource mediaSource;
		public final MediaSource.MediaSourceCaller sourceCallback;
		public final SourceEventRelay<T>.ForwardingListener eventListener;

		public SourceRecord(
				MediaSource mediaSource,
				MediaSource.MediaSourceCaller caller,
				SourceEventRelay<T>.ForwardingListener eventListener) {
			this.mediaSource = mediaSource;
			this.sourceCallback = caller;
			this.eventListener = eventListener;
		}
	}

	@Override
	protected void y(@Nullable TransferListener mediaTransferListener) {
		this.mediaTransferListener = mediaTransferListener;
		handler = Util.w();
	}
}
