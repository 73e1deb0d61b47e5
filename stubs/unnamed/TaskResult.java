package unnamed;

/**
 * A Firebase type that only a MultiHandler branch names (no job reaches it): the called members
 * only.
 */
public class TaskResult {
    public boolean isSuccessful() {
        return false;
    }

    public Exception getException() {
        return null;
    }
}
