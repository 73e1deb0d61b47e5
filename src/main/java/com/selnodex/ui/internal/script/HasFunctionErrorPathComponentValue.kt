/*
 * Maps a PathComponent to its raw value, serving as the joinToString transform in hasFunction
 * error text.
 */
package com.selnodex.ui.internal.script

internal val HasFunctionErrorPathComponentValue = { it: PathComponent -> it.value }
