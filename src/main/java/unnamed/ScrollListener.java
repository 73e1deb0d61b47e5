/*
 * Declares two scroll callbacks, one for reaching a limit and one reporting progress.
 */
package unnamed;

public interface ScrollListener {
    void onScrollLimit(int start, int end, int max, boolean atEnd);

    void onScrollProgress(int start, int end, int max, int progress);
}
