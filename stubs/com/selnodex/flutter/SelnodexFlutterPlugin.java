// Stand-in for the paywall SDK's Flutter plugin; called members only.
package com.selnodex.flutter;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

public final class SelnodexFlutterPlugin {
    public static void b(MethodChannel.Result result, String value) {
    }

    public static Activity d(ActivityPluginBinding binding) {
        return null;
    }
}
