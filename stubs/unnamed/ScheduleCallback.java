package unnamed;

/** Callback of a scheduled event (TaskRunner kind 1). */
public interface ScheduleCallback {
}
