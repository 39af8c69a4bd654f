/*
 * Holds views from an inflated layout along with an int tag that picks how the root is cast when
 * it is returned. bind looks up the required text view under a LinearLayout root and builds an
 * instance with tag 4. getRoot switches on that tag, so the root comes back typed as the layout
 * class the tag names.
 */
package unnamed;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garmerex.arc.hzd.R;
import com.google.android.material.card.MaterialCardView;

public final class ModuleCompleteBinding implements ViewBinding {
    public final int layoutType;
    public final View rootView;
    public final Object contentView;

    public ModuleCompleteBinding(int layoutType, View rootView, Object contentView) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.contentView = contentView;
    }

    public ModuleCompleteBinding(ViewGroup rootView, View contentView, View footerView, TextView textView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.contentView = contentView;
    }

    public ModuleCompleteBinding(ConstraintLayout relativecontainer, TextView locationtitleexpand, TextView locationtitle, MaterialCardView locationcategory, ImageView image, ImageView slider1, ImageView slider2, AppCompatButton deletefavcall) {
        // The fixed tag 1 makes getRoot cast the container to ConstraintLayout.
        this.layoutType = 1;
        this.rootView = relativecontainer;
        this.contentView = locationcategory;
    }

    public static ModuleCompleteBinding bind(View moduleCompleteBinding) {
        int moduleId = R.id.module_complete_text;
        TextView textViewEventsDate = (TextView) ViewFinder.findViewByIdRecursive(moduleId, moduleCompleteBinding);
        // A missing view is reported by its resource name, which getResourceName resolves from the
        // id, instead of by the raw number.
        if (textViewEventsDate == null) {
            String missingId = moduleCompleteBinding.getResources().getResourceName(moduleId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast needs the bound view to be a LinearLayout; tag 4 leads to the LinearLayout
        // branch in getRoot.
        return new ModuleCompleteBinding(4, (LinearLayout) moduleCompleteBinding, textViewEventsDate);
    }

    @Override
    public final View getRoot() {
        // Tags 0, 1 and 6 give ConstraintLayout, 2 through 4 give LinearLayout, 5 gives
        // NestedScrollView, and any other value gives TextView. A tag that does not match the real
        // root type throws ClassCastException.
        switch(this.layoutType) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (LinearLayout) this.rootView;
            case 3:
                return (LinearLayout) this.rootView;
            case 4:
                return (LinearLayout) this.rootView;
            case 5:
                return (NestedScrollView) this.rootView;
            case 6:
                return (ConstraintLayout) this.rootView;
            default:
                return (TextView) this.rootView;
        }
    }
}
