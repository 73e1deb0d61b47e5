// Stand-in for the paywall SDK's profile listener: told when the profile changes.
package com.selnodex.listeners

import com.selnodex.models.SelnodexProfile

fun interface OnProfileUpdatedListener {
    fun onProfileReceived(profile: SelnodexProfile)
}
