/*
 * Ties one saved-state key in a registry to a lifecycle. On start it registers the consumer and
 * factory as the key's provider, then hands the consumer any pending value and any saved bundle
 * entry for the key, removing each first so each is delivered once. On stop the provider is
 * removed, on destroy the registry discards the key, and other events do nothing.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle$Event;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateRestorer implements LifecycleEventListener {
    public final ResultRegistry savedStateRegistry;
    public final ValueConsumer viewModel;
    public final String key;
    public final DragCallback factory;


    public SavedStateRestorer(ResultRegistry savedStateRegistry, String key, ValueConsumer viewModel, DragCallback factory) {
        this.savedStateRegistry = savedStateRegistry;
        this.key = key;
        this.viewModel = viewModel;
        this.factory = factory;
    }

    @Override
    public final void onStateChanged(ClientProvider client, Lifecycle$Event event) {
        ResultRegistry savedStateRegistry = this.savedStateRegistry;
        Map providers = savedStateRegistry.providers;
        Lifecycle$Event startEvent = Lifecycle$Event.ON_START;
        String key = this.key;
        if (startEvent == event) {
            Bundle bundle = savedStateRegistry.savedState;
            LinkedHashMap pending = savedStateRegistry.pending;
            ValueConsumer valueConsumer = this.viewModel;
            DragCallback dragCallback = this.factory;
            providers.put(key, new ShelfPair(valueConsumer, dragCallback));
            // The pending value is delivered before the saved bundle entry, so one start can feed
            // the consumer twice.
            if (pending.containsKey(key)) {
                Object obj = pending.get(key);
                pending.remove(key);
                valueConsumer.accept(obj);
            }
            SavedValue savedValue = (SavedValue) RuntimeSupport.getParcelable(bundle, key, SavedValue.class);
            if (savedValue != null) {
                bundle.remove(key);
                int i = savedValue.index;
                // The factory rebuilds state from the saved value and its index before the
                // consumer receives it.
                valueConsumer.accept(dragCallback.createState(savedValue.value, i));
                return;
            }
            return;
        }
        if (Lifecycle$Event.ON_STOP == event) {
            providers.remove(key);
        } else if (Lifecycle$Event.ON_DESTROY == event) {
            savedStateRegistry.discard(key);
        }
    }
}
