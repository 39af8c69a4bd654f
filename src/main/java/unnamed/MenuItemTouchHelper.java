/*
 * Forwards touches from an action-menu item or an overflow button to that menu's popup, with the
 * mode fixed by the constructor choosing which owner type and presenter fields each override
 * reads.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuItemTouchHelper extends ForwardingTouchListener {

    // 0: owner is an ActionMenuItemView, 1: owner is an OverflowButton.
    public final int mode;

    public final View owner;

    @Override
    public final Popup getPopup() {
        switch (this.mode) {
            case 0:
                // The callback must be a PresenterPopupCallback or the cast fails; a null callback
                // or a null helper on its presenter means there is no popup.
                MenuItemPopupCallback popupCallback = ((ActionMenuItemView) this.owner).v;
                if (popupCallback != null) {
                    PopupHelper popupHelper = ((PresenterPopupCallback) popupCallback).presenter.K;
                    if (popupHelper != null) {
                        return popupHelper.getPopup();
                    }
                }
                return null;

            default:
                PopupHelper popupHelper2 = ((OverflowButton) this.owner).presenter.J;
                if (popupHelper2 == null) {
                    return null;
                }
                return popupHelper2.getPopup();
        }
    }

    @Override
    public final boolean onForwardingStarted() {
        switch (this.mode) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.owner;
                MenuItemInvoker itemInvoker = actionMenuItemView.t;
                // Forwarding starts only if the item was invoked and its popup is now showing; a
                // missing invoker or a false return from invokeItem gives false.
                if (itemInvoker == null || !itemInvoker.invokeItem(actionMenuItemView.a)) {
                    return false;
                }
                Popup popup = getPopup();
                if (popup != null && popup.isShowing()) {
                    return true;
                }
                return false;

            // Any mode other than 0 calls the presenter first and always reports that forwarding
            // started.
            default:
                ((OverflowButton) this.owner).presenter.n();
                return true;
        }
    }

    @Override
    public boolean dismissPopup() {
        switch (this.mode) {
            case 1:
                ActionMenuPresenter actionMenuPresenter = ((OverflowButton) this.owner).presenter;
                // A non-null L field on the presenter blocks dismissal here, and false is
                // returned.
                if (actionMenuPresenter.L != null) {
                    return false;
                }
                actionMenuPresenter.d();
                return true;
            default:
                // Mode 0 keeps the base dismissal behaviour.
                return super.dismissPopup();
        }
    }

    public MenuItemTouchHelper(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.mode = 0;
        this.owner = actionMenuItemView;
    }

    /**
     * The anchor goes to the base, while owner, which the overrides read, is overflowButton.
     */
    public MenuItemTouchHelper(OverflowButton overflowButton, OverflowButton anchor) {
        super(anchor);
        this.mode = 1;
        this.owner = overflowButton;
    }
}
