/*
 * Pairs a view with a map of named values and defines equality, hashing and a readable dump over
 * them.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final HashMap values = new HashMap();
    public final ArrayList c = new ArrayList();
    public final View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    /**
     * Equal only for the same view instance with equal maps; c takes no part in equality or
     * hashCode, which stays consistent with equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TransitionValues)) {
            return false;
        }
        TransitionValues transitionValues = (TransitionValues) obj;
        return this.view == transitionValues.view && this.values.equals(transitionValues.values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Lists the view, then each map entry on its own indented line.
        String header = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        String result = FileNameUtils.appendLine(header + "    view = " + this.view + "\n", "    values:");
        HashMap hashMap = this.values;
        for (String key : (Set<String>) hashMap.keySet()) {
            result = result + "    " + key + ": " + hashMap.get(key) + "\n";
        }
        return result;
    }
}
