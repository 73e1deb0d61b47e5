/*
 * Reads and writes whole records as JSON strings, with JsonSerializers doing the conversion and a
 * private SharedPreferences file named "legacy" doing the storage. A record written from an object
 * of class X is read back by passing X's KClass, since both sides key on the simple name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The store the earlier app version kept its records in: one JSON value per type, keyed by the
 * type's simple name, in its own SharedPreferences.
 */
public final class LegacyAccountStore {
    public static final LegacyAccountStore INSTANCE = new LegacyAccountStore();

    private static SharedPreferences preferences() {
        return AppContext.appContext().getSharedPreferences("legacy", Context.MODE_PRIVATE);
    }

    // The stored record of the type, or null when there is none.
    public static Object read(KClass type) throws JsonTypeException {
        // The key leaves out the package, so a type named LocalConfig is stored under
        // "LocalConfig" whatever package it is in.
        String json = preferences().getString(JvmClassMappingKt.getJavaClass(type).getSimpleName(), null);
        return json == null ? null : JsonSerializers.deserialize(type, json);
    }

    public static void write(Object record) throws JsonTypeException {
        // commit writes to disk synchronously on the calling thread before returning.
        preferences().edit().putString(record.getClass().getSimpleName(), JsonSerializers.serialize(record)).commit();
    }
}
