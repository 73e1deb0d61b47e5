package unnamed;

/**
 * The key event reply target of a MultiHandler branch that no job reaches: the called members only.
 */
public interface KeyEventResponder {
    void onHandled(boolean handled);
}
