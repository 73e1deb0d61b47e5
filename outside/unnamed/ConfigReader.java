package unnamed;

import android.content.Context;

public final class ConfigReader {

    /** Shared singleton instance. */
    public static final ConfigReader INSTANCE = new ConfigReader();

    /**
     * Reads a value from the current resource configuration of the given context.
     *
     * @param context an Android context providing access to resources
     * @return the value derived from the configuration
     */
    public final int readFlags(Context context) {
        // Reads the context's current configuration on every call; nothing is cached.
        return ConfigurationHelper.flagsOf(context.getResources().getConfiguration());
    }
}
