/*
 * Maps a PathComponent to its raw value string, with the same behavior as the error-text variant.
 */
package com.selnodex.ui.internal.script

internal val ExecuteActionPathComponentValue = { it: PathComponent -> it.value }
