package unnamed;

import java.net.URL;

/**
 * A Firebase type that only a MultiHandler branch names (no job reaches it): the called members
 * only.
 */
public final class TransportResponse {
    public TransportResponse(int code, URL redirect, long nextRequestMillis, String cookie) {
    }
}
