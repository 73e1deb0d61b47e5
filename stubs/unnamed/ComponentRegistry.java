package unnamed;

/**
 * A Firebase component type that only TaskDispatcher's fetch names (no job reaches it): the called
 * members only.
 */
public final class ComponentRegistry {
    public static ComponentRegistry instance;

    public ComponentRegistry(int kind) {
    }
}
