package unnamed;

/** A transport backend (TaskRunner kind 1). */
public interface Backend {
}
