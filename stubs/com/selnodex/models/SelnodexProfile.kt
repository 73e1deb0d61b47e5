// Stand-in for the paywall SDK's profile: its ids, access levels and custom attributes.
package com.selnodex.models

class SelnodexProfile(
    val profileId: String,
    val customerUserId: String?,
    val accessLevels: Map<String, AccessLevel>,
    val customAttributes: Map<String, Any>,
) {
    class AccessLevel(val id: String, val isActive: Boolean)
}
