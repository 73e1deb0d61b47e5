/*
 * A single-method interface for anything that can be cancelled.
 */
package unnamed;

public interface Consumer {
    void cancel();
}
