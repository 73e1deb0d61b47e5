package unnamed;

/** A media period (TaskRunner kind 6). */
public class PeriodInfo {
}
