package unnamed;

/** Callback of a publish (TaskRunner kind 7). */
public interface Callback {
}
