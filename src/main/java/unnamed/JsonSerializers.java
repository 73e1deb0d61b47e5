package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;

public final class JsonSerializers {
    public static final JsonSerializers INSTANCE = new JsonSerializers();
    public static final Json json;

    static {
        // A copy of the default Json that ignores unknown keys.
        json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
    }

    /**
     * Supported types are matched by exact class reference. This list must stay in step with
     * serialize's, or values can be written but not read back.
     */
    public static final Object deserialize(KClass classReference, String text) throws JsonTypeException {
        if (classReference.equals(Reflection.getOrCreateKotlinClass(AccountRecord.class))) {
            SerializersModule serializerRegistry = json.getSerializersModule();
            Object decode = json.decodeFromString(AccountRecord.Companion.serializer(), text);
            // A null decode result fails here with a NullPointerException.
            decode.getClass();
            return decode;
        } else if (classReference.equals(Reflection.getOrCreateKotlinClass(LocalConfig.class))) {
            SerializersModule serializerRegistry2 = json.getSerializersModule();
            Object decode2 = json.decodeFromString(LocalConfig.Companion.serializer(), text);
            decode2.getClass();
            return decode2;
        } else if (classReference.equals(Reflection.getOrCreateKotlinClass(SyncState.class))) {
            SerializersModule serializerRegistry3 = json.getSerializersModule();
            Object decode3 = json.decodeFromString(SyncState.Companion.serializer(), text);
            decode3.getClass();
            return decode3;
        } else if (classReference.equals(Reflection.getOrCreateKotlinClass(DeviceDescriptor.class))) {
            SerializersModule serializerRegistry4 = json.getSerializersModule();
            Object decode4 = json.decodeFromString(DeviceDescriptor.Companion.serializer(), text);
            decode4.getClass();
            return decode4;
        } else if (classReference.equals(Reflection.getOrCreateKotlinClass(FeatureList.class))) {
            SerializersModule serializerRegistry5 = json.getSerializersModule();
            Object decode5 = json.decodeFromString(FeatureList.Companion.serializer(), text);
            decode5.getClass();
            return decode5;
        } else if (classReference.equals(Reflection.getOrCreateKotlinClass(UsageSnapshot.class))) {
            SerializersModule serializerRegistry6 = json.getSerializersModule();
            Object decode6 = json.decodeFromString(UsageSnapshot.Companion.serializer(), text);
            decode6.getClass();
            return decode6;
        } else if (classReference.equals(Reflection.getOrCreateKotlinClass(NodeCatalog.class))) {
            SerializersModule serializerRegistry7 = json.getSerializersModule();
            Object decode7 = json.decodeFromString(NodeCatalog.Companion.serializer(), text);
            decode7.getClass();
            return decode7;
        } else {
            if (classReference.equals(Reflection.getOrCreateKotlinClass(KeyValueBlob.class))) {
                SerializersModule serializerRegistry8 = json.getSerializersModule();
                Object decode8 = json.decodeFromString(KeyValueBlob.Companion.serializer(), text);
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
        if (obj instanceof AccountRecord) {
            SerializersModule serializerRegistry = json.getSerializersModule();
            return json.encodeToString(AccountRecord.Companion.serializer(), (AccountRecord) obj);
        } else if (obj instanceof LocalConfig) {
            SerializersModule serializerRegistry2 = json.getSerializersModule();
            return json.encodeToString(LocalConfig.Companion.serializer(), (LocalConfig) obj);
        } else if (obj instanceof SyncState) {
            SerializersModule serializerRegistry3 = json.getSerializersModule();
            return json.encodeToString(SyncState.Companion.serializer(), (SyncState) obj);
        } else if (obj instanceof DeviceDescriptor) {
            SerializersModule serializerRegistry4 = json.getSerializersModule();
            return json.encodeToString(DeviceDescriptor.Companion.serializer(), (DeviceDescriptor) obj);
        } else if (obj instanceof FeatureList) {
            SerializersModule serializerRegistry5 = json.getSerializersModule();
            return json.encodeToString(FeatureList.Companion.serializer(), (FeatureList) obj);
        } else if (obj instanceof UsageSnapshot) {
            SerializersModule serializerRegistry6 = json.getSerializersModule();
            return json.encodeToString(UsageSnapshot.Companion.serializer(), (UsageSnapshot) obj);
        } else if (obj instanceof NodeCatalog) {
            SerializersModule serializerRegistry7 = json.getSerializersModule();
            return json.encodeToString(NodeCatalog.Companion.serializer(), (NodeCatalog) obj);
        } else {
            if (obj instanceof KeyValueBlob) {
                SerializersModule serializerRegistry8 = json.getSerializersModule();
                return json.encodeToString(KeyValueBlob.Companion.serializer(), (KeyValueBlob) obj);
            }
            // A null obj matches no branch and fails here with NullPointerException, not
            // JsonTypeException.
            throw new JsonTypeException("Unsupported type for json serialization: " + obj.getClass());
        }
    }
}
