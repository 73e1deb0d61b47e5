// Stand-in for the paywall SDK's call result: a value or an error.
package com.selnodex.utils

import com.selnodex.errors.SelnodexError

sealed class SelnodexResult<out T> {
    class Success<T>(val value: T) : SelnodexResult<T>()

    class Error(val error: SelnodexError) : SelnodexResult<Nothing>()
}
