// Stand-in for the paywall SDK's callback for calls that give a value.
package com.selnodex.utils

fun interface ResultCallback<T> {
    fun onResult(result: SelnodexResult<T>)
}
