/*
 * Adds and removes consumers that are told when picture-in-picture mode changes.
 */
package unnamed;

public interface PipModeListenerHost {
    void addOnPictureInPictureModeChangedListener(ValueConsumer listener);

    void removeOnPictureInPictureModeChangedListener(ValueConsumer listener);
}
