package unnamed;

/**
 * The store of a ResultHolder, which only a branch that no job reaches uses: the called members
 * only.
 */
public final class StateStore {
    public StateStore(int kind) {
    }
}
