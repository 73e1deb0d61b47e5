// Stand-in for the paywall SDK's flow view: a view that shows a placement's paywall, here its name.
package com.selnodex.ui

import android.content.Context
import android.widget.TextView
import com.selnodex.models.SelnodexPaywall

class SelnodexFlowView(context: Context, val paywall: SelnodexPaywall) : TextView(context) {
    init {
        text = paywall.name
    }
}
