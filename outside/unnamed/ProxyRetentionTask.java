/*
 * Runs one of two jobs on a FirebaseMessaging instance, chosen by variant. Variant 0 makes two
 * checks on the instance and, if both pass, calls g(0L) while holding its monitor unless k is set.
 * Any other variant syncs the proxy_retention setting: on API 29 and later it sends a request only
 * when the stored preference is missing or differs from the current value, and then it calls e()
 * if f() returns true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class ProxyRetentionTask implements Runnable {
   public final int variant;
   public final FirebaseMessaging messaging;

   public ProxyRetentionTask(FirebaseMessaging messaging, int variant) {
      this.variant = variant;
      this.messaging = messaging;
   }

   @Override
   public final void run() {
      int variant = this.variant;
      FirebaseMessaging messaging = this.messaging;
      switch (variant) {
         case 0:
            if (messaging.f.d() && messaging.h(messaging.d())) {
               synchronized (messaging) {
                  if (!messaging.k) {
                     messaging.g(0L);
                  }
               }
            }
            return;
         default:
            Context context = messaging.b;
            CompatHelpers.prepareContext(context);
            MessagingComponent component = messaging.c;
            boolean enabled = messaging.f();
            if (Build.VERSION.SDK_INT >= 29) {
               SharedPreferences preferences = ListUtils.getPreferences(context);
               // Skips the request when the stored value already equals enabled, for example both
               // true; a missing key always leads to a request.
               if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != enabled) {
                  ServiceClient client = (ServiceClient) component.client;
                  PendingTask task;
                  // only newer service versions accept the request
                  if (client.availability.getApkVersion() >= 241100000) {
                     Bundle bundle = new Bundle();
                     bundle.putBoolean("proxy_retention", enabled);
                     TaskRegistry registry = TaskRegistry.getInstance(client.context);
                     int requestId;
                     synchronized (registry) {
                        // Reading and incrementing the counter under the registry's monitor gives
                        // each request its own id across threads.
                        requestId = registry.nextId++;
                     }

                     task = registry.submit(new ProxyRequest(requestId, 4, bundle, 0));
                  } else {
                     // Older service versions get an already failed task, so the same listeners
                     // handle both outcomes.
                     task = TaskUtils.forException(new IOException("SERVICE_NOT_AVAILABLE"));
                  }

                  // The failure handler receives the context and the value that was requested.
                  task.addListener(new SuccessListener(1), new ProxyFailureHandler(context, enabled));
               }
            }

            if (messaging.f()) {
               messaging.e();
            }
            return;
      }
   }
}
