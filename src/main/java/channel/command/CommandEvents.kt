/*
 * Sends command notifications from the native side across Flutter message channels, carrying a
 * command string plus zero, one or two string parameters. Each call builds a channel by name on
 * the shared messenger, sends the arguments as a list, and turns the reply into a Result for the
 * callback.
 */
package channel.command

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import kotlin.Result

class CommandEvents(private val binaryMessenger: BinaryMessenger) {
  companion object {
    /**
     * One standard codec is shared by all three sends and is created lazily on first use.
     */
    val codec: MessageCodec<Any?> by lazy {
        StandardMessageCodec()
    }
  }
  fun onCommand(commandArg: String, callback: (Result<Unit>) -> Unit) {
    val channelName = "dev.flutter.pigeon.common.CommandEvents.onCommand"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    // The reply is read by its shape. A list with more than one element is unpacked as error code,
    // message and details, while a shorter list counts as success.
    channel.send(listOf(commandArg)) {
      if (it is List<*>) {
        if (it.size > 1) {
          callback(Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String?)))
        } else {
          callback(Result.success(Unit))
        }
      } else {
        // Any reply that is not a list, such as null, is reported as a channel-error failure.
        callback(Result.failure(FlutterError("channel-error",  "Unable to establish connection on channel.", "")))
      }
    }
  }
  fun onCommandWithParam(commandArg: String, p1Arg: String, callback: (Result<Unit>) -> Unit) {
    val channelName = "dev.flutter.pigeon.common.CommandEvents.onCommandWithParam"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    // The reply is handled the same way as in onCommand, with one extra parameter in the message.
    channel.send(listOf(commandArg, p1Arg)) {
      if (it is List<*>) {
        if (it.size > 1) {
          callback(Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String?)))
        } else {
          callback(Result.success(Unit))
        }
      } else {
        callback(Result.failure(FlutterError("channel-error",  "Unable to establish connection on channel.", "")))
      }
    }
  }
  fun onCommandWithParams(commandArg: String, p1Arg: String, p2Arg: String, callback: (Result<Unit>) -> Unit) {
    val channelName = "dev.flutter.pigeon.common.CommandEvents.onCommandWithParams"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    channel.send(listOf(commandArg, p1Arg, p2Arg)) {
      if (it is List<*>) {
        if (it.size > 1) {
          callback(Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String?)))
        } else {
          callback(Result.success(Unit))
        }
      } else {
        callback(Result.failure(FlutterError("channel-error",  "Unable to establish connection on channel.", "")))
      }
    }
  }
}
