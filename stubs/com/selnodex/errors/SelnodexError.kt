// Stand-in for the paywall SDK's error type.
package com.selnodex.errors

class SelnodexError(message: String, cause: Throwable? = null) : Exception(message, cause)
