package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogFragment target;

    public DelegatingClickListener(DialogFragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        DialogFragment delegate = this.target;
        // Every mode ends in the same dismiss call on the target, so mode does not change
        // behaviour.
        switch (mode) {
            case 0:
                delegate.dismiss();
                return;
            default:
                delegate.dismiss();
                return;
        }
    }
}
