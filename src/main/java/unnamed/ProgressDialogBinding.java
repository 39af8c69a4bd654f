package unnamed;

import android.widget.FrameLayout;

/** Views of layout progress_dialog: a full-size frame around a progress indicator. */
public final class ProgressDialogBinding {
    public final FrameLayout root;

    public ProgressDialogBinding(FrameLayout root) {
        this.root = root;
    }
}
