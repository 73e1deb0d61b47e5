// Stand-in for the paywall SDK's activation settings.
package com.selnodex.models

class SelnodexConfig private constructor(
    val apiKey: String,
    val observerMode: Boolean,
    val customerUserId: String?,
    val ipAddressCollectionDisabled: Boolean,
    val adIdCollectionDisabled: Boolean,
) {
    class Builder(private val apiKey: String) {
        private var observerMode = false
        private var customerUserId: String? = null
        private var ipAddressCollectionDisabled = false
        private var adIdCollectionDisabled = false

        fun withObserverMode(value: Boolean) = apply { observerMode = value }

        fun withCustomerUserId(value: String?) = apply { customerUserId = value }

        fun withIpAddressCollectionDisabled(value: Boolean) = apply { ipAddressCollectionDisabled = value }

        fun withAdIdCollectionDisabled(value: Boolean) = apply { adIdCollectionDisabled = value }

        fun build() = SelnodexConfig(apiKey, observerMode, customerUserId, ipAddressCollectionDisabled, adIdCollectionDisabled)
    }
}
