/*
 * Backs a Flutter message-channel API for a size-capped log file and preference storage. The
 * static initializer creates lazy values, one coroutine scope, a mutex and a one-at-a-time IO
 * dispatcher. It then forces the first lazy value, takes the messenger from EngineRegistry and
 * registers a handler for each CoreOps channel name. readLogTail returns the last bytes of the log
 * starting at a whole line, and trimLogFile drops the oldest lines once the tracked size passes
 * the cap. Both read the shared logFile, which must be assigned before they touch it.
 */
package unnamed;

import android.content.SharedPreferences;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class LogFileManager implements CoreOps {
    public static String fileName;
    public static File logFile;
    /**
     * Tracked size that trimLogFile compares against maxLogBytes and updates after a trim. It is
     * not re-read from disk before the check.
     */
    public static volatile long logFileSize;
    public static final LazyValue appContextLazy;
    public static final LazyValue fileShareLazy;
    /**
     * 5242880 bytes is 5 MiB.
     */
    public static final long maxLogBytes;
    public static final CoroutineScope logScope;
    public static final Mutex mutex;
    public static final CoroutineDispatcher sink;
    public static final LazyValue backupPrefsLazy;
    public static final LazyValue localPrefsLazy;
    public static final LogHolder legacyLabel;
    public static final LazyValue legacyStoreLazy;
    public static final LazyValue serializersLazy;

    public LogFileManager() {
    }

    static {
        LogFileManager logFileManager = new LogFileManager();
        LazyValue engineLazy = new LazyValue(new ValueFactory(19));
        appContextLazy = new LazyValue(new ValueFactory(20));
        fileShareLazy = new LazyValue(new ValueFactory(21));
        maxLogBytes = 5242880L;
        logScope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        mutex = MutexKt.Mutex(false);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // limitedParallelism(1) gives an IO dispatcher that runs at most one task at a time.
        sink = Dispatchers.getIO().limitedParallelism(1, null);
        backupPrefsLazy = new LazyValue(new ValueFactory(22));
        localPrefsLazy = new LazyValue(new ValueFactory(23));
        engineLazy.getValue();
        BinaryMessenger messenger = EngineRegistry.get().executor.messenger;
        // Each CoreOps channel name gets a handler built around logFileManager with its own code.
        // doUseFilename alone uses MultiHandler.
        new BasicMessageChannel(messenger, "dev.flutter.pigeon.common.CoreOps.doSave", CoreOpsSetup.codec()).setMessageHandler(new TaskDispatcher(logFileManager, 1));
        new BasicMessageChannel(messenger, "dev.flutter.pigeon.common.CoreOps.doLoad", CoreOpsSetup.codec()).setMessageHandler(new TaskDispatcher(logFileManager, 2));
        new BasicMessageChannel(messenger, "dev.flutter.pigeon.common.CoreOps.doDelete", CoreOpsSetup.codec()).setMessageHandler(new TaskDispatcher(logFileManager, 3));
        new BasicMessageChannel(messenger, "dev.flutter.pigeon.common.CoreOps.doUseFilename", CoreOpsSetup.codec()).setMessageHandler(new MultiHandler(7, logFileManager));
        new BasicMessageChannel(messenger, "dev.flutter.pigeon.common.CoreOps.doSaveBatch", CoreOpsSetup.codec()).setMessageHandler(new TaskDispatcher(logFileManager, 4));
        new BasicMessageChannel(messenger, "dev.flutter.pigeon.common.CoreOps.doShareFile", CoreOpsSetup.codec()).setMessageHandler(new TaskDispatcher(logFileManager, 5));
        new BasicMessageChannel(messenger, "dev.flutter.pigeon.common.CoreOps.doReadLogTail", CoreOpsSetup.codec()).setMessageHandler(new TaskDispatcher(logFileManager, 6));
        legacyLabel = new LogHolder("Legacy");
        legacyStoreLazy = new LazyValue(new ValueFactory(24));
        serializersLazy = new LazyValue(new ValueFactory(25));
    }

    public static String readLogTail(long tailBytes) {
        try {
            File file = logFile;
            // A missing or unset file yields an empty string rather than an error.
            if (file != null && file.exists()) {
                File current = logFile;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("logFile");
                    throw null;
                }
                RandomAccessFile randomAccessFile = new RandomAccessFile(current, "r");
                String tail;
                try {
                    long length = randomAccessFile.length();
                    // Example: length 1000 and tailBytes 300 give start 700 and a 300-byte buffer,
                    // while tailBytes 2000 gives start 0 and the whole file.
                    long start = Math.max(0L, length - tailBytes);
                    int size = (int) (length - start);
                    byte[] buffer = new byte[size];
                    randomAccessFile.seek(start);
                    randomAccessFile.readFully(buffer);
                    int offset = 0;
                    // when reading starts mid-file, skip the partial first line
                    if (start != 0L) {
                        int newline = -1;
                        for (int index = 0; index < size; index++) {
                            if (buffer[index] == 10) {
                                newline = index;
                                break;
                            }
                        }
                        // If the first newline is at index 20, offset is 21 and 279 bytes are
                        // decoded. With no newline, newline stays -1 and offset 0 keeps the whole
                        // buffer.
                        offset = newline + 1;
                    }
                    tail = new String(buffer, offset, size - offset, StandardCharsets.UTF_8);
                } catch (Throwable e) {
                    // closeFinally closes the file while keeping the original error. The error is
                    // then rethrown, and the outer catch turns it into an unchecked throw.
                    CloseableKt.closeFinally(randomAccessFile, e);
                    throw e;
                }
                randomAccessFile.close();
                return tail;
            }
            return "";
        } catch (Throwable t) {
            // This lets checked exceptions such as IOException leave the method without a throws
            // clause.
            throw sneakyThrow(t);
        }
    }

    public static void putStringSync(SharedPreferences sharedPreferences, String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously and returns false on failure, which becomes a
        // StorageException.
        if (!editor.commit()) {
            throw sneakyThrow(new StorageException("Could not save " + key + " to SharedPreferences"));
        }
    }

    public static void trimLogFile() {
        long size = logFileSize;
        long limit = maxLogBytes;
        // Tracked sizes at or below 5242880 bytes leave the file untouched.
        if (size <= limit) {
            return;
        }
        RandomAccessFile randomAccessFile;
        long targetSize;
        try {
            File file = logFile;
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logFile");
                throw null;
            }
            randomAccessFile = new RandomAccessFile(file, "rw");
            // Trims toward 80% of the cap: 5242880 times 0.8 is 4194304 bytes.
            targetSize = (long) (limit * 0.8);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            // Example: a tracked size of 6000000 drops up to 1805696 leading bytes.
            long bytesToDrop = logFileSize - targetSize;
            byte[] buffer = new byte[4096];
            randomAccessFile.seek(0L);
            long scanned = 0L;
            long cutOffset = 0L;
            // find the last line break within the part to drop
            while (scanned < bytesToDrop) {
                long position = randomAccessFile.getFilePointer();
                int read = randomAccessFile.read(buffer);
                if (read == -1) {
                    break;
                }
                // scanned stops at bytesToDrop even in the middle of a buffer, so cutOffset ends
                // as the byte after the last newline inside the dropped region and only whole
                // lines are removed.
                for (int i = 0; i < read && scanned < bytesToDrop; i++) {
                    scanned += 1L;
                    if (buffer[i] == 10) {
                        cutOffset = i + position + 1L;
                    }
                }
            }
            // With no newline in the region, cutOffset stays 0 and nothing is removed, so the file
            // can stay above the cap.
            if (cutOffset > 0L) {
                // The kept tail is read fully into memory and rewritten from the start. The
                // tracked size is then taken from the new length.
                byte[] remaining = new byte[(int) (randomAccessFile.length() - cutOffset)];
                randomAccessFile.seek(cutOffset);
                randomAccessFile.readFully(remaining);
                randomAccessFile.setLength(0L);
                randomAccessFile.seek(0L);
                randomAccessFile.write(remaining);
                logFileSize = randomAccessFile.length();
            }
        } catch (Throwable e) {
            // An IOException from the trim or from closing is printed and swallowed, while other
            // throwables propagate.
            try {
                CloseableKt.closeFinally(randomAccessFile, e);
                throw e;
            } catch (IOException ioException) {
                ioException.printStackTrace();
                return;
            }
        }
        try {
            randomAccessFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The unchecked cast to an erased type variable lets any throwable escape without a throws
     * clause. The RuntimeException return type only lets callers write throw sneakyThrow(...); the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
