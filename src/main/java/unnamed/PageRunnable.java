/*
 * Runs deferred ViewPager2 work chosen by kind; only kind 2 is handled, which re-runs the pager's
 * page transformation.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/** Deferred pager work chosen by kind. Kind 2: applies the page transformer again. */
public final class PageRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PageRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((ViewPager2) this.target).requestTransform();
                return;
            // Any other kind throws IllegalArgumentException naming the kind, so an unsupported
            // value fails when run instead of being ignored.
            default:
                throw new IllegalArgumentException("PageRunnable kind " + this.kind);
        }
    }
}
