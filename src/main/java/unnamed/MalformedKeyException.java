package unnamed;

// Thrown by Key32.fromBase64 for anything but the canonical base64 form of 32 bytes.
public final class MalformedKeyException extends Exception {
}
