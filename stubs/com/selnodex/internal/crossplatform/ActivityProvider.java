// Stand-in for the paywall SDK's cross-platform activity provider; called members only.
package com.selnodex.internal.crossplatform;

import android.app.Activity;

public interface ActivityProvider {
    Activity invoke();
}
