/*
 * Null until MainActivity stores its engine; while it is null, provideFlutterEngine gives null and
 * Flutter creates the engine itself.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Holds the engine that the activity created; channel set-ups read its messenger from here.
 */
public final class EngineRegistry {
    private static volatile FlutterEngine engine;

    public static FlutterEngine get() {
        return engine;
    }

    public static void set(FlutterEngine flutterEngine) {
        engine = flutterEngine;
    }
}
