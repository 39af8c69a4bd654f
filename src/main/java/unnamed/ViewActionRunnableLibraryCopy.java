package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Library copy (Material's side-sheet settle runnable) that was merged into ViewActionRunnable's
 * kind 1 and default kind; moved here verbatim. It needs the library's hidden internals, so it stays out of
 * the build.
 */
final class ViewActionRunnableLibraryCopy {
    static void run(int kind, Object target, int argument) {
        switch (kind) {
            case 1: {
                ((ViewFinder) target).setItemHeight(argument);
                return;
            }
        }
            // Every kind other than 0 and 1 lands here. Nothing happens when no view is obtained.
            {
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                View view = (View) behavior.p.get();
                if (view != null) {
                    behavior.y(view, argument, false);
                }
                return;
            }
    }
}
