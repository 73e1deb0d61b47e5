package unnamed;

/**
 * A media player type that only MultiHandler's player branches name (no job reaches them): the
 * called members only.
 */
public class Player implements PlayerEvents {
    public int droppedFrames;
    public int playedFrames;
    public PlaybackError pendingError;
    public int ioErrorType;
    public MediaInfo mediaMetadata;
}
