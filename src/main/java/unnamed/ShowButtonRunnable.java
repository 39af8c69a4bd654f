package unnamed;

import android.animation.Animator;
import android.view.View;

/** Shows a hidden button later (kind 6: the story's next button once the hazard hunt is done), fading it in. */
public final class ShowButtonRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ShowButtonRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setVisibility(View.VISIBLE);
        ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(this.view, 800L)}, null, 6);
    }
}
