// Stand-in for the Flutter engine: it draws nothing and holds the Dart executor with its messenger.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public final class FlutterEngine {
    /**
     * Flutter keeps the executor private behind getDartExecutor(), and its engine constructors
     * take a Context and start the Dart VM; this engine does neither.
     */
    public final DartExecutor executor = new DartExecutor();
}
