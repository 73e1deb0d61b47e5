package unnamed;

/** A playback queue source (TaskRunner kind 6). */
public interface Source {
    ItemIdList getItems();
}
