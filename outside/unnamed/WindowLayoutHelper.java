/*
 * Adds only constructors to BaseLayoutHelper, with or without insets data passed to the parent.
 */
package unnamed;

public class WindowLayoutHelper extends BaseLayoutHelper {
    public WindowLayoutHelper() {
    }

    public WindowLayoutHelper(WindowInsetsData insetsData) {
        super(insetsData);
    }
}
