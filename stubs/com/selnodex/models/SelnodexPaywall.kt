// Stand-in for the paywall SDK's paywall: what a placement shows.
package com.selnodex.models

class SelnodexPaywall(val placementId: String, val name: String, val variationId: String)
