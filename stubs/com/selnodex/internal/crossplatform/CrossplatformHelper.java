// Stand-in for the paywall SDK's cross-platform helper; called members only.
package com.selnodex.internal.crossplatform;

import com.selnodex.utils.FileLocation;

public final class CrossplatformHelper {
    public static final class Companion {
        public FileLocation a(String path) {
            return null;
        }

        public FileLocation b(String path) {
            return null;
        }
    }
}
