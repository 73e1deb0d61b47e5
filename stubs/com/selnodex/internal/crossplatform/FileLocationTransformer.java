// Stand-in for the paywall SDK's cross-platform file location transformer; called members only.
package com.selnodex.internal.crossplatform;

import com.selnodex.utils.FileLocation;

public interface FileLocationTransformer {
    FileLocation invoke(String path);
}
