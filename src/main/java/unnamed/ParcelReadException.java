/*
 * Unchecked exception whose constructors mirror RuntimeException's, plus one that appends Parcel
 * details. MethodHandler.throwParcelError raises it.
 */
package unnamed;

import android.os.Parcel;

public class ParcelReadException extends RuntimeException {

    public ParcelReadException(String message) {
        super(message);
    }


    public ParcelReadException() {
    }

    public ParcelReadException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParcelReadException(Throwable cause) {
        super(cause);
    }

    public ParcelReadException(String message, Parcel parcel) {
        super(ParcelReadException.buildMessage(message, parcel));
    }

    private static String buildMessage(String message, Parcel parcel) {
        // Appends the parcel's position and size, e.g. "Bad tag" at position 12 of size 40 gives
        // "Bad tag Parcel: pos=12 size=40".
        return message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize();
    }
}
