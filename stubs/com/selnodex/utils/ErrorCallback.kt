// Stand-in for the paywall SDK's callback for calls that give no value: a null error is success.
package com.selnodex.utils

import com.selnodex.errors.SelnodexError

fun interface ErrorCallback {
    fun onResult(error: SelnodexError?)
}
