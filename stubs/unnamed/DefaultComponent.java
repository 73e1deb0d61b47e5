package unnamed;

/**
 * The one component MethodHandler.createComponents gives. No app job uses it.
 */
public final class DefaultComponent implements PluginComponent {
}
