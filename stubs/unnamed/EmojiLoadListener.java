package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Listener of the emoji font load (TaskRunner kind 4); no behaviour. */
public final class EmojiLoadListener {
    public EmojiLoadListener(Tasks callback, ThreadPoolExecutor executor) {
    }
}
