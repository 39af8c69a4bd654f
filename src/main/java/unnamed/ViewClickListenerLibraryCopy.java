package unnamed;

/**
 * Case 1 of ViewClickListener moved here verbatim with its case number: no caller builds it, and it
 * names a selectionListener of AlertCategoriesBundle and a LocationState that no file defines. This
 * file is left out of the build.
 */
final class ViewClickListenerLibraryCopy {
    public final int kind;
    public final Object owner;
    public final int argument;

    ViewClickListenerLibraryCopy(Object owner, int argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    public final void onClick(android.view.View view) {
        int argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 1 -> {
                LocationState endTransform = (LocationState) ((AlertCategoriesBundle) owner).selectionListener;
                // The cast fails if selectionListener holds anything other than a LocationState.
                endTransform.select(argument);
                return;
            }
        }
    }
}
