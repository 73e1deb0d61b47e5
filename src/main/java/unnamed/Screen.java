/*
 * Five screens; declaration order fixes their ordinals, from Home at 0 to Web at 4.
 */
package unnamed;

public enum Screen {
    Home,
    Activity,
    Advanced,
    Settings,
    Web;

    Screen() {
    }
}
