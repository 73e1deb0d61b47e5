package unnamed;

/** A clock (TaskRunner kind 6). */
public interface Clock {
}
