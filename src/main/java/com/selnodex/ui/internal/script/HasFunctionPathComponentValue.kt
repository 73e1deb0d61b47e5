/*
 * Maps a PathComponent to its raw value string, with the same behavior as the hasFunction
 * error-text variant.
 */
package com.selnodex.ui.internal.script

internal val HasFunctionPathComponentValue = { it: PathComponent -> it.value }
