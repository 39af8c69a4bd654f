/*
 * Gives each Application.ActivityLifecycleCallbacks method an empty body that only checks its
 * non-null parameters, so a subclass can override just the callbacks it needs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Throws a NullPointerException naming the parameter if activity is null; savedInstanceState
    // is left unchecked because it is null on a first launch.
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity,
      Bundle outState) {
    // The activity and the bundle being written must both be non-null here, and an override that
    // calls super keeps these checks.
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(outState, "outState");
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }
}
