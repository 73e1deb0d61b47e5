package unnamed;

/** A backend that encodes a payload (TaskRunner kind 1). */
public interface EncodingTransport extends Backend {
    EventPayload encode(EventPayload payload);
}
