/*
 * Serves several unrelated roles through one untyped owner and one boolean flag; each method casts
 * owner to the type its role needs (ToolbarHolder, StringBuilder, BottomSheetBehavior,
 * BundleObjectManager or StringSink), so a method whose cast does not match the constructor's
 * argument throws ClassCastException. The active flag changes meaning with the role: a re-entrancy
 * guard, a first-item marker, a gesture-inset switch, or resolveDirection's fallback answer.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;


public class TornadoSiren implements SirenControl, Writer, Shutdownable {
    public boolean active;
    public Object owner;

    public TornadoSiren(Uri uri, boolean active, boolean flag) {
        this.owner = uri;
        this.active = active;
    }

    public TornadoSiren() {
    }

    public TornadoSiren(Object obj) {
        this.owner = obj;
        this.active = true;
    }

    public TornadoSiren(Object obj, boolean flag) {
        this.owner = obj;
    }

    /**
     * The given active value becomes the answer resolveDirection returns when the manager is null
     * or no strong character decides.
     */
    public TornadoSiren(BundleObjectManager bundleObjectManager, boolean active) {
        this((Object) bundleObjectManager, false);
        this.active = active;
    }

    /**
     * Dismisses the overflow popup if one is showing, then reports the panel closed to the toolbar
     * callback; active stays true throughout, so a nested closeMenu returns at once, and is
     * cleared after the callback.
     */
    @Override
    public void closeMenu(Connection menu, boolean closeAll) {
        ToolbarHolder toolbarHolder = (ToolbarHolder) this.owner;
        // guards against a re-entrant close
        if (this.active) {
            return;
        }
        this.active = true;
        ActionMenuView actionMenuView = toolbarHolder.menuHolder.toolbar.menuView;
        if (actionMenuView != null) {
            ActionMenuPresenter actionMenuPresenter = actionMenuView.J;
            if (actionMenuPresenter != null) {
                actionMenuPresenter.d();
                MenuPopupHelper menuPopupHelper = actionMenuPresenter.K;
                if (menuPopupHelper != null && menuPopupHelper.b()) {
                    menuPopupHelper.i.dismiss();
                }
            }
        }
        toolbarHolder.callback.onPanelClosed(108, menu);
        this.active = false;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Joins integers into the StringBuilder: active marks the first item, so starting true,
     * writing 1, 2 and 3 yields "1, 2, 3"; starting false, even the first value gets a leading ",
     * ".
     */
    @Override
    public void write(IntSource source, int value) {
        StringBuilder sb = (StringBuilder) this.owner;
        if (this.active) {
            this.active = false;
        } else {
            sb.append(", ");
        }
        sb.append(value);
    }

    /**
     * Records the top system inset in w, rebuilds padding from the initial padding plus insets on
     * the sides whose flags are set, copies insets into margins on flagged sides, and returns the
     * snapshot unchanged.
     */
    @Override
    public InsetsSnapshot applyInsets(View view, InsetsSnapshot insetsSnapshot, InitialPadding layoutPadding) {
        WindowInsetsWrapper insets = insetsSnapshot.insets;
        InsetsRect systemInsets = insets.getInsetsForType(519);
        InsetsRect gestureInsets = insets.getInsetsForType(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
        boolean fitBottom = bottomSheetBehavior.o;
        bottomSheetBehavior.w = systemInsets.top;
        boolean isRtl = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        // Bottom padding becomes the bottom inset stored in v plus the initial bottom, e.g. 48 and
        // 8 give 56.
        if (fitBottom) {
            bottomSheetBehavior.v = insetsSnapshot.getBottomInset();
            paddingBottom = bottomSheetBehavior.v + layoutPadding.bottom;
        }
        // Start and end swap under right-to-left layout: start 16, end 4 and left inset 24 give
        // paddingLeft 40 in LTR, 28 in RTL.
        if (bottomSheetBehavior.p) {
            paddingLeft = (isRtl ? layoutPadding.end : layoutPadding.start) + systemInsets.left;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (isRtl ? layoutPadding.start : layoutPadding.end) + systemInsets.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != systemInsets.left) {
            marginLayoutParams.leftMargin = systemInsets.left;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != systemInsets.right) {
            marginLayoutParams.rightMargin = systemInsets.right;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.u && marginLayoutParams.topMargin != systemInsets.top) {
            marginLayoutParams.topMargin = systemInsets.top;
            marginsChanged = true;
        }
        // setLayoutParams requests a new layout, so it runs only when some margin really changed.
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean trackGestureInsets = this.active;
        if (trackGestureInsets) {
            bottomSheetBehavior.m = gestureInsets.bottom;
        }
        // O() runs only when v or m may have changed in this call.
        if (fitBottom || trackGestureInsets) {
            bottomSheetBehavior.O();
        }
        return insetsSnapshot;
    }

    /**
     * Returns true when the first strongly directional character within count is right-to-left,
     * false when left-to-right, and isActive() when none decides or owner is null. Java
     * directionality 1, 2, 16 and 17 count as right-to-left, 0, 14 and 15 as left-to-right;
     * others, such as digits, are skipped.
     */
    public boolean resolveDirection(CharSequence charSequence, int count) {
        // count must lie within 0 and the length; otherwise, or for null, IllegalArgumentException
        // is thrown before owner is checked.
        if (charSequence == null || count < 0 || charSequence.length() - count < 0) {
            throw new IllegalArgumentException();
        }
        BundleObjectManager bundleObjectManager = (BundleObjectManager) this.owner;
        if (bundleObjectManager == null) {
            return isActive();
        }
        // 0 = right-to-left, 1 = left-to-right, 2 = not decided yet
        int direction = 2;
        // Stops at the first deciding character: "12ab" skips both digits, sets 1 at 'a' and
        // returns false.
        for (int index = 0; index < count && direction == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            TornadoSiren emptyState = ConfigHolder.emptyState;
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    direction = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        direction = 0;
                        continue;
                    default:
                        direction = 2;
                        continue;
                }
            }
            direction = 1;
        }
        if (direction != 0) {
            return direction != 1 ? isActive() : false;
        }
        return true;
    }

    public void reset() {
        this.active = false;
    }

    /**
     * Byte, short and int widen to long first, giving the same decimal text, e.g. (byte) -5
     * appends "-5".
     */
    public void writeByte(byte v) {
        ((StringSink) this.owner).append(String.valueOf((long) v));
    }

    public void writeChar(char v) {
        StringSink stringSink = (StringSink) this.owner;
        stringSink.ensureCapacity(stringSink.length, 1);
        Object obj = stringSink.buffer;
        int position = stringSink.length;
        stringSink.length = position + 1;
        ((char[]) obj)[position] = v;
    }

    public void writeInt(int v) {
        ((StringSink) this.owner).append(String.valueOf((long) v));
    }

    public void writeLong(long v) {
        ((StringSink) this.owner).append(String.valueOf(v));
    }

    public void writeString(String v) {
        Intrinsics.checkNotNullParameter(v, "v");
        ((StringSink) this.owner).append(v);
    }

    public void writeShort(short v) {
        ((StringSink) this.owner).append(String.valueOf((long) v));
    }

    /**
     * Appends value in quotes; a nonzero JsonEscapes.lookup entry of 1 writes the string from
     * JsonEscapes.replacements, any other writes a backslash plus that entry as a char, and
     * characters past the table are copied as they are.
     */
    public void writeQuoted(String value) {
        int next;
        Intrinsics.checkNotNullParameter(value, "value");
        StringSink stringSink = (StringSink) this.owner;
        // Fast path: room for both quotes and the raw text is reserved and the value copied at
        // once; length advances only if nothing needs escaping.
        int required = value.length() + 2;
        stringSink.ensureCapacity(stringSink.length, required);
        Object obj = stringSink.buffer;
        int start = stringSink.length;
        int contentStart = start + 1;
        ((char[]) obj)[start] = '\"';
        int valueLength = value.length();
        value.getChars(0, valueLength, (char[]) obj, contentStart);
        int end = valueLength + contentStart;
        for (int pos = contentStart; pos < end; pos++) {
            char[] chars = (char[]) obj;
            char c = chars[pos];
            byte[] escapes = JsonEscapes.lookup;
            if (c < escapes.length && escapes[c] != 0) {
                // a character needs escaping: rewrite the rest of the value from here on
                int total = value.length();
                // Rewriting resumes at the flagged character's index, overwriting the raw copy:
                // for "abXc" with X flagged and contentStart 1, pos is 3 and index starts at 2.
                for (int index = pos - contentStart; index < total; index++) {
                    // Two slots are reserved per character, enough for the backslash form, and the
                    // buffer is read again after each ensureCapacity so any array it installs is
                    // the one written.
                    stringSink.ensureCapacity(pos, 2);
                    char charAt = value.charAt(index);
                    byte[] escapes2 = JsonEscapes.lookup;
                    if (charAt < escapes2.length) {
                        byte escape = escapes2[charAt];
                        if (escape != 0) {
                            next = pos;
                            if (escape == 1) {
                                String replacement = JsonEscapes.replacements[charAt];
                                Intrinsics.checkNotNull(replacement);
                                stringSink.ensureCapacity(next, replacement.length());
                                char[] target = (char[]) stringSink.buffer;
                                replacement.getChars(0, replacement.length(), target, next);
                                pos = replacement.length() + next;
                                stringSink.length = pos;
                            } else {
                                char[] target = (char[]) stringSink.buffer;
                                target[next] = '\\';
                                target[next + 1] = (char) escape;
                                pos = next + 2;
                                stringSink.length = pos;
                            }
                        } else {
                            char[] target = (char[]) stringSink.buffer;
                            next = pos + 1;
                            target[pos] = (char) charAt;
                            pos = next;
                        }
                    } else {
                        char[] target = (char[]) stringSink.buffer;
                        int following = pos + 1;
                        target[pos] = (char) charAt;
                        pos = following;
                    }
                }
                stringSink.ensureCapacity(pos, 1);
                ((char[]) stringSink.buffer)[pos] = '\"';
                stringSink.length = pos + 1;
                return;
            }
        }
        ((char[]) obj)[end] = '\"';
        stringSink.length = end + 1;
    }

    /**
     * Each create method wraps this object, a name and a boxed default in a ValueRecord tagged 0
     * for long, 1 for boolean and 3 for string.
     */
    public ValueRecord createLong(long defaultValue, String name) {
        Long boxed = Long.valueOf(defaultValue);
        Object recordLock = ValueRecord.LOCK;
        return new ValueRecord(this, name, boxed, 0);
    }

    public ValueRecord createBoolean(String name, boolean defaultValue) {
        Boolean boxed = Boolean.valueOf(defaultValue);
        Object recordLock = ValueRecord.LOCK;
        return new ValueRecord(this, name, boxed, 1);
    }

    public ValueRecord createString(String name, String defaultValue) {
        Object recordLock = ValueRecord.LOCK;
        return new ValueRecord(this, name, defaultValue, 3);
    }

    public void onReset() {
    }

    public void onStop() {
    }

    @Override
    public boolean openMenu(Connection menu) {
        ((ToolbarHolder) this.owner).callback.onMenuOpened(108, menu);
        return true;
    }
}
