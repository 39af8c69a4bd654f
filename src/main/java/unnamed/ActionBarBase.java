/*
 * Abstract contract for a bar that shows a title, a subtitle, a custom view and a menu. Subclasses
 * supply every operation, and the two public fields are plain state that any holder may set.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class ActionBarBase {

    public boolean titleOptionalHint;
    public Object tag;

    public abstract CharSequence getTitle();

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setTitleRes(int i);

    public abstract void finish();

    public abstract void setSubtitleRes(int i);

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract void setCustomView(View view);

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setTitleOptional(boolean z);
}
