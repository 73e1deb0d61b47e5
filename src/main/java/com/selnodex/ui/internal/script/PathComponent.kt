/*
 * Wraps one string segment of a dotted path. As a data class, it compares by value.
 */
package com.selnodex.ui.internal.script

internal data class PathComponent(val value: String)
