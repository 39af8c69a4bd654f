/*
 * Keeps a TextView's transformation method and input filters in step with an enabled flag. When
 * enabled, the current transformation is wrapped in a BidiTransformationMethod and this helper's
 * EmojiInputFilter is appended to the filters. When disabled, the wrapper is removed and every
 * EmojiInputFilter is stripped. setEnabled re-applies both sides to the view, so changing the flag
 * takes effect at once.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends ViewFinder {
    public final EmojiInputFilter inputFilter;
    public boolean enabled;
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        // New helpers start enabled, although nothing is applied to the view until setEnabled or
        // refreshTransformation runs.
        this.enabled = true;
        this.inputFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void refreshTransformation(boolean refresh) {
        // A false argument leaves the view untouched.
        if (refresh) {
            TextView view = this.textView;
            view.setTransformationMethod(wrapTransformation(view.getTransformationMethod()));
        }
    }

    @Override
    public final TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        if (!this.enabled) {
            // When disabled, a wrapper is replaced by the method it wraps, and anything else is
            // returned as is.
            if (transformationMethod instanceof BidiTransformationMethod) {
                return ((BidiTransformationMethod) transformationMethod).delegate;
            }
            return transformationMethod;
        } else if (transformationMethod instanceof BidiTransformationMethod) {
            return transformationMethod;
        } else {
            // Password transformations are never wrapped, so masking stays in place.
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new BidiTransformationMethod(transformationMethod);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        TextView view = this.textView;
        view.setTransformationMethod(wrapTransformation(view.getTransformationMethod()));
        view.setFilters(applyFilters(view.getFilters()));
    }

    @Override
    public final InputFilter[] applyFilters(InputFilter[] filters) {
        if (this.enabled) {
            int length = filters.length;
            for (int i = 0; i < length; i++) {
                // Identity check: only this helper's own filter counts as already present, so
                // repeated calls add it once.
                if (filters[i] == this.inputFilter) {
                    return filters;
                }
            }
            // Appends at the end, so existing filters keep their order and run first.
            InputFilter[] extendedFilters = new InputFilter[(filters.length + 1)];
            System.arraycopy(filters, 0, extendedFilters, 0, length);
            extendedFilters[length] = this.inputFilter;
            return extendedFilters;
        }
        SparseArray sparseArray = new SparseArray(1);
        for (int i = 0; i < filters.length; i++) {
            InputFilter filter = filters[i];
            // Disabling removes every EmojiInputFilter instance, not only this helper's own,
            // recording each index.
            if (filter instanceof EmojiInputFilter) {
                sparseArray.put(i, filter);
            }
        }
        if (sparseArray.size() == 0) {
            return filters;
        }
        int length = filters.length;
        // For example [A, E, B] with E at index 1 gives [A, B]; with no matches the original array
        // is returned unchanged.
        InputFilter[] remainingFilters = new InputFilter[(filters.length - sparseArray.size())];
        int next = 0;
        for (int i = 0; i < length; i++) {
            if (sparseArray.indexOfKey(i) < 0) {
                remainingFilters[next] = filters[i];
                next++;
            }
        }
        return remainingFilters;
    }
}
