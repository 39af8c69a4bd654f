/*
 * Handles a tap on a link by calling AlertUiUtilsKt.openLinkInBrowser with the tapped view's
 * Context.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.style.URLSpan;
import android.view.View;

public final class ClickableUrlSpan extends URLSpan {
   @Override
   public final void onClick(View widget) {
      Intrinsics.checkNotNullParameter(widget, "widget");
      Context context = widget.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      AlertUiUtilsKt.openLinkInBrowser(context);
      // URLSpan's own handling of the stored url, which opens it with a view intent, still runs
      // after the helper call.
      super.onClick(widget);
   }

   public ClickableUrlSpan(String url) {
      super(url);
   }
}
