/*
 * Chains view changes on a ViewHolder as Function0 steps chosen by kind. Kind 0 animates the
 * animated view's height and passes a kind 1 step, carrying the same next action, to playTogether.
 * Kind 1 shows the revealed view, and any other kind shows the alternate view.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import android.animation.Animator;

public final class ViewVisibilityAction implements Function0 {
    public final int kind;
    public final ViewHolder view;
    public final Function0 next;
    public ViewVisibilityAction(ViewHolder view, Function0 next, int kind) {
        this.kind = kind;
        this.view = view;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        p10 unit = p10.a;
        Function0 action = this.next;
        ViewHolder viewHolder = this.view;
        switch (n) {
            case 0: {
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.animateHeight(1, viewHolder.animatedView)}, new ViewVisibilityAction(viewHolder, action, 1), 2);
                return unit;
            }
            case 1: {
                // Visibility 0 is View.VISIBLE. next runs only after the view is shown, and is
                // skipped when null.
                viewHolder.revealedView.setVisibility(0);
                if (action != null) {
                    action.invoke();
                }
                return unit;
            }
            default: {
                viewHolder.alternateView.setVisibility(0);
                if (action != null) {
                    action.invoke();
                }
                return unit;
            }
        }
    }
}
