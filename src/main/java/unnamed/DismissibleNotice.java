/*
 * Registers a listener for the "KEY_APP_NOTICE_DISMISSED" fragment result, scoped to the
 * activity's lifecycle; subclasses define onDismissed.
 */
package unnamed;

public abstract class DismissibleNotice {
    public final void registerDismissListener(BaseActivity baseActivity) {
        baseActivity.getSupportFragmentManager().setFragmentResultListener("KEY_APP_NOTICE_DISMISSED", baseActivity, new AlertDetailsHolder(2, this));
    }

    public abstract void onDismissed();
}
