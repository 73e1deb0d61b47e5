package unnamed;

/** Publishes a value pair (TaskRunner kind 7); no behaviour. */
public class Publisher {
    public void publish(Object first, Object second, Callback callback) {
    }
}
