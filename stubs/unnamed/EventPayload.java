package unnamed;

/** Payload of a scheduled event (TaskRunner kind 1). */
public class EventPayload {
}
