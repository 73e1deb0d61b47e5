package unnamed;

/**
 * Gives the components a host is built from. No app job uses it.
 */
public interface PluginHost {
    PluginComponent[] createComponents();
}
