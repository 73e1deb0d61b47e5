package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Loader state guarded by its lock (TaskRunner kind 4). */
public class ResultState {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;
}
