// Stand-in for the paywall SDK's file location: a file in the app's assets.
package com.selnodex.utils

class FileLocation private constructor(val assetPath: String) {
    companion object {
        @JvmStatic
        fun fromAsset(relativePath: String): FileLocation = FileLocation(relativePath)
    }
}
