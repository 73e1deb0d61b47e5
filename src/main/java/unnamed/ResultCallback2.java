/*
 * Turns a finished ResultUtils result into one reply on a Flutter BasicMessageChannel. The kind
 * fixed at construction decides how a success is sent. Some kinds send only a null placeholder,
 * while others cast the value to String, List, Boolean or byte[] and send it in a one-element
 * list. Errors are detected with ResultUtils.exceptionOrNull and, except for kind 0, wrapped by
 * Logger2.wrapError. MethodHandler creates one with kind 15 for its asynchronous branch.
 */
package unnamed;

import android.util.Log;

import channel.command.FlutterError;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback2 implements Function1 {
   /**
    * Selects the reply shape in invoke; any value without its own case is treated as a byte[]
    * result.
    */
   public final int kind;
   public final BasicMessageChannel.Reply reply;

   public ResultCallback2(BasicMessageChannel.Reply reply, int kind) {
      this.kind = kind;
      this.reply = reply;
   }

   // Forwards a finished result to the reply: a wrapped error list on failure, otherwise the value (or null).
   @Override
   public final Object invoke(Object input) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      BasicMessageChannel.Reply reply = this.reply;
      // The input must be a ResultUtils; any other type throws ClassCastException before a reply
      // is sent.
      ResultUtils result = (ResultUtils) input;
      switch (kind) {
         case 0: {
            // Kind 0 builds its own error list. A FlutterError gives its three fields in order.
            // Any other throwable gives its simple class name, its toString, and a "Cause: ...,
            // Stacktrace: ..." string.
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               List mappedError;
               if (error instanceof FlutterError) {
                  FlutterError exception = (FlutterError) error;
                  // Example: a FlutterError with code "denied", message "No access" and null
                  // details is sent as ["denied", "No access", null].
                  mappedError = ArrayUtils.asList(new Object[]{exception.getCode(), exception.getMessage(), exception.getDetails()});
               } else {
                  mappedError = ArrayUtils.asList(new String[]{error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
               }
               reply.reply(mappedError);
            } else {
               reply.reply(ArrayUtils.singletonList(null));
            }
            return unit;
         }
         // Kinds 1, 5, 7, 9, 11, 12 and 13 ignore the success value and send a one-element list
         // holding null.
         case 1: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               reply.reply(Logger2.wrapError(error));
            } else {
               reply.reply(ArrayUtils.singletonList(null));
            }
            return unit;
         }
         case 2:
         case 3:
         case 4: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               reply.reply(Logger2.wrapError(error));
            } else {
               Object value = result.value;
               // A ResultFailure value becomes null before the String cast; any other non-String
               // value throws ClassCastException and no reply is sent.
               reply.reply(ArrayUtils.singletonList((String) (value instanceof ResultFailure ? null : value)));
            }
            return unit;
         }
         case 5:
         case 7: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               reply.reply(Logger2.wrapError(error));
            } else {
               reply.reply(ArrayUtils.singletonList(null));
            }
            return unit;
         }
         case 6: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               reply.reply(Logger2.wrapError(error));
            } else {
               Object value = result.value;
               reply.reply(ArrayUtils.singletonList((String) (value instanceof ResultFailure ? null : value)));
            }
            return unit;
         }
         case 8: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               reply.reply(Logger2.wrapError(error));
            } else {
               Object value = result.value;
               reply.reply(ArrayUtils.singletonList((String) (value instanceof ResultFailure ? null : value)));
            }
            return unit;
         }
         case 9:
         case 11:
         case 12:
         case 13: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               reply.reply(Logger2.wrapError(error));
            } else {
               reply.reply(ArrayUtils.singletonList(null));
            }
            return unit;
         }
         case 10: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               reply.reply(Logger2.wrapError(error));
            } else {
               Object value = result.value;
               // Kinds 10 and 15 send the value as a List nested in the reply, e.g. a result [a,
               // b] is sent as [[a, b]].
               reply.reply(ArrayUtils.singletonList((List) (value instanceof ResultFailure ? null : value)));
            }
            return unit;
         }
         case 14: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               reply.reply(Logger2.wrapError(error));
            } else {
               Object value = result.value;
               // Kind 14 sends a Boolean, e.g. true is sent as [true].
               reply.reply(ArrayUtils.singletonList((Boolean) (value instanceof ResultFailure ? null : value)));
            }
            return unit;
         }
         case 15: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               reply.reply(Logger2.wrapError(error));
            } else {
               Object value = result.value;
               reply.reply(ArrayUtils.singletonList((List) (value instanceof ResultFailure ? null : value)));
            }
            return unit;
         }
         // Every kind without its own case ends here and uses Logger2.wrapError for errors.
         default: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               reply.reply(Logger2.wrapError(error));
            } else {
               Object value = result.value;
               // A success value that is not a byte[] throws ClassCastException here, and no reply
               // is sent.
               reply.reply(ArrayUtils.singletonList((byte[]) (value instanceof ResultFailure ? null : value)));
            }
            return unit;
         }
      }
   }
}
