/*
 * Stands in for a playback period whose real delegate is created later from a PeriodSource, and
 * reports the delegate's callbacks as if they came from itself. The source must be assigned before
 * createPeriod. prepare may run before or after that, because whichever call comes second starts
 * preparing the delegate. A pending start position, when set, overrides the initial one for
 * creation, preparation and the first track selection, which then clears it. Most query and
 * control methods dereference the delegate directly, so they need createPeriod to have run.
 */
package unnamed;

import java.util.Objects;

public final class DelegatingMediaPeriod implements PlaybackPeriod, PlaybackPeriodCallback {
    public PlaybackPeriodCallback callback;
    public final BufferAllocator allocator;
    public final PeriodId id;
    public final long initialPositionUs;
    public PlaybackPeriod delegate;
    /**
     * -9223372036854775807L marks that no pending position is set. The field is public, and this
     * class only writes it in the constructor and when selectTracks resets it.
     */
    public long pendingPositionUs;
    public PeriodSource mediaSource;

    public DelegatingMediaPeriod(PeriodId periodId, BufferAllocator allocator, long originalStartUs) {
        this.id = periodId;
        this.allocator = allocator;
        this.initialPositionUs = originalStartUs;
        this.pendingPositionUs = -9223372036854775807L;
    }

    public final void createPeriod(PeriodId id) {
        long positionUs = this.pendingPositionUs;
        // Example: initial 0 and pending 5000000 give startUs 5000000, while pending at the marker
        // value gives 0.
        long startUs = positionUs != -9223372036854775807L ? positionUs : this.initialPositionUs;
        PeriodSource mediaSource = this.mediaSource;
        // Throws NullPointerException if no source was assigned, before any period is created.
        Objects.requireNonNull(mediaSource);
        PlaybackPeriod periodA = mediaSource.createPeriod(id, this.allocator, startUs);
        this.delegate = periodA;
        // A non-null callback means prepare already ran, so the new delegate is prepared at once
        // with this wrapper as its callback.
        if (this.callback != null) {
            periodA.prepare(this, startUs);
        }
    }

    @Override
    public boolean continueLoading(LoadingState loadingInfo) {
        PlaybackPeriod period = this.delegate;
        // Reports false, not an error, while no delegate exists.
        return period != null && period.continueLoading(loadingInfo);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekParameters) {
        PlaybackPeriod period = this.delegate;
        int i = AudioConstants.sdkLevel;
        return period.getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    @Override
    public long getBufferedPositionUs() {
        PlaybackPeriod period = this.delegate;
        int i = AudioConstants.sdkLevel;
        return period.getBufferedPositionUs();
    }

    @Override
    public long getNextLoadPositionUs() {
        PlaybackPeriod period = this.delegate;
        int i = AudioConstants.sdkLevel;
        return period.getNextLoadPositionUs();
    }

    @Override
    public TrackGroupList getTrackGroups() {
        PlaybackPeriod period = this.delegate;
        int i = AudioConstants.sdkLevel;
        return period.getTrackGroups();
    }

    @Override
    public boolean isLoading() {
        PlaybackPeriod period = this.delegate;
        return period != null && period.isLoading();
    }

    @Override
    public void maybeThrowPrepareError() {
        // Before the delegate exists, errors from the source itself are surfaced instead. With
        // neither set, nothing is thrown.
        PlaybackPeriod period = this.delegate;
        if (period != null) {
            period.maybeThrowPrepareError();
            return;
        }
        PeriodSource mediaSource = this.mediaSource;
        if (mediaSource != null) {
            mediaSource.maybeThrowSourceError();
        }
    }

    @Override
    public void onContinueLoadingRequested(LoadableSequence source) {
        LoadableSequenceCallback callback = this.callback;
        int i = AudioConstants.sdkLevel;
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public void onPrepared(PlaybackPeriod mediaPeriod) {
        PlaybackPeriodCallback callback = this.callback;
        int i = AudioConstants.sdkLevel;
        // Passes this wrapper rather than mediaPeriod, so the listener sees the same object it
        // prepared.
        callback.onPrepared(this);
    }

    @Override
    public void prepare(PlaybackPeriodCallback callback, long positionUs) {
        // The callback is stored even without a delegate, so createPeriod can start preparation
        // later.
        this.callback = callback;
        PlaybackPeriod period = this.delegate;
        if (period != null) {
            long positionUs1 = this.pendingPositionUs;
            if (positionUs1 == -9223372036854775807L) {
                positionUs1 = this.initialPositionUs;
            }
            period.prepare(this, positionUs1);
        }
    }

    @Override
    public void discardBuffer(long positionUs) {
        PlaybackPeriod period = this.delegate;
        int i = AudioConstants.sdkLevel;
        period.discardBuffer(positionUs);
    }

    @Override
    public long readDiscontinuity() {
        PlaybackPeriod period = this.delegate;
        int i = AudioConstants.sdkLevel;
        return period.readDiscontinuity();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        PlaybackPeriod period = this.delegate;
        int i = AudioConstants.sdkLevel;
        period.reevaluateBuffer(positionUs);
    }

    @Override
    public long seekToUs(long positionUs) {
        PlaybackPeriod period = this.delegate;
        int i = AudioConstants.sdkLevel;
        return period.seekToUs(positionUs);
    }

    @Override
    public long selectTracks(TrackSelectionSpec[] selections, boolean[] mayRetainStreamFlags, SampleSource[] streams, boolean[] streamResetFlags, long positionUs) {
        long j = this.pendingPositionUs;
        // The pending position is used only when the caller asks for the initial position. With
        // initial 0 and pending 5000000, a request of 0 becomes 5000000, while a request of 1000
        // stays 1000.
        if (j != -9223372036854775807L && positionUs == this.initialPositionUs) {
            positionUs = j;
        }
        // Cleared on every call, so later selections and any later createPeriod use the caller's
        // or the initial position.
        this.pendingPositionUs = -9223372036854775807L;
        PlaybackPeriod period = this.delegate;
        int i = AudioConstants.sdkLevel;
        return period.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
    }
}
