package unnamed;

import android.content.Context;

/** Looks up the emoji font provider (TaskRunner kind 4); finds none here. */
public final class FontProviders {
    public static FontProviderResult find(Context context) {
        return null;
    }
}
