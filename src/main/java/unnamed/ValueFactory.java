/*
 * Initializer handed to lazy holders: invoke fetches or builds the value that kind selects. Any
 * kind not listed falls back to the JSON serializers object, so an unknown kind never throws here.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The initializers of LogFileManager's lazies; kind picks the value.
 */
public final class ValueFactory implements Function0<Object> {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 19:
                // The engine that the activity created.
                return EngineRegistry.get();
            case 20:
                return AppContext.INSTANCE;
            case 21:
                return FileShareHelper.INSTANCE;
            case 22:
                // The store that a true last argument picks.
                return AppContext.appContext().getSharedPreferences("backup", Context.MODE_PRIVATE);
            case 23:
                // Each call asks the context again; the platform returns the same preferences
                // object for the same name.
                return AppContext.appContext().getSharedPreferences("local", Context.MODE_PRIVATE);
            case 24:
                return LegacyAccountStore.INSTANCE;
            default:
                return JsonSerializers.INSTANCE;
        }
    }
}
