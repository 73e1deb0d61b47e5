/*
 * Immutable title and body, stored without checks, the same shape as RescueContent.
 */
package unnamed;

/**
 * The payload of a scheduled weekly report.
 */
public final class WeeklyReport {
    public final String title;
    public final String body;

    public WeeklyReport(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
