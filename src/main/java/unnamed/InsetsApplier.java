/*
 * Window insets listener that converts the platform insets into a snapshot, hands it to the
 * listener and returns the result. Below API 30 it also dispatches the raw insets to the stored
 * view. If the snapshot equals the previous one, it returns the listener's result without
 * recording it or asking for another pass. Otherwise it records the snapshot and, below API 30,
 * requests a fresh insets pass on v.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class InsetsApplier
    implements View.OnApplyWindowInsetsListener
{
  public final View view;
  public final InsetsCallback listener;
  /**
   * Null until the first call, so the first snapshot never counts as unchanged.
   */
  public InsetsSnapshot lastInsets;

  public InsetsApplier(final View view, final InsetsCallback listener)
  {
    this.view = view;
    this.listener = listener;
    lastInsets = null;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets)
  {
    final InsetsSnapshot inset = InsetsSnapshot.from(v, insets);

    if (Build.VERSION.SDK_INT < 30)
    {
      LegacyInsetsDispatcher.dispatch(insets, view);
      // The unchanged-insets shortcut applies only below API 30.
      if (inset.equals(lastInsets))
      {
        final var c = listener.dispatchInsets(v, inset);
        return c.toWindowInsets();
      }
    }

    lastInsets = inset;
    final InsetsSnapshot inset2 = listener.dispatchInsets(v, inset);
    if (Build.VERSION.SDK_INT >= 30) return inset2.toWindowInsets();

    WeakHashMap views = ViewStore.weakViews;
    ApplyInsetsHelper.requestApplyInsets(v);
    return inset2.toWindowInsets();
  }
}
