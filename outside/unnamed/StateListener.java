/*
 * Listener contract with no-op default update and event hooks, plus a required active flag.
 */
package unnamed;

public interface StateListener {

    default void onUpdate(RectValue data) {}

    default void onEvent(StateEvent event) {}

    default void onEventEnd(StateEvent event) {}

    boolean isActive();

    void setActive(boolean p);
}
