package unnamed;

import java.util.Set;

/**
 * A Firebase component type that only TaskDispatcher's fetch names (no job reaches it): the called
 * members only.
 */
public final class RegistryPublisher {
    public RegistryPublisher(Set entries, ComponentRegistry registry) {
    }
}
