/*
 * Runs one of several three-value callbacks chosen by caseId. Each case casts the owner, the
 * argument and the third value to its own types. Case 24 maps a back-stack entry through a
 * navigator, case 23 fills in navigation options, case 13 writes a tag into preferences, case 12
 * takes a runnable off a handler and case 7 records a selection flag. Unknown ids return null, as
 * does case 13; cases 23, 12 and 7 return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Library-internal cases that the decompiler merged into CallbackDispatcher (navigation back stack
 * and nav options, the heartbeat preferences store, the coroutine handler dispatcher and a
 * selection store); kept verbatim here, out of the build (see README).
 */
public final class CallbackDispatcherLibraryCopy
{
    private static Object dispatch(final int caseId, final Object owner, final Object argument, final Object args)
    {
        switch (caseId)
        {
            case 24:
            {
                final DestinationNavigator navigator = (DestinationNavigator) owner;
                final ResolvedConfig config = (ResolvedConfig) argument;
                final FactEntry backStackEntry = (FactEntry) args;
                // Only the entry is checked for null; the navigator and config are used as cast.
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                EntryArguments entryArguments = backStackEntry.arguments;
                EntryDestination entryDestination = backStackEntry.destination;
                if (entryDestination == null) {
                    entryDestination = null;
                }
                // Without a destination there is nothing to navigate, so the entry maps to null.
                if (entryDestination == null) {
                    return null;
                }
                // The navigator receives the destination, the entry's argument bundle and the
                // config, and may hand back the same destination, a different one, or null.
                EntryDestination navigated = navigator.navigate(entryDestination, entryArguments.getBundle(), config);
                if (navigated == null) {
                    return null;
                }
                // When the navigator returns the same destination, the existing entry is reused as
                // is. When it returns a different one, the navigator's state creates a new entry
                // from it, with the old bundle passed through the new destination's
                // mergeArguments.
                if (navigated.equals(entryDestination)) {
                    return backStackEntry;
                }
                return navigator.getState().createEntry(navigated, navigated.mergeArguments(entryArguments.getBundle()));
            }
            case 23:
            {
                final EntryDestination entryDestination = (EntryDestination) owner;
                final FactCallback factCallback = ((FactRequest) argument).callback;
                final ConfigBuilder configBuilder = (ConfigBuilder) args;

                Intrinsics.checkNotNullParameter(configBuilder, "$this$navOptions");
                // Enter and exit animations are zeroed on every call, whether or not the
                // destination is a graph.
                configBuilder.anim.enter = 0;
                configBuilder.anim.exit = 0;
                if (entryDestination instanceof GraphDestination) {
                    // pop up to the start destination unless the current destination's parent is in the hierarchy
                    Iterator iterator = Sequences.generate(entryDestination, new BetaTestingConfig(6)).iterator();
                    // The walk starts at the graph destination and steps with
                    // BetaTestingConfig(6). It stops at the first destination equal to the current
                    // destination's parent; a null current destination is compared against null.
                    boolean parentInHierarchy = false;
                    while (iterator.hasNext()) {
                        EntryDestination destination = (EntryDestination) iterator.next();
                        EntryDestination current = factCallback.getCurrentDestination();
                        if (Intrinsics.areEqual(destination, current != null ? current.parent : null)) {
                            parentInHierarchy = true;
                            break;
                        }
                    }
                    // Only when no match was found does popUpToId take the id read from
                    // Intrinsics.w of the graph. With inclusive set, that destination is popped as
                    // well.
                    if (!parentInHierarchy) {
                        configBuilder.popUpToId = Intrinsics.w(factCallback.getGraph()).destinationInfo.id;
                        configBuilder.inclusive = true;
                    }
                }
                return Unit.INSTANCE;
            }
            case 13:
            {
                final PrefsKeys prefsKeys = (PrefsKeys) owner;
                final String tag = (String) argument;
                final androidx.datastore.preferences.core.a preferences = (androidx.datastore.preferences.core.a) args;

                // The tag is passed to d under TAG_KEY first, and only then does updateTag receive
                // the same preferences and tag.
                preferences.d(PrefsKeys.TAG_KEY, tag);
                prefsKeys.updateTag(preferences, tag);
                return null;
            }
            case 12:
            {
                final HandlerDispatcher dispatcher = (HandlerDispatcher) owner;
                final TaskRunnable runnable = (TaskRunnable) argument;
                // The throwable is cast but never read. Whatever ended the task, the same runnable
                // is removed from the handler's pending posts, so it does not run afterwards.
                final Throwable exception = (Throwable) args;
                dispatcher.handler.removeCallbacks(runnable);

                return Unit.INSTANCE;
            }
            case 7:
            {
                final SelectionStore ge = (SelectionStore) owner;
                final RecyclerViewHolder holder = (SelectableViewHolder) argument;
                // Keyed by the holder's key, so a later call for the same key overwrites the
                // earlier flag while keeping that key's first insertion position; a null Boolean
                // is stored as is.
                final Boolean isSelected = (Boolean) args;
                ((LinkedHashMap) ge.selections).put(holder.getKey(), isSelected);
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
