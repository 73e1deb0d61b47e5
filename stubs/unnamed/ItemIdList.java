package unnamed;

/** The ids of a playback queue (TaskRunner kind 6). */
public interface ItemIdList {
    boolean isEmpty();

    Object get(int index);
}
