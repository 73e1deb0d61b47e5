package unnamed;

/** An event to schedule (TaskRunner kind 1). */
public class TransportEvent {
    public String backend;
}
