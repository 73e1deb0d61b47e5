/*
 * Runs as a resumable state machine. Label 0 is the first entry, which asks for the mutex, and
 * label 1 is the resumption after a suspended lock was granted. Both paths fall through to the
 * same write, so the file work runs once and always while the mutex is held. The outcome, Unit or
 * a ResultFailure, goes to the callback only after the mutex is released.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A suspend block over a string and a reply callback; kind picks the body. Kind 4 is
 * CoreOps.doSaveBatch: under LogFileManager.mutex it appends the text to the log file, keeps
 * logFileSize and trims the file, then replies.
 */
public final class KeyedReplyTask extends SuspendLambdaBase implements Function2 {
    public final String text;
    public final ResultCallback2 callback;
    public final int kind;
    public int label;

    public KeyedReplyTask(String text, ResultCallback2 callback, Continuation continuation, int kind) {
        super(2, continuation);
        this.text = text;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Copies the captured text, callback and kind into a fresh instance, so each invocation
        // has its own label starting at 0.
        return new KeyedReplyTask(this.text, this.callback, completion, this.kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((KeyedReplyTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultUtils2.throwOnFailure(result);
                this.label = 1;
                // Setting label to 1 before locking means a suspended lock resumes into case 1 and
                // does not ask for the lock again.
                if (LogFileManager.mutex.lock(null, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultUtils2.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Object outcome = Unit.INSTANCE;
        try {
            // Without a file picked by doUseFilename the reply is the uninitialized error.
            File file = LogFileManager.logFile;
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logFile");
            }
            // Size is counted in UTF-8 bytes, not characters: "héllo" is five characters but adds
            // 6 to logFileSize.
            byte[] bytes = this.text.getBytes(StandardCharsets.UTF_8);
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                out.write(bytes);
            }
            LogFileManager.logFileSize += bytes.length;
            LogFileManager.trimLogFile();
        } catch (Throwable e) {
            outcome = new ResultFailure(e);
        } finally {
            // Runs whether the write succeeded or threw, so a failed append never leaves the mutex
            // locked for the next task.
            LogFileManager.mutex.unlock(null);
        }
        this.callback.invoke(new ResultUtils(outcome));
        return Unit.INSTANCE;
    }
}
