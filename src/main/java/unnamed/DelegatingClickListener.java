package unnamed;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int mode;
    public final HostFragment target;

    public DelegatingClickListener(HostFragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BaseFragment delegate = this.target;
        // Every mode ends in the same handleClick call on the target, so mode does not change
        // behaviour.
        switch (mode) {
            case 0:
                delegate.handleClick();
                return;
            default:
                delegate.handleClick();
                return;
        }
    }
}
