/*
 * Maps a PathComponent to its raw value, for use as the joinToString transform in action error
 * text.
 */
package com.selnodex.ui.internal.script

internal val ExecuteActionErrorPathComponentValue = { it: PathComponent -> it.value }
