/*
 * Holds one shared FieldCodec built from string and message field types and a fresh registry.
 */
package unnamed;

public abstract class CodecConstants {
   public static final FieldCodec FIELD_CODEC = new FieldCodec(FieldTypes.STRING, FieldTypes.MESSAGE, FieldRegistry.create());
}
