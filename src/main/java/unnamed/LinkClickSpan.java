/*
 * A text span that runs its action when tapped and draws its text in a fixed colour.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** A tappable span in the given colour that runs the action. */
public final class LinkClickSpan extends ClickableSpan {
    public final Function0 action;
    public final int color;

    public LinkClickSpan(Function0 action, int color) {
        this.action = action;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        action.invoke();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Keeps the default link styling, such as the underline, and replaces only the colour.
        super.updateDrawState(paint);
        paint.setColor(color);
    }
}
