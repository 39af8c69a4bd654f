/*
 * Shows, hides and restyles the system bars by changing window flags and the decor view's system
 * UI visibility bits. Every change reads the current bits and rewrites them, so bits set by other
 * calls are kept. Soft keyboard requests go to the controller held by the DecorViewHolder instead.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/** Controls system bar visibility and appearance through the decor view's system UI flags. */
public final class SystemBarsController extends WindowController {

    public final Window window;

    public final DecorViewHolder barController;

    public SystemBarsController(Window window, DecorViewHolder decorViewHolder) {
        this.window = window;
        this.barController = decorViewHolder;
    }

    @Override
    public final void hide(int flags) {
        // Tests single bits 1, 2, 4 and so on up to 512, and only bits 1, 2 and 8 act. For
        // example, a mask of 11 sets the fullscreen flag (4), hides navigation (2) and hides the
        // keyboard, and any other bits are ignored.
        for (int type = 1; type <= 512; type <<= 1) {
            if ((flags & type) != 0) {
                if (type == 1) {
                    addSystemUiFlags(4);
                } else if (type != 2) {
                    if (type == 8) {
                        ((SoftInputController) this.barController.impl).hide();
                    }
                } else {
                    addSystemUiFlags(2);
                }
            }
        }
    }

    @Override
    public final boolean isAppearanceLightStatusBars() {
        // 0x2000 is the light status bar flag
        return (this.window.getDecorView().getSystemUiVisibility() & 0x2000) != 0;
    }

    @Override
    public final void setAppearanceLightNavigationBars(boolean useDarkIcons) {
        if (useDarkIcons) {
            Window window = this.window;
            // The light navigation bar bit (16) only takes effect when translucent navigation is
            // off and the window draws its own bar backgrounds
            // (FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS), so both window flags are set first.
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(16);
            return;
        }
        // Passing false clears only the light bit, and window flags changed by earlier calls stay
        // as they are.
        clearSystemUiFlags(16);
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean useDarkIcons) {
        if (useDarkIcons) {
            Window window = this.window;
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(8192);
            return;
        }
        clearSystemUiFlags(8192);
    }

    @Override
    public final void setStickyImmersiveBehavior() {
        // Stores 2 under a fixed tag key on the decor view, then moves from plain immersive (2048)
        // to sticky immersive (4096).
        this.window.getDecorView().setTag(356039078, Integer.valueOf(2));
        clearSystemUiFlags(2048);
        addSystemUiFlags(4096);
    }

    @Override
    public final void show(int flags) {
        for (int type = 1; type <= 512; type <<= 1) {
            if ((flags & type) != 0) {
                if (type == 1) {
                    clearSystemUiFlags(4);
                    // Showing the status bar also clears the window's FLAG_FULLSCREEN, which hide
                    // never sets, so fullscreen set elsewhere is undone too.
                    this.window.clearFlags(1024);
                } else if (type != 2) {
                    if (type == 8) {
                        ((SoftInputController) this.barController.impl).show();
                    }
                } else {
                    clearSystemUiFlags(2);
                }
            }
        }
    }

    public final void addSystemUiFlags(int flags) {
        View decorView = this.window.getDecorView();
        // OR-ing the new bits into the current value leaves all other bars and flags as they were.
        decorView.setSystemUiVisibility(flags | decorView.getSystemUiVisibility());
    }

    public final void clearSystemUiFlags(int flags) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility((~flags) & decorView.getSystemUiVisibility());
    }
}
