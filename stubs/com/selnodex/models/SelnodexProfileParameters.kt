// Stand-in for the paywall SDK's profile update: the custom attributes to set.
package com.selnodex.models

class SelnodexProfileParameters private constructor(val customAttributes: Map<String, Any>) {
    class Builder {
        private val attributes = LinkedHashMap<String, Any>()

        fun withCustomAttribute(key: String, value: String) = apply { attributes[key] = value }

        fun withCustomAttribute(key: String, value: Double) = apply { attributes[key] = value }

        fun build() = SelnodexProfileParameters(LinkedHashMap(attributes))
    }
}
