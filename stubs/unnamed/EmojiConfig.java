package unnamed;

import android.content.Context;

/** Emoji font loader settings (TaskRunner kind 4). */
public class EmojiConfig {
    public Context context;
}
