/*
 * Sets the output on the wrapped message, calling copyOnWrite before ProtoWriter.setOutput changes
 * the instance.
 */
package unnamed;

public final class MessageWriter extends BaseMessageWriter {
   public MessageWriter(WriterConfig config) {
      super(config);
   }

   public final void writeTo(ProtoOutput output) {
      this.copyOnWrite();
      ProtoWriter.setOutput((ProtoWriter)this.instance, output);
   }
}
