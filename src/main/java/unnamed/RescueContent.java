/*
 * Immutable title and body, stored without checks, null included.
 */
package unnamed;

/**
 * The payload of a scheduled account-rescue notification.
 */
public final class RescueContent {
    public final String title;
    public final String body;

    public RescueContent(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
