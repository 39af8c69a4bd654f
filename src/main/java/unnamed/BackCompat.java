/*
 * Wraps the platform's predictive-back API in static helpers that take the dispatcher as a plain
 * Object and cast it at call time. A Runnable is registered by wrapping it in a BackCallback. That
 * returned callback is the object to pass back to unregisterBackCallback to remove it.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCompat {
   public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(Activity activity) {
      return activity.getOnBackInvokedDispatcher();
   }

   public static OnBackInvokedCallback registerBackCallback(Object dispatcher, Runnable handler) {
      Objects.requireNonNull(handler);
      BackCallback callback = new BackCallback(0, handler);
      BundleExtras.registerBackCallback((OnBackInvokedDispatcher)dispatcher, callback);
      return callback;
   }

   public static void unregisterBackCallback(Object dispatcher, Object callbackObject) {
      OnBackInvokedCallback callback = BundleExtras.toBackCallback(callbackObject);
      ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback(callback);
   }
}
