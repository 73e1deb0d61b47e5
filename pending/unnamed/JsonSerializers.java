package unnamed;

import java.util.Objects;

public final class JsonSerializers {
    public static final JsonSerializers INSTANCE = new JsonSerializers();
    public static final ConfiguredJson json;

    static {
        // Built once at class load, so any failure here makes the class unusable.
        JsonFormat jsonFormat = JsonFormat.DEFAULT_INSTANCE;
        jsonFormat.getClass();
        JsonSettings jsonSettings = jsonFormat.config;
        boolean encodeDefaults = jsonSettings.encodeDefaults;
        String indent = jsonSettings.prettyPrintIndent;
        String discriminator = jsonSettings.classDiscriminator;
        DiscriminatorMode mode = jsonSettings.discriminatorMode;
        boolean arrayPolymorphism = jsonSettings.useArrayPolymorphism;
        SerializerRegistry serializerRegistry = jsonFormat.module;
        boolean structuredKeys = jsonSettings.allowStructuredMapKeys;
        int limit = jsonSettings.limit;
        // Only the four-space indent is accepted. The copy sets the first flag to true and keeps
        // every other default setting.
        if (indent.equals("    ")) {
            json = new ConfiguredJson(new JsonSettings(true, encodeDefaults, indent, discriminator, arrayPolymorphism, mode, structuredKeys, limit), Objects.requireNonNull(serializerRegistry));
        } else {
            // illegalArgument is expected to throw; throw null still guarantees the block ends
            // with an exception.
            Failures.illegalArgument("Indent should not be specified when default printing mode is used");
            throw null;
        }
    }

    /**
     * Supported types are matched by exact class reference. This list must stay in step with
     * serialize's, or values can be written but not read back.
     */
    public static final Object deserialize(ClassReference classReference, String text) throws JsonTypeException {
        if (classReference.equals(ClassReferences.of(CachedRecord.class))) {
            SerializerRegistry serializerRegistry = json.module;
            Object decode = json.decode(CachedRecord.Companion.serializer(), text);
            // A null decode result fails here with a NullPointerException.
            decode.getClass();
            return decode;
        } else if (classReference.equals(ClassReferences.of(LocalConfig.class))) {
            SerializerRegistry serializerRegistry2 = json.module;
            Object decode2 = json.decode(LocalConfig.Companion.serializer(), text);
            decode2.getClass();
            return decode2;
        } else if (classReference.equals(ClassReferences.of(SyncState.class))) {
            SerializerRegistry serializerRegistry3 = json.module;
            Object decode3 = json.decode(SyncState.Companion.serializer(), text);
            decode3.getClass();
            return decode3;
        } else if (classReference.equals(ClassReferences.of(DeviceDescriptor.class))) {
            SerializerRegistry serializerRegistry4 = json.module;
            Object decode4 = json.decode(DeviceDescriptor.Companion.serializer(), text);
            decode4.getClass();
            return decode4;
        } else if (classReference.equals(ClassReferences.of(FeatureList.class))) {
            SerializerRegistry serializerRegistry5 = json.module;
            Object decode5 = json.decode(FeatureList.Companion.serializer(), text);
            decode5.getClass();
            return decode5;
        } else if (classReference.equals(ClassReferences.of(UsageSnapshot.class))) {
            SerializerRegistry serializerRegistry6 = json.module;
            Object decode6 = json.decode(UsageSnapshot.Companion.serializer(), text);
            decode6.getClass();
            return decode6;
        } else if (classReference.equals(ClassReferences.of(NodeCatalog.class))) {
            SerializerRegistry serializerRegistry7 = json.module;
            Object decode7 = json.decode(NodeCatalog.Companion.serializer(), text);
            decode7.getClass();
            return decode7;
        } else {
            if (classReference.equals(ClassReferences.of(KeyValueBlob.class))) {
                SerializerRegistry serializerRegistry8 = json.module;
                Object decode8 = json.decode(KeyValueBlob.Companion.serializer(), text);
                decode8.getClass();
                return decode8;
            }
            // Any type not listed is rejected rather than decoded generically.
            throw new JsonTypeException("Unsupported type for json deserialization: " + classReference);
        }
    }

    /**
     * This uses instanceof, so a subtype of a listed class is encoded with the first matching
     * parent's serializer. Branch order matters if listed types are related.
     */
    public static final String serialize(Object obj) throws JsonTypeException {
        if (obj instanceof CachedRecord) {
            SerializerRegistry serializerRegistry = json.module;
            return json.encode(CachedRecord.Companion.serializer(), obj);
        } else if (obj instanceof LocalConfig) {
            SerializerRegistry serializerRegistry2 = json.module;
            return json.encode(LocalConfig.Companion.serializer(), obj);
        } else if (obj instanceof SyncState) {
            SerializerRegistry serializerRegistry3 = json.module;
            return json.encode(SyncState.Companion.serializer(), obj);
        } else if (obj instanceof DeviceDescriptor) {
            SerializerRegistry serializerRegistry4 = json.module;
            return json.encode(DeviceDescriptor.Companion.serializer(), obj);
        } else if (obj instanceof FeatureList) {
            SerializerRegistry serializerRegistry5 = json.module;
            return json.encode(FeatureList.Companion.serializer(), obj);
        } else if (obj instanceof UsageSnapshot) {
            SerializerRegistry serializerRegistry6 = json.module;
            return json.encode(UsageSnapshot.Companion.serializer(), obj);
        } else if (obj instanceof NodeCatalog) {
            SerializerRegistry serializerRegistry7 = json.module;
            return json.encode(NodeCatalog.Companion.serializer(), obj);
        } else {
            if (obj instanceof KeyValueBlob) {
                SerializerRegistry serializerRegistry8 = json.module;
                return json.encode(KeyValueBlob.Companion.serializer(), obj);
            }
            // A null obj matches no branch and fails here with NullPointerException, not
            // JsonTypeException.
            throw new JsonTypeException("Unsupported type for json serialization: " + obj.getClass());
        }
    }
}
