/*
 * Base for a JSON codec built from settings and a serializer registry. decode parses a whole
 * string through a stream decoder and rejects any input left after the value. encode writes into a
 * char buffer whose array comes from a shared pool when the pool has one. Each instance also owns
 * its own SchemaCache.
 */
package unnamed;

public abstract class JsonFormat {
    public static final DefaultJson DEFAULT_INSTANCE = new DefaultJson(new JsonSettings(false, true, "    ", "type", true, DiscriminatorMode.POLYMORPHIC, true, 400), ModuleDefaults.EMPTY);
    public final JsonSettings config;
    public final SerializerRegistry module;
    public final SchemaCache cache;

    public JsonFormat(JsonSettings jsonSettings, SerializerRegistry serializerRegistry) {
        this.config = jsonSettings;
        this.module = serializerRegistry;
        this.cache = new SchemaCache(20);
    }

    public final Object decode(ValueSerializer serializer, String str) {
        // getClass acts as a null check here: a null serializer or string throws
        // NullPointerException before any parsing.
        serializer.getClass();
        str.getClass();
        Listener listener = new Listener(str, this.config);
        Object value = new JsonStreamDecoder(this, StructureMode.OBJ, listener, serializer.descriptor()).decodeValue(serializer);
        // 10 is the end-of-input token
        if (listener.consumeNextToken() == 10) {
            return value;
        }
        // The error message quotes the source character just before currentPosition.
        Listener.fail(listener, "Expected EOF after parsing, but had " + ((String) listener.source).charAt(listener.currentPosition - 1) + " instead", 0, 6);
        throw null;
    }

    public final String encode(ValueSerializer serializer, Object obj) {
        serializer.getClass();
        CharOutputBuffer buffer = new CharOutputBuffer(9);
        // Reuse a pooled char array when one is available
        CharBufferPool pool = CharBufferPool.shared;
        char[] pooled;
        // The pool is shared, so taking an array and lowering totalSize by its length happen
        // together under the pool's lock.
        synchronized (pool) {
            ObjectDeque arrays = pool.arrays;
            boolean empty = arrays.isEmpty();
            pooled = null;
            char[] candidate = (char[]) (empty ? null : arrays.removeLast());
            if (candidate != null) {
                pool.totalSize -= candidate.length;
                pooled = candidate;
            }
        }
        // When the pool is empty, a fresh 128-char array is used.
        buffer.chars = pooled == null ? new char[128] : pooled;
        try {
            StructureMode mode = StructureMode.OBJ;
            JsonStreamEncoder[] encoders = new JsonStreamEncoder[StructureMode.entries.size()];
            JsonComposer composer = new JsonComposer(0);
            composer.output = buffer;
            composer.atStart = true;
            JsonStreamEncoder encoder = new JsonStreamEncoder(composer, this, mode, encoders);
            encoder.encodeValue(serializer, obj);
            return buffer.toString();
        } finally {
            // release runs whether encoding returns or throws.
            buffer.release();
        }
    }
}
