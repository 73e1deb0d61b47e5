package unnamed;

/**
 * An event with a payload, as MethodHandler.accept reads it. No app job uses it.
 */
public final class SignalEvent {
    public Object payload;
}
