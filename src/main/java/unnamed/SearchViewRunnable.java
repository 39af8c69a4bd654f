package unnamed;

import android.widget.SearchView;

/** Deferred search-field action. Kind 0 clears the header search field's focus, which hides the keyboard. */
public final class SearchViewRunnable implements Runnable {
    public final int kind;
    public final ArticlesHeaderBinding binding;

    public SearchViewRunnable(int kind, ArticlesHeaderBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void run() {
        ((SearchView) binding.searchView).clearFocus();
    }
}
