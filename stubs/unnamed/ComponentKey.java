package unnamed;

/**
 * A Firebase component type that only TaskDispatcher's fetch names (no job reaches it): the called
 * members only.
 */
public final class ComponentKey {
    public static ComponentKey of(Class type) {
        return null;
    }
}
