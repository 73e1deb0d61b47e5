// Stand-in for Flutter's ActivityPluginBinding; called members only.
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityPluginBinding {
}
