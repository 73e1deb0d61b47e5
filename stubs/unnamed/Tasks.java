package unnamed;

/** Callback of the emoji font load (TaskRunner kind 4); only the called members, no behaviour. */
public class Tasks {
    public void setFailure(Throwable error) {
    }

    // Library code that no job reaches (LambdaDispatcher kind 3).
    public static Object holder(ViewTarget target, ViewTreeKey key) {
        return null;
    }
}
