package unnamed;

/**
 * Abstract Session that adds accessors for a cache and a settings store, both left to subclasses.
 */
public abstract class SessionConfig implements Session {
   public abstract Cache getCache();

   public abstract SettingsStore getSettings();
}
