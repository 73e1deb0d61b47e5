/*
 * Declares the handler the other side calls to ask whether commands can be accepted, and registers
 * or removes that handler on a named message channel.
 */
package channel.command

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import kotlin.Result

interface CommandOps {
  fun doCanAcceptCommands(callback: (Result<Unit>) -> Unit)
  companion object {
    val codec: MessageCodec<Any?> by lazy {
        StandardMessageCodec()
    }
    /** Sets up an instance of `CommandOps` to handle messages through the `binaryMessenger`. */
    @Suppress("UNCHECKED_CAST")
    fun setUp(binaryMessenger: BinaryMessenger, api: CommandOps?) {
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.common.CommandOps.doCanAcceptCommands", codec)
        if (api != null) {
          // The incoming message content is ignored, and the reply is sent only once the handler
          // invokes its callback.
          channel.setMessageHandler { _, reply ->
            api.doCanAcceptCommands(){
              // Failures are sent as an error list, and success is sent as a one-element list
              // holding null.
              val wrapped: List<Any?> = if (it.isFailure) {
                wrapError(it.exceptionOrNull()!!)
              } else {
                wrapResult(null)
              }
              reply.reply(wrapped)
            }
          }
        } else {
          // Passing a null api unregisters any handler on this channel.
          channel.setMessageHandler(null)
        }
      }
    }
  }
}
