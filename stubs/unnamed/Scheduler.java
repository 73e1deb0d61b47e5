package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/** Event scheduler of TaskRunner kind 1; only the named members, no behaviour. */
public class Scheduler {
    public static final Logger logger = Logger.getLogger(Scheduler.class.getName());
    public final Map<String, Backend> backends = new HashMap<>();
    public Executor executor;
}
