/*
 * Links each active updateData scope to its parent so that a nested update on the same store can
 * be rejected. plus, get and minusKey delegate to MetadataParser, and fold applies its function
 * once to the initial value and this element.
 */
package unnamed;

/**
 * Coroutine context element that detects nested calls to updateData.
 */
public final class UpdateDataContext implements ArrayElem {
    /**
     * Null at the outermost level, which ends the recursive search in checkNotNested.
     */
    public final UpdateDataContext parent;
    public final androidx.datastore.core.f dataStore;

    public UpdateDataContext(UpdateDataContext parent, androidx.datastore.core.f dataStore) {
        this.parent = parent;
        this.dataStore = dataStore;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return MetadataParser.plus(this, context);
    }

    @Override
    public ArrayElem get(CoroutineContextKey coroutinesContextKey) {
        return MetadataParser.get(this, coroutinesContextKey);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContextKey coroutinesContextKey) {
        return MetadataParser.minusKey(this, coroutinesContextKey);
    }

    public void checkNotNested(androidx.datastore.core.f dataStore) {
        // Compared by reference, walking parents from the innermost scope: with a chain of s1 and
        // then parent s2, checking s2 first compares s1 and then throws at the parent.
        if (this.dataStore == dataStore) {
            throw new IllegalStateException("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
        } else {
            UpdateDataContext updateDataContext = this.parent;
            if (updateDataContext != null) {
                updateDataContext.checkNotNested(dataStore);
            }
        }
    }

    @Override
    public CoroutineContextKey getKey() {
        // All instances share this one key.
        return ValueAdapter.UPDATE_CONTEXT_KEY;
    }

    @Override
    public Object fold(Object initial, Callback3 function2) {
        return function2.invoke(initial, this);
    }
}
