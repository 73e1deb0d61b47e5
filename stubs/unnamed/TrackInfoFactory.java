package unnamed;

/**
 * A media player type that only MultiHandler's player branches name (no job reaches them): the
 * called members only.
 */
public interface TrackInfoFactory {
    ReadOnlyList createTrackGroups(int rendererIndex, TrackGroupData group, int[] support);
}
