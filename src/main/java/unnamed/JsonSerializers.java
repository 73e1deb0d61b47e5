/*
 * Converts between JSON text and eight fixed record types through one shared Json that ignores
 * unknown keys. deserialize picks the serializer by exact KClass equality, while serialize picks
 * it by instanceof on the value, so the two treat subclasses differently. Unsupported types end in
 * JsonTypeException. Errors raised while decoding or encoding are not caught here and propagate
 * unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;

public final class JsonSerializers {
    public static final JsonSerializers INSTANCE = new JsonSerializers();
    /**
     * Built once in the static initializer below and used by every call to both methods.
     */
    public static final Json json;

    static {
        // A copy of the default Json that ignores unknown keys.
        json = JsonKt.Json(Json.Default, builder -> {
            // Extra JSON properties are skipped instead of failing the decode, so a payload with
            // an added field still decodes. All other settings are those of Json.Default.
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
    }

    /**
     * Compares classReference for equality with each supported class in turn, so the KClass of a
     * subclass is not accepted. The first equal class picks its generated serializer. Malformed or
     * mismatching text fails inside decodeFromString with that library's own exception, not
     * JsonTypeException.
     */
    public static final Object deserialize(KClass classReference, String text) throws JsonTypeException {
        if (classReference.equals(Reflection.getOrCreateKotlinClass(AccountRecord.class))) {
            SerializersModule serializersModule = json.getSerializersModule();
            Object decoded = json.decodeFromString(AccountRecord.Companion.serializer(), text);
            // getClass acts as a non-null check on the decoded value before it is returned as
            // Object.
            decoded.getClass();
            return decoded;
        } else if (classReference.equals(Reflection.getOrCreateKotlinClass(LocalConfig.class))) {
            SerializersModule serializersModule = json.getSerializersModule();
            Object decoded = json.decodeFromString(LocalConfig.Companion.serializer(), text);
            decoded.getClass();
            return decoded;
        } else if (classReference.equals(Reflection.getOrCreateKotlinClass(SyncState.class))) {
            SerializersModule serializersModule = json.getSerializersModule();
            Object decoded = json.decodeFromString(SyncState.Companion.serializer(), text);
            decoded.getClass();
            return decoded;
        } else if (classReference.equals(Reflection.getOrCreateKotlinClass(DeviceDescriptor.class))) {
            SerializersModule serializersModule = json.getSerializersModule();
            Object decoded = json.decodeFromString(DeviceDescriptor.Companion.serializer(), text);
            decoded.getClass();
            return decoded;
        } else if (classReference.equals(Reflection.getOrCreateKotlinClass(FeatureList.class))) {
            SerializersModule serializersModule = json.getSerializersModule();
            Object decoded = json.decodeFromString(FeatureList.Companion.serializer(), text);
            decoded.getClass();
            return decoded;
        } else if (classReference.equals(Reflection.getOrCreateKotlinClass(UsageSnapshot.class))) {
            SerializersModule serializersModule = json.getSerializersModule();
            Object decoded = json.decodeFromString(UsageSnapshot.Companion.serializer(), text);
            decoded.getClass();
            return decoded;
        } else if (classReference.equals(Reflection.getOrCreateKotlinClass(NodeCatalog.class))) {
            SerializersModule serializersModule = json.getSerializersModule();
            Object decoded = json.decodeFromString(NodeCatalog.Companion.serializer(), text);
            decoded.getClass();
            return decoded;
        } else {
            // KeyValueBlob is the last supported type; anything else reaches the exception below.
            if (classReference.equals(Reflection.getOrCreateKotlinClass(KeyValueBlob.class))) {
                SerializersModule serializersModule = json.getSerializersModule();
                Object decoded = json.decodeFromString(KeyValueBlob.Companion.serializer(), text);
                decoded.getClass();
                return decoded;
            }
            // For example, the KClass for String gives "Unsupported type for json deserialization:
            // " followed by that KClass's toString.
            throw new JsonTypeException("Unsupported type for json deserialization: " + classReference);
        }
    }

    /**
     * Tests the value with instanceof in a fixed order, so a value matching more than one branch
     * uses the first. A subclass of a supported type is written with the base type's serializer.
     */
    public static final String serialize(Object value) throws JsonTypeException {
        if (value instanceof AccountRecord) {
            SerializersModule serializersModule = json.getSerializersModule();
            return json.encodeToString(AccountRecord.Companion.serializer(), (AccountRecord) value);
        } else if (value instanceof LocalConfig) {
            SerializersModule serializersModule = json.getSerializersModule();
            return json.encodeToString(LocalConfig.Companion.serializer(), (LocalConfig) value);
        } else if (value instanceof SyncState) {
            SerializersModule serializersModule = json.getSerializersModule();
            return json.encodeToString(SyncState.Companion.serializer(), (SyncState) value);
        } else if (value instanceof DeviceDescriptor) {
            SerializersModule serializersModule = json.getSerializersModule();
            return json.encodeToString(DeviceDescriptor.Companion.serializer(), (DeviceDescriptor) value);
        } else if (value instanceof FeatureList) {
            SerializersModule serializersModule = json.getSerializersModule();
            return json.encodeToString(FeatureList.Companion.serializer(), (FeatureList) value);
        } else if (value instanceof UsageSnapshot) {
            SerializersModule serializersModule = json.getSerializersModule();
            return json.encodeToString(UsageSnapshot.Companion.serializer(), (UsageSnapshot) value);
        } else if (value instanceof NodeCatalog) {
            SerializersModule serializersModule = json.getSerializersModule();
            return json.encodeToString(NodeCatalog.Companion.serializer(), (NodeCatalog) value);
        } else {
            if (value instanceof KeyValueBlob) {
                SerializersModule serializersModule = json.getSerializersModule();
                return json.encodeToString(KeyValueBlob.Companion.serializer(), (KeyValueBlob) value);
            }
            // A null value matches no branch and fails here with NullPointerException, not
            // JsonTypeException.
            throw new JsonTypeException("Unsupported type for json serialization: " + value.getClass());
        }
    }
}
