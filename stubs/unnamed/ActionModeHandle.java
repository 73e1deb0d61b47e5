package unnamed;

/** Handle closed when the text toolbar's action mode ends or fails to start. */
public interface ActionModeHandle {
    void close();
}
