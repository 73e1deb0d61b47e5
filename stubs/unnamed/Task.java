package unnamed;

/**
 * A callback of branches that no job reaches (an event callback in TaskDispatcher, a Firebase task
 * continuation in MultiHandler): the called members only.
 */
public interface Task {
    void invoke(Object arg);

    default Object recoverFid(TaskResult task) {
        return null;
    }
}
