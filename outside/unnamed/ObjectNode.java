/*
 * Holds a mutable content reference and reports the shared NoOpValue instance as its key.
 */
package unnamed;

public final class ObjectNode extends ModifierNodeBase implements ContentAware {
    public Content content;

    @Override // unnamed.ContentAware
    public final Object key() {
        return NoOpValue.INSTANCE;
    }
}
