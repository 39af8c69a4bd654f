package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** One page of a story: the fragment class shown and its arguments. */
public final class FactEntry2 {
    public final Bundle fragmentArgs;
    public final Class<? extends Fragment> fragmentClass;

    public FactEntry2(Class<? extends Fragment> fragmentClass) {
        this(new Bundle(), fragmentClass);
    }

    public FactEntry2(Bundle fragmentArgs, Class<? extends Fragment> fragmentClass) {
        this.fragmentArgs = fragmentArgs;
        this.fragmentClass = fragmentClass;
    }
}
