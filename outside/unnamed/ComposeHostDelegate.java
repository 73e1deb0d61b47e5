/*
 * Supplies sessions for a Compose host view and picks a drawing backend by platform level. The
 * constructor registers configuration callbacks with the application context if the view is
 * already attached, and it installs an attach-state listener. createSession and releaseSession run
 * under one lock. Below API 29 a reflective backend is tried first, and once it throws, the shared
 * static flag sends every later session to the fallback backend, which lives in a container view
 * added on first use.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import org.blokada.sex.R;

public final class ComposeHostDelegate implements ComposeViewDelegate {
   /**
    * Starts true; only the catch in createSession clears it, and nothing here sets it back, so the
    * change holds for all instances.
    */
   public static boolean useFallbackBuilder = true;
   public ComposeContainer container;
   public final ComposeAndroidView view;
   public final Object lock;
   public final ConfigCallbacks configCallback;
   /**
    * Keeps the callbacks from being registered twice with the application context.
    */
   public boolean attached;

   public ComposeHostDelegate(ComposeAndroidView view) {
      this.view = view;
      this.lock = new Object();
      this.configCallback = new ConfigCallbacks();
      if (this.view.isAttachedToWindow() && !this.attached) {
         Context context = this.view.getContext();
         context.getApplicationContext().registerComponentCallbacks(this.configCallback);
         this.attached = true;
      }

      this.view.addOnAttachStateChangeListener(new AttachListener(0, this));
   }

   @Override
   public final void releaseSession(ComposeSession session) {
      synchronized (this.lock) {
         // The flag makes release idempotent: a second call for the same session does not run
         // discard again.
         if (!session.released) {
            session.released = true;
            session.discard();
         }
      }
   }

   @Override
   public final ComposeSession createSession() {
      ComposeSession session;
      synchronized (this.lock) {
         ComposeAndroidView view = this.view;
         int sdkInt = Build.VERSION.SDK_INT;
         // On API 29 and later the view is prepared and the modern backend is used, so neither the
         // reflective path nor the container is touched.
         if (sdkInt >= 29) {
            CompatHelpers.prepareView(view);
         }

         ComposeBackend backend;
         if (sdkInt >= 29) {
            backend = new ModernBackend();
         } else if (useFallbackBuilder) {
            try {
               backend = new ReflectiveBackend(this.view, new BackendArg(), new BackendFactory());
            } catch (Throwable e) {
               // stop trying the reflective backend once it has failed
               useFallbackBuilder = false;
               backend = new FallbackBackend(this.ensureContainer(this.view));
            }
         } else {
            backend = new FallbackBackend(this.ensureContainer(this.view));
         }

         session = new ComposeSession(backend);
      }

      return session;
   }

   public final ViewContainer ensureContainer(ComposeAndroidView host) {
      ComposeContainer current = this.container;
      if (current == null) {
         Context context = host.getContext();
         ComposeContainer created = new ComposeContainer(context);
         created.setClipChildren(false);
         created.setClipToPadding(false);
         // Built once, with clipping off so children may draw past its bounds, and appended as the
         // host's last child (index -1); later calls return the same instance.
         created.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
         host.addView(created, -1);
         this.container = created;
         return created;
      }

      return current;
   }
}
