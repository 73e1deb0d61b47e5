// Stand-in for the paywall SDK's cross-platform result callback; called members only.
package com.selnodex.internal.crossplatform;

public interface ResultCallback {
    void invoke(Object result);
}
