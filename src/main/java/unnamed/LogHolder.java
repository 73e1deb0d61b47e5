/*
 * Holds one string tag, set by the constructor and fixed afterwards.
 */
package unnamed;

/**
 * A log tag.
 */
public final class LogHolder {
    public final String tag;

    public LogHolder(String tag) {
        this.tag = tag;
    }
}
