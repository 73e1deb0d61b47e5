package unnamed;

/** Released when a message has been handled (TaskRunner kind 5); no behaviour. */
public class WakeLock {
    public void release(Object result) {
    }
}
