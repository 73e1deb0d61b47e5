package unnamed;

import java.util.List;

/**
 * A media player type that only MultiHandler's player branches name (no job reaches them): the
 * called members only.
 */
public interface PlayerListener {
    void onMediaMetadataChanged(MediaInfo info);

    void onTrackSelectionParametersChanged(SelectionParameters parameters);

    void onCues(Cues cues);

    void onCues(List cues);

    void onMetadata(TrackMetadata metadata);
}
