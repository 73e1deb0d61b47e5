package unnamed;

/** Queue tracker state (TaskRunner kind 6); only the named members, no behaviour. */
public class Builder {
    public Object items;
    public Object first;
    public Object last;
    public Object cache;
    public Object period;

    public static Object create(Clock clock, ItemIds items, Listener first, PeriodInfo period) {
        return null;
    }

    public void refresh(long now) {
    }
}
