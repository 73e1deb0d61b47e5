// Stand-in for the paywall SDK's log level.
package com.selnodex.utils

enum class SelnodexLogLevel { ERROR, WARN, INFO, VERBOSE }
