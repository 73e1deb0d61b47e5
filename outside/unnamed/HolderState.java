/*
 * Holds a single StateValue reference, fixed at construction.
 */
package unnamed;

public final class HolderState {
    public final StateValue state;

    public HolderState(StateValue state) {
        this.state = state;
    }
}
