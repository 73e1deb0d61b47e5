package unnamed;

/** Dispatch step of a scheduled event (TaskRunner kind 1); no behaviour. */
public final class Dispatch implements Runnable {
    public Dispatch(Scheduler scheduler, TransportEvent event, EventPayload payload, int kind) {
    }

    @Override
    public void run() {
    }
}
