/*
 * Carries an input field's text, hint, error text, helper text, state, selection range and focus
 * through a Parcel for view state saving. writeToParcel and the Parcel constructor handle the
 * fields in one fixed sequence after the superclass state. The four strings carry a presence flag,
 * so null survives the round trip.
 */
package com.garmerex.arc.hzd.lib.views;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import unnamed.SavedStateCreator;

public final class InputFieldSavedState extends View.BaseSavedState {

    public String text;

    public String hint;

    public String errorText;

    public String helperText;

    public InputFieldView.InputFieldState state;
    public int selectionStart;
    public int selectionEnd;
    public boolean focused;

    public static final Creator<InputFieldSavedState> CREATOR = new SavedStateCreator(24);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        writeNullableString(out, text);
        writeNullableString(out, hint);
        writeNullableString(out, errorText);
        writeNullableString(out, helperText);
        // state must be set before writing. The ordinal is read back as an index into values(), so
        // the enum's constant order must match between writing and reading.
        out.writeInt(state.ordinal());
        out.writeInt(selectionStart);
        out.writeInt(selectionEnd);
        out.writeBoolean(focused);
    }


    public InputFieldSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A change to one side must be
     * mirrored in the other, or every later field is misread.
     */
    public InputFieldSavedState(Parcel parcel) {
        super(parcel);
        text = readNullableString(parcel);
        hint = readNullableString(parcel);
        errorText = readNullableString(parcel);
        helperText = readNullableString(parcel);
        state = InputFieldView.InputFieldState.values()[parcel.readInt()];
        selectionStart = parcel.readInt();
        selectionEnd = parcel.readInt();
        focused = parcel.readBoolean();
    }

    // Reads a presence flag and then the string when the flag is set
    private static String readNullableString(Parcel p) {
        return p.readInt() != 0 ? p.readString() : null;
    }

    // Writes a presence flag followed by the string when it is not null
    public static void writeNullableString(Parcel p, String value) {

        if (value == null) {
            p.writeInt(0);
        } else {
            p.writeInt(1);
            p.writeString(value);
        }
    }
}
