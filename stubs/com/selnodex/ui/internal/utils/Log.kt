// Stand-in for the paywall SDK's internal logger: builds the message and writes it to the Android log.
package com.selnodex.ui.internal.utils

import android.util.Log
import com.selnodex.utils.SelnodexLogLevel

internal fun log(level: SelnodexLogLevel, message: () -> String) {
    Log.println(if (level == SelnodexLogLevel.ERROR) Log.ERROR else Log.WARN, "Selnodex", message())
}
