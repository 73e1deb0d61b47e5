package unnamed;

/** A clock's current time (TaskRunner kind 6); no behaviour. */
public class ClockImpl implements Clock {
    public long now() {
        return 0L;
    }
}
