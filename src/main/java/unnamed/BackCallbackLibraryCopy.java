package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Library-internal kinds that the decompiler merged into BackCallback (appcompat/androidx activity
 * back-callback internals); kept verbatim here, out of the build (see README). BackPressHandler
 * and ActionHandler are library types no file defines.
 */
public final class BackCallbackLibraryCopy implements OnBackInvokedCallback
{
    public final Object target;
    public final int kind;

    public BackCallbackLibraryCopy(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked()
    {
        switch(kind) {
            case 0: {
                ((BackPressHandler) target).onBackPressed();
                break;
            }
            case 1: {
                ((ActionHandler) target).handle();
                break;
            }
        }
    }
}
