/*
 * Concrete BaseMessageWriter that only passes its WriterConfig to the superclass.
 */
package unnamed;

public final class TypedAdapter extends BaseMessageWriter {

    public TypedAdapter(WriterConfig config) {
        super(config);
    }

}
