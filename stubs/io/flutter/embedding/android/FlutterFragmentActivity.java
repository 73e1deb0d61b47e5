// Stand-in for Flutter's FlutterFragmentActivity: an AndroidX FragmentActivity that creates the
// engine when it is created (unless provideFlutterEngine gives one) and hands it to
// configureFlutterEngine.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterEngine engine = provideFlutterEngine(this);
        // Unlike Flutter's FlutterFragmentActivity, this one adds no FlutterFragment and sets no
        // view; the engine goes straight to configureFlutterEngine.
        configureFlutterEngine(engine != null ? engine : new FlutterEngine());
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }
}
