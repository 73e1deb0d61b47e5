package unnamed;

/**
 * A component that a PluginHost gives. No app job uses it.
 */
public interface PluginComponent {
}
