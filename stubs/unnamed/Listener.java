package unnamed;

/** A media period id (TaskRunner kind 6). */
public class Listener {
}
