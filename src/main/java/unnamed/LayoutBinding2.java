/*
 * View-binding holder for a layout made of a ConstraintLayout root, a MaterialButton and a
 * TextView; getRoot returns that root layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class LayoutBinding2
    implements ViewRootHolder
{

    /**
     * Selects the branch in getRoot, but every value of it returns rootLayout.
     */
    public final int variant;

    public final ConstraintLayout rootLayout;

    public final MaterialButton button;

    public final TextView label;

    public LayoutBinding2(ConstraintLayout layout, MaterialButton materialButton, TextView textView, int i)
    {
        variant = i;
        rootLayout = layout;
        button = materialButton;
        label = textView;
    }

    @Override
    public final View getRoot()
    {
        switch (variant)
        {
        case 0:
            return rootLayout;
        default:
            return rootLayout;
        }
    }
}
