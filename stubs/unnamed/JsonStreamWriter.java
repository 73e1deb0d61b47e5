package unnamed;

import java.io.Writer;

/**
 * A Firebase type that only a MultiHandler branch names (no job reaches it): the called members
 * only.
 */
public final class JsonStreamWriter {
    public Writer writer;

    public JsonStreamWriter(Writer writer, Object tagMap, Object typeNames, Object formatter, boolean flag) {
    }

    public void write(Object value) {
    }

    public void finish() {
    }
}
