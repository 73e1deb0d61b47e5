package unnamed;

/**
 * A media player type that only MultiHandler's player branches name (no job reaches them): the
 * called members only.
 */
public final class PanelState {
    public String mimeType;
}
