package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback
{
    public final Object target;
    // Selects how the target handles the back event.
    public final int kind;

    /**
     * kind decides how target is cast on back. A target of another type throws ClassCastException.
     * Any kind other than 0, 1 or 2 runs target as a Runnable.
     */
    public BackCallback(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked()
    {
        int kind = this.kind;
        Object target = this.target;

        switch(kind) {
            case 0: {
                ((BackPressHandler) target).onBackPressed();
                break;
            }
            case 1: {
                ((ActionHandler) target).handle();
                break;
            }
            case 2: {
                ((BackAction) target).invoke();
                break;
            }
            default: {
                ((Runnable) target).run();
            }
        }
    }
}
