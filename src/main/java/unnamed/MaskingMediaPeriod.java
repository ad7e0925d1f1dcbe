package unnamed;

@Deprecated
public final class MaskingMediaPeriod implements PlaybackPeriod, PlaybackPeriod.Callback
{
    public final PlaybackSource.PeriodKey periodId;
    private final BufferAllocator allocator;
    private final long preparePositionUs;
    private PlaybackSource mediaSource;
    private PlaybackPeriod mediaPeriod;
    private PlaybackPeriod.Callback callback;
    private long preparePositionOverrideUs;
    
    public MaskingMediaPeriod(final PlaybackSource.PeriodKey periodId, final BufferAllocator allocator, final long preparePositionUs) {
        this.periodId = periodId;
        this.allocator = allocator;
        this.preparePositionUs = preparePositionUs;
        // -9223372036854775807L marks an unset position
        this.preparePositionOverrideUs = -9223372036854775807L;
    }
    
    private long resolvePreparePositionUs(final long positionUs) {
        final long preparePositionOverrideUs = this.preparePositionOverrideUs;
        if (preparePositionOverrideUs != -9223372036854775807L) {
            return preparePositionOverrideUs;
        }
        return positionUs;
    }
    
    @Override
    public long getBufferedPosition() {
        return PlaybackUtil.castNonNull(this.mediaPeriod).getBufferedPosition();
    }
    
    @Override
    public boolean continueLoading(final long positionUs) {
        final PlaybackPeriod mediaPeriod = this.mediaPeriod;
        return mediaPeriod != null && mediaPeriod.continueLoading(positionUs);
    }
    
    @Override
    public boolean isLoading() {
        final PlaybackPeriod mediaPeriod = this.mediaPeriod;
        return mediaPeriod != null && mediaPeriod.isLoading();
    }
    
    @Override
    public long getNextLoadPosition() {
        return PlaybackUtil.castNonNull(this.mediaPeriod).getNextLoadPosition();
    }
    
    @Override
    public void reevaluateBuffer(final long positionUs) {
        PlaybackUtil.castNonNull(this.mediaPeriod).reevaluateBuffer(positionUs);
    }
    
    @Override
    public void onPrepared(final PlaybackPeriod period) {
        PlaybackUtil.castNonNull(this.callback).onPrepared(this);
    }
    
    @Override
    public long selectTracks(final TrackChoice[] choices, final boolean[] retainFlags, final SampleInput[] inputs, final boolean[] resetFlags, final long positionUs) {
        long preparePositionOverrideUs;
        if ((preparePositionOverrideUs = this.preparePositionOverrideUs) != -9223372036854775807L && positionUs == this.preparePositionUs) {
            this.preparePositionOverrideUs = -9223372036854775807L;
        }
        else {
            preparePositionOverrideUs = positionUs;
        }
        return PlaybackUtil.castNonNull(this.mediaPeriod).selectTracks(choices, retainFlags, inputs, resetFlags, preparePositionOverrideUs);
    }
    
    @Override
    public long adjustSeekPosition(final long positionUs, final SeekConfig seekConfig) {
        return PlaybackUtil.castNonNull(this.mediaPeriod).adjustSeekPosition(positionUs, seekConfig);
    }

    @Override
    public void throwPrepareErrorIfAny() {
        if (this.mediaPeriod != null) {
            this.mediaPeriod.throwPrepareErrorIfAny();
        }
        else {
            final PlaybackSource mediaSource = this.mediaSource;
            if (mediaSource != null) {
                mediaSource.throwSourceErrorIfAny();
            }
        }
    }
    
    @Override
    public long seekTo(final long positionUs) {
        return PlaybackUtil.castNonNull(this.mediaPeriod).seekTo(positionUs);
    }
    
    public void createPeriod(final PlaybackSource.PeriodKey key) {
        final long resolvePreparePositionUs = this.resolvePreparePositionUs(this.preparePositionUs);
        final PlaybackPeriod period = Checks.checkNotNull(this.mediaSource).createPeriod(key, this.allocator, resolvePreparePositionUs);
        this.mediaPeriod = period;
        if (this.callback != null) {
            period.prepare(this, resolvePreparePositionUs);
        }
    }
    
    @Override
    public long readDiscontinuity() {
        return PlaybackUtil.castNonNull(this.mediaPeriod).readDiscontinuity();
    }
    
    @Override
    public void prepare(final PlaybackPeriod.Callback callback, final long positionUs) {
        this.callback = callback;
        final PlaybackPeriod mediaPeriod = this.mediaPeriod;
        if (mediaPeriod != null) {
            mediaPeriod.prepare(this, this.resolvePreparePositionUs(this.preparePositionUs));
        }
    }
    
    public long getPreparePositionOverrideUs() {
        return this.preparePositionOverrideUs;
    }
    
    @Override
    public TrackGroups getTrackGroups() {
        return PlaybackUtil.castNonNull(this.mediaPeriod).getTrackGroups();
    }
    
    public long getPreparePositionUs() {
        return this.preparePositionUs;
    }
    
    @Override
    public void discardBuffer(final long positionUs, final boolean discardFlag) {
        PlaybackUtil.castNonNull(this.mediaPeriod).discardBuffer(positionUs, discardFlag);
    }
    
    @Override
    public void onContinueLoadingRequested(final PlaybackPeriod period) {
        PlaybackUtil.castNonNull(this.callback).onContinueLoadingRequested(this);
    }
    
    public void setPreparePositionOverrideUs(final long preparePositionOverrideUs) {
        this.preparePositionOverrideUs = preparePositionOverrideUs;
    }
    
    public void releasePeriod() {
        if (this.mediaPeriod != null) {
            Checks.checkNotNull(this.mediaSource).releasePeriod(this.mediaPeriod);
        }
    }
    
    public void setMediaSource(final PlaybackSource mediaSource) {
        Checks.checkState(this.mediaSource == null);
        this.mediaSource = mediaSource;
    }
}
