package unnamed;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackCallback implements OnBackInvokedCallback
{
    public final Object target;
    // Selects how the target handles the back event.
    public final int kind;

    /**
     * kind decides how target is cast on back. A target of another type throws ClassCastException.
     * Kind 2 runs target as a Function0, any other kind as a Runnable (the library's kinds 0 and 1
     * are kept in BackCallbackLibraryCopy).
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
            case 2: {
                ((Function0) target).invoke();
                break;
            }
            default: {
                ((Runnable) target).run();
            }
        }
    }
}
