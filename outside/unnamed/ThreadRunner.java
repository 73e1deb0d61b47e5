/*
 * Singleton runner whose static setup wraps INSTANCE in a RunnerThreadHost stored as dispatcher.
 * The same setup builds a placeholder entry labelled "Empty Thread" with -1 for both long fields
 * and counts the instance in RunnerStats. close forwards to NoOpRunner.INSTANCE.
 */
package unnamed;

public final class ThreadRunner implements AutoCloseable {
    public static final ThreadRunner INSTANCE = new ThreadRunner();
    public static ThreadHost dispatcher;
    public static final TimedStringEntry emptyThreadState;
    public volatile boolean isClosed;
    public final Object lock;

    static {
        // INSTANCE's field initializer runs before this block, so the host receives a non-null
        // runner.
        RunnerThreadHost host = (RunnerThreadHost) (dispatcher = new RunnerThreadHost(INSTANCE));
        emptyThreadState = new TimedStringEntry(-1L, -1L, "Empty Thread", host);
        RunnerStats.instances.incrementAndGet();
    }

    public ThreadRunner() {
        NoOpRunner runner = NoOpRunner.INSTANCE;
        this.lock = new Object();
    }

    @Override
    public final void close() {
        NoOpRunner.INSTANCE.close();
    }
}
