package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Turns a finished ResultUtils into a reply list. Kind picks the error wrapper and the type the
 * success value is cast to. Kind 15 is the one MethodHandler kind 4 uses.
 */
public final class ResultCallback2 implements ActionFunction {
   public final int kind;
   public final ReplyCallback resume;

   public ResultCallback2(ReplyCallback resumeParam, int kind) {
      this.kind = kind;
      this.resume = resumeParam;
   }

   // Forwards a finished result to the reply: a wrapped error list on failure, otherwise the value (or null).
   @Override
   public final Object invoke(Object p1) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      ReplyCallback resume = this.resume;
      ResultUtils result = (ResultUtils) p1;
      switch (kind) {
         case 0: {
            // Kind 0 builds its own error list. A DetailedError gives its three fields in order.
            // Any other throwable gives its simple class name, its toString, and a "Cause: ...,
            // Stacktrace: ..." string.
            Throwable defaultValue = ResultUtils.exceptionOrNull(result.value);
            if (defaultValue != null) {
               List mappedError;
               if (defaultValue instanceof DetailedError) {
                  DetailedError exception = (DetailedError) defaultValue;
                  Object[] array = new Object[]{exception.first, exception.second, exception.third};
                  mappedError = ArrayUtils.asList(array);
               } else {
                  mappedError = ArrayUtils.asList(new String[]{defaultValue.getClass().getSimpleName(), ((Throwable) defaultValue).toString(), "Cause: " + ((Throwable) defaultValue).getCause() + ", Stacktrace: " + Log.getStackTraceString(defaultValue)});
               }
               resume.resumeWith(mappedError);
            } else {
               // On success, kinds 0, 1, 5, 7, 9, 11, 12 and 13 drop the value and reply with a
               // one-element list holding null.
               resume.resumeWith(ArrayUtils.singletonList(null));
            }
            return unit;
         }
         case 1: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               resume.resumeWith(ErrorWrapper.wrapError(error));
            } else {
               resume.resumeWith(ArrayUtils.singletonList(null));
            }
            return unit;
         }
         case 2:
         case 3:
         case 4: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               resume.resumeWith(ErrorWrapper.wrapError(error));
            } else {
               Object value = result.value;
               // A ResultFailure value becomes null before the cast, so the reply is always a
               // one-element list. A value of another type fails the cast with ClassCastException.
               resume.resumeWith(ArrayUtils.singletonList((String) (value instanceof ResultFailure ? null : value)));
            }
            return unit;
         }
         case 5:
         case 7: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               resume.resumeWith(ErrorReporter.wrapError(error));
            } else {
               resume.resumeWith(ArrayUtils.singletonList(null));
            }
            return unit;
         }
         case 6: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               resume.resumeWith(ErrorReporter.wrapError(error));
            } else {
               Object value = result.value;
               resume.resumeWith(ArrayUtils.singletonList((String) (value instanceof ResultFailure ? null : value)));
            }
            return unit;
         }
         case 8: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               resume.resumeWith(ErrorEncoder.wrapError(error));
            } else {
               Object value = result.value;
               resume.resumeWith(ArrayUtils.singletonList((String) (value instanceof ResultFailure ? null : value)));
            }
            return unit;
         }
         case 9:
         case 11:
         case 12:
         case 13: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               resume.resumeWith(ErrorEncoder.wrapError(error));
            } else {
               resume.resumeWith(ArrayUtils.singletonList(null));
            }
            return unit;
         }
         case 10: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               resume.resumeWith(ErrorEncoder.wrapError(error));
            } else {
               Object value = result.value;
               // Kinds 10 and 15 expect a List and 14 a Boolean. Any kind not listed, including
               // negative ones, expects a byte array.
               resume.resumeWith(ArrayUtils.singletonList((List) (value instanceof ResultFailure ? null : value)));
            }
            return unit;
         }
         case 14: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               resume.resumeWith(ErrorFormatter.wrapError(error));
            } else {
               Object value = result.value;
               resume.resumeWith(ArrayUtils.singletonList((Boolean) (value instanceof ResultFailure ? null : value)));
            }
            return unit;
         }
         case 15: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               resume.resumeWith(Logger2.errorResult(error));
            } else {
               Object value = result.value;
               resume.resumeWith(ArrayUtils.singletonList((List) (value instanceof ResultFailure ? null : value)));
            }
            return unit;
         }
         // Every kind without its own case ends here and uses Logger2.errorResult for errors.
         default: {
            Throwable error = ResultUtils.exceptionOrNull(result.value);
            if (error != null) {
               resume.resumeWith(Logger2.errorResult(error));
            } else {
               Object value = result.value;
               resume.resumeWith(ArrayUtils.singletonList((byte[]) (value instanceof ResultFailure ? null : value)));
            }
            return unit;
         }
      }
   }
}
