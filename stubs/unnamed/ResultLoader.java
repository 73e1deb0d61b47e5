package unnamed;

/** Loads the emoji font (TaskRunner kind 4). */
public interface ResultLoader {
    void load(EmojiLoadListener listener);
}
