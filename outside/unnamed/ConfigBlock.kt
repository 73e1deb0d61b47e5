/*
 * Waits for the first pointer down in the Initial pass, then passes that down event and every
 * callback to GestureHandling.handle.
 */
package unnamed

import kotlin.jvm.functions.Function2

suspend fun ConfigState.runConfigBlock(
        lazyInitializer: LazyInitializer2,
        handler: GestureCallback,
        function: Function2<*,*,*>,
        producer: Producer,
        block: GestureBlock
) {
        val node = SuspendFunctions.awaitFirstDown(this, false, DataTarget.Initial)
        GestureHandling.handle(this, node, lazyInitializer, handler, function, producer, block)
}
