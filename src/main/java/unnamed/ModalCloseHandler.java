/*
 * Delegates the whole close to the remove method of the shared SheetController.
 */
package unnamed;

/**
 * Runs last when the modal API dismisses: closes a sheet that is still shown.
 */
public final class ModalCloseHandler {
    public static void handle(ModalCloseHandler handler) {
        SheetController.INSTANCE.remove();
    }
}
